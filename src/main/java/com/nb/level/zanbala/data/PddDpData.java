/*
 * Models the shop goods reply, which nests one level deeper than the other list replies: root,
 * DataBean, goods_info_list_response, then goods_list. The field names are snake_case, so the
 * accessors read like getGoods_info_list_response. GoodsListBean has the same fields as
 * PddListData's Goods_listBean except goods_desc and promotion_rate. The two are still distinct
 * types, so a row from one cannot be passed where the other is expected.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of pddapi act=Getshopgoods: the goods of a PDD shop.
 */
public class PddDpData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when never set, so a reader checks both this and goods_list before iterating.
         */
        private GoodsInfoListResponseBean goods_info_list_response;

        public GoodsInfoListResponseBean getGoods_info_list_response() {
            return goods_info_list_response;
        }

        public void setGoods_info_list_response(GoodsInfoListResponseBean goods_info_list_response) {
            this.goods_info_list_response = goods_info_list_response;
        }

        public static class GoodsInfoListResponseBean {
            private List<GoodsListBean> goods_list;

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public static class GoodsListBean {
                /**
                 * A boxed Long, not a long, so an unset id is null, and unboxing it into a long
                 * throws NullPointerException.
                 */
                private Long goods_id;
                private String goods_name;
                private String goods_thumbnail_url;
                private String sales_tip;
                /**
                 * The three amounts are plain ints, so an unset amount is 0 and cannot be told
                 * apart from a real zero.
                 */
                private int coupon_discount;
                private int min_group_price;
                private int min_normal_price;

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
            }
        }
    }
}
