/*
 * Maps the promotion-link reply through three wrapper levels (data, then
 * goods_promotion_url_generate_response, then goods_promotion_url_list) before reaching the link
 * entries. Every level is a plain holder whose setter stores the value unchecked, so any level,
 * and the list, may be null and has to be checked on the way down. Each entry offers the same
 * goods link in several forms (long and short, mobile, web view and schema), all as plain strings
 * for the caller to choose from.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of pddapi act=Getgoodspromurl: the user's promotion links of a PDD goods.
 */
public class PddXQFXData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This extra wrapper is why callers chain two getters after getData() before reaching the
         * list.
         */
        private GoodsPromotionUrlGenerateResponseBean goods_promotion_url_generate_response;

        public GoodsPromotionUrlGenerateResponseBean getGoods_promotion_url_generate_response() {
            return goods_promotion_url_generate_response;
        }

        public void setGoods_promotion_url_generate_response(GoodsPromotionUrlGenerateResponseBean goods_promotion_url_generate_response) {
            this.goods_promotion_url_generate_response = goods_promotion_url_generate_response;
        }

        public static class GoodsPromotionUrlGenerateResponseBean {
            /**
             * A list even when a caller needs only one entry; reading index 0 needs a prior null
             * and size check, as get(0) on an empty list throws IndexOutOfBoundsException.
             */
            private List<GoodsPromotionUrlListBean> goods_promotion_url_list;

            public List<GoodsPromotionUrlListBean> getGoods_promotion_url_list() {
                return goods_promotion_url_list;
            }

            public void setGoods_promotion_url_list(List<GoodsPromotionUrlListBean> goods_promotion_url_list) {
                this.goods_promotion_url_list = goods_promotion_url_list;
            }

            public static class GoodsPromotionUrlListBean {
                /**
                 * The forms come in full and short pairs (mobile_url with mobile_short_url, url
                 * with short_url, we_app_web_view_url with we_app_web_view_short_url); schema_url
                 * has no short partner. Any of them is null until set.
                 */
                private String mobile_url;
                private String mobile_short_url;
                private String we_app_web_view_url;
                private String url;
                private String short_url;
                private String schema_url;
                private String we_app_web_view_short_url;

                public String getMobile_url() {
                    return mobile_url;
                }

                public void setMobile_url(String mobile_url) {
                    this.mobile_url = mobile_url;
                }

                public String getMobile_short_url() {
                    return mobile_short_url;
                }

                public void setMobile_short_url(String mobile_short_url) {
                    this.mobile_short_url = mobile_short_url;
                }

                public String getWe_app_web_view_url() {
                    return we_app_web_view_url;
                }

                public void setWe_app_web_view_url(String we_app_web_view_url) {
                    this.we_app_web_view_url = we_app_web_view_url;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getShort_url() {
                    return short_url;
                }

                public void setShort_url(String short_url) {
                    this.short_url = short_url;
                }

                public String getSchema_url() {
                    return schema_url;
                }

                public void setSchema_url(String schema_url) {
                    this.schema_url = schema_url;
                }

                public String getWe_app_web_view_short_url() {
                    return we_app_web_view_short_url;
                }

                public void setWe_app_web_view_short_url(String we_app_web_view_short_url) {
                    this.we_app_web_view_short_url = we_app_web_view_short_url;
                }
            }
        }
    }
}
