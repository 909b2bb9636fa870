/*
 * Holds the PDD goods detail reply: the user's commission rates, level and favourite flag at the
 * top, and the goods under data.goods_detail_response.goods_details. A reader goes down through
 * getData(), getGoods_detail_response(), getGoods_details() and then an entry, each of which is
 * null until set. Money, rates and times are primitive ints, so unset ones read as 0, while unset
 * text fields read as null.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of pddapi act=Getgoodsdetail: the PDD goods (money in cents, promotion_rate in 1/1000,
 * coupon times in epoch seconds) with the user's fields.
 */
public class Spxq2Data {
    /**
     * The rates stay text here. Double.parseDouble throws NumberFormatException on empty text, so
     * check the value before parsing.
     */
    private String yongjinbili;
    private String shengjihouyongjinbili;
    /**
     * userjibie is a String in this reply, while TaobaoListData holds the same name as an int, so
     * code shared across both must convert one of them.
     */
    private String userjibie;
    /**
     * is_favorite is text, so test it with equals against the expected code rather than with ==.
     */
    private String is_favorite;
    /**
     * lma is a boxed Long. It is null when unset, and unboxing it into a long then throws
     * NullPointerException.
     */
    private Long lma;
    private DataBean data;

    public String getYongjinbili() {
        return yongjinbili;
    }

    public void setYongjinbili(String yongjinbili) {
        this.yongjinbili = yongjinbili;
    }

    public String getShengjihouyongjinbili() {
        return shengjihouyongjinbili;
    }

    public void setShengjihouyongjinbili(String shengjihouyongjinbili) {
        this.shengjihouyongjinbili = shengjihouyongjinbili;
    }

    public String getUserjibie() {
        return userjibie;
    }

    public void setUserjibie(String userjibie) {
        this.userjibie = userjibie;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public Long getLma() {
        return lma;
    }

    public void setLma(Long lma) {
        this.lma = lma;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private GoodsDetailResponseBean goods_detail_response;

        public GoodsDetailResponseBean getGoods_detail_response() {
            return goods_detail_response;
        }

        public void setGoods_detail_response(GoodsDetailResponseBean goods_detail_response) {
            this.goods_detail_response = goods_detail_response;
        }

        public static class GoodsDetailResponseBean {
            /**
             * Returned as stored and may be null or empty. Calling get(0) on an empty list throws
             * IndexOutOfBoundsException.
             */
            private List<GoodsDetailsBean> goods_details;

            public List<GoodsDetailsBean> getGoods_details() {
                return goods_details;
            }

            public void setGoods_details(List<GoodsDetailsBean> goods_details) {
                this.goods_details = goods_details;
            }

            public static class GoodsDetailsBean {
                private String goods_name;
                /**
                 * mall_id is a primitive int, so it reads as 0 when unset and cannot hold values
                 * above 2147483647.
                 */
                private int mall_id;
                private String mall_name;
                private String sales_tip;
                private String lgst_txt;
                private String desc_txt;
                private String serv_txt;
                /**
                 * In cents, 1990 stands for 19.90. Dividing two ints truncates (1990 / 100 is 19),
                 * so divide by 100.0 or use BigDecimal to keep the fraction.
                 */
                private int min_group_price;
                private int min_normal_price;
                private int coupon_discount;
                /**
                 * Epoch seconds held in an int. System.currentTimeMillis and java.util.Date work
                 * in milliseconds, so multiply by 1000L, a long, first; multiplying by 1000 in int
                 * arithmetic overflows.
                 */
                private int coupon_start_time;
                private int coupon_end_time;
                /**
                 * In thousandths, 150 means 15 percent. As with prices, 150 / 1000 in int
                 * arithmetic gives 0, so divide by 1000.0 instead.
                 */
                private int promotion_rate;
                /**
                 * Picture URLs in list order; the field is null when unset.
                 */
                private List<String> goods_gallery_urls;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public int getMall_id() {
                    return mall_id;
                }

                public void setMall_id(int mall_id) {
                    this.mall_id = mall_id;
                }

                public String getMall_name() {
                    return mall_name;
                }

                public void setMall_name(String mall_name) {
                    this.mall_name = mall_name;
                }

                public String getSales_tip() {
                    return sales_tip;
                }

                public void setSales_tip(String sales_tip) {
                    this.sales_tip = sales_tip;
                }

                public String getLgst_txt() {
                    return lgst_txt;
                }

                public void setLgst_txt(String lgst_txt) {
                    this.lgst_txt = lgst_txt;
                }

                public String getDesc_txt() {
                    return desc_txt;
                }

                public void setDesc_txt(String desc_txt) {
                    this.desc_txt = desc_txt;
                }

                public String getServ_txt() {
                    return serv_txt;
                }

                public void setServ_txt(String serv_txt) {
                    this.serv_txt = serv_txt;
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

                public int getCoupon_discount() {
                    return coupon_discount;
                }

                public void setCoupon_discount(int coupon_discount) {
                    this.coupon_discount = coupon_discount;
                }

                public int getCoupon_start_time() {
                    return coupon_start_time;
                }

                public void setCoupon_start_time(int coupon_start_time) {
                    this.coupon_start_time = coupon_start_time;
                }

                public int getCoupon_end_time() {
                    return coupon_end_time;
                }

                public void setCoupon_end_time(int coupon_end_time) {
                    this.coupon_end_time = coupon_end_time;
                }

                public int getPromotion_rate() {
                    return promotion_rate;
                }

                public void setPromotion_rate(int promotion_rate) {
                    this.promotion_rate = promotion_rate;
                }

                public List<String> getGoods_gallery_urls() {
                    return goods_gallery_urls;
                }

                public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
                    this.goods_gallery_urls = goods_gallery_urls;
                }
            }
        }
    }
}
