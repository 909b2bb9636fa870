/*
 * Models three PDD goods replies with one type. The root carries beian, state, yongjinbili and a
 * DataBean, and the DataBean has one slot per reply kind. goods_search_response and
 * theme_list_get_response share Goods_search_responseBean, so a reader takes the slot that matches
 * the call it made; any slot not filled stays null. Prices and discounts are int fen, and
 * promotion_rate is int thousandths, so display needs division: 1990 fen shows as 19.90, and a
 * rate of 200 is 20%.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * PDD goods replies (pddapi Getgoods, Getthemegoods, Getsearch). Money is in fen and
 * promotion_rate in thousandths. Getsearch also carries beian (1 when the user has authorised
 * the app on PDD) and, when not, the authorisation link in rp_promotion_url_generate_response.
 */
public class PddListData {
    /**
     * An int, so a reply without this value leaves 0, which reads the same as not authorised; test
     * for 1 rather than for non-zero.
     */
    private int beian;
    /**
     * A primitive boolean, so an unset state reads the same as an explicit false.
     */
    private boolean state;
    /**
     * Kept as a String; parse it before using it in any calculation.
     */
    private String yongjinbili;
    private DataBean data;

    public int getBeian() {
        return beian;
    }

    public void setBeian(int beian) {
        this.beian = beian;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getYongjinbili() {
        return yongjinbili;
    }

    public void setYongjinbili(String yongjinbili) {
        this.yongjinbili = yongjinbili;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Goods_search_responseBean goods_search_response;
        /**
         * Has the same type as goods_search_response, so theme results come in the same goods_list
         * shape, and once the slot is chosen the same code can read either one.
         */
        private Goods_search_responseBean theme_list_get_response;
        /**
         * url_list can hold several entries or none, so check that it is non-empty before taking
         * the first schema_url.
         */
        private Rp_promotion_url_generate_responseBean rp_promotion_url_generate_response;

        public Goods_search_responseBean getGoods_search_response() {
            return goods_search_response;
        }

        public void setGoods_search_response(Goods_search_responseBean goods_search_response) {
            this.goods_search_response = goods_search_response;
        }

        public Goods_search_responseBean getTheme_list_get_response() {
            return theme_list_get_response;
        }

        public void setTheme_list_get_response(Goods_search_responseBean theme_list_get_response) {
            this.theme_list_get_response = theme_list_get_response;
        }

        public Rp_promotion_url_generate_responseBean getRp_promotion_url_generate_response() {
            return rp_promotion_url_generate_response;
        }

        public void setRp_promotion_url_generate_response(Rp_promotion_url_generate_responseBean rp_promotion_url_generate_response) {
            this.rp_promotion_url_generate_response = rp_promotion_url_generate_response;
        }

        public static class Goods_search_responseBean {
            private List<Goods_listBean> goods_list;

            public List<Goods_listBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<Goods_listBean> goods_list) {
                this.goods_list = goods_list;
            }
        }

        public static class Rp_promotion_url_generate_responseBean {
            private List<Url_listBean> url_list;

            public List<Url_listBean> getUrl_list() {
                return url_list;
            }

            public void setUrl_list(List<Url_listBean> url_list) {
                this.url_list = url_list;
            }

            public static class Url_listBean {
                private String schema_url;

                public String getSchema_url() {
                    return schema_url;
                }

                public void setSchema_url(String schema_url) {
                    this.schema_url = schema_url;
                }
            }
        }

        public static class Goods_listBean {
            /**
             * A boxed Long, so an unset id is null, and unboxing it into a long throws
             * NullPointerException.
             */
            private Long goods_id;
            private String goods_name;
            private String goods_desc;
            private String goods_thumbnail_url;
            private String sales_tip;
            /**
             * Amounts in fen must be divided by 100.0, not 100: 2990 / 100 in int arithmetic gives
             * 29 and drops the 0.90.
             */
            private int coupon_discount;
            private int min_group_price;
            private int min_normal_price;
            /**
             * Thousandths: 150 means 15%. On 2990 fen that is 2990 * 150 / 1000 = 448.5 fen, and
             * int arithmetic truncates it to 448.
             */
            private int promotion_rate;

            public Long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(Long goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            public String getGoods_thumbnail_url() {
                return goods_thumbnail_url;
            }

            public void setGoods_thumbnail_url(String goods_thumbnail_url) {
                this.goods_thumbnail_url = goods_thumbnail_url;
            }

            public String getSales_tip() {
                return sales_tip;
            }

            public void setSales_tip(String sales_tip) {
                this.sales_tip = sales_tip;
            }

            public int getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(int coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public int getMin_group_price() {
                return min_group_price;
            }

            public void setMin_group_price(int min_group_price) {
                this.min_group_price = min_group_price;
            }

            public int getMin_normal_price() {
                return min_normal_price;
            }

            public void setMin_normal_price(int min_normal_price) {
                this.min_normal_price = min_normal_price;
            }

            public int getPromotion_rate() {
                return promotion_rate;
            }

            public void setPromotion_rate(int promotion_rate) {
                this.promotion_rate = promotion_rate;
            }
        }
    }
}
