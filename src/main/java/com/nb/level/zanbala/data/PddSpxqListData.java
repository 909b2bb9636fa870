/*
 * Holds the parsed reply as four nested plain classes: the outer object carries a commission rate
 * string and data, data wraps goods_basic_detail_response, and that wraps the list of recommended
 * goods. A caller reaches an item through getData().getGoods_basic_detail_response().getList(),
 * and each step is null until set, so every link needs a check. No class validates or copies
 * anything: setters store what they get and getters hand back the same references.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of pddapi act=Getpdgoods: goods recommended beside a PDD detail.
 */
public class PddSpxqListData {
    /**
     * Held as text, so any arithmetic needs parsing first; it is null until set, and
     * Double.parseDouble(null) throws NullPointerException.
     */
    private String yongjinbili;
    private DataBean data;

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
        private GoodsBasicDetailResponseBean goods_basic_detail_response;

        public GoodsBasicDetailResponseBean getGoods_basic_detail_response() {
            return goods_basic_detail_response;
        }

        public void setGoods_basic_detail_response(GoodsBasicDetailResponseBean goods_basic_detail_response) {
            this.goods_basic_detail_response = goods_basic_detail_response;
        }

        public static class GoodsBasicDetailResponseBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                /**
                 * Boxed Long, so an unset id stays null rather than 0; auto-unboxing it into a
                 * long throws NullPointerException in that case.
                 */
                private Long goods_id;
                private String goods_name;
                private String goods_thumbnail_url;
                private String sales_tip;
                /**
                 * The discount, both prices and the rate are primitive int: an unset value reads
                 * as 0, so a real zero and an absent value look the same to callers.
                 */
                private int coupon_discount;
                private int min_group_price;
                private int min_normal_price;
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
}
