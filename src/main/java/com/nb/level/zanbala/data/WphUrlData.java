/*
 * Wraps a DataBean under data beside a boolean state; that DataBean holds only a list of
 * UrlInfoListBean, each carrying ten String values with plain accessors. No link is built, checked
 * or chosen here. Reaching any link means walking getData(), getUrlInfoList() and an element, and
 * any of these may be null.
 */
package com.nb.level.zanbala.data;

import java.util.List;

public class WphUrlData {
    private DataBean data;
    private boolean state;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list reference is stored and returned without copying; a null or empty list leaves
         * no UrlInfoListBean to read, so callers indexing it must check it first.
         */
        private List<UrlInfoListBean> urlInfoList;

        public List<UrlInfoListBean> getUrlInfoList() {
            return urlInfoList;
        }

        public void setUrlInfoList(List<UrlInfoListBean> urlInfoList) {
            this.urlInfoList = urlInfoList;
        }

        /**
         * All ten fields are independent Strings; none falls back to another when null, so a
         * caller wanting, say, url when noEvokeUrl is missing must choose that itself.
         */
        public static class UrlInfoListBean {
            private String deeplinkUrl;
            private String longUrl;
            private String noEvokeLongUrl;
            private String source;
            private String ulUrl;
            private String url;
            private String vipQuickAppUrl;
            private String vipWxUrl;
            /**
             * traFrom and source are kept as text with no check on their values.
             */
            private String traFrom;
            /**
             * Declared last while its accessors come first; order in the class body has no effect.
             */
            private String noEvokeUrl;

            public String getNoEvokeUrl() {
                return noEvokeUrl;
            }

            public void setNoEvokeUrl(String noEvokeUrl) {
                this.noEvokeUrl = noEvokeUrl;
            }

            public String getVipQuickAppUrl() {
                return vipQuickAppUrl;
            }

            public void setVipQuickAppUrl(String vipQuickAppUrl) {
                this.vipQuickAppUrl = vipQuickAppUrl;
            }

            public String getVipWxUrl() {
                return vipWxUrl;
            }

            public void setVipWxUrl(String vipWxUrl) {
                this.vipWxUrl = vipWxUrl;
            }

            public String getDeeplinkUrl() {
                return deeplinkUrl;
            }

            public void setDeeplinkUrl(String deeplinkUrl) {
                this.deeplinkUrl = deeplinkUrl;
            }

            public String getLongUrl() {
                return longUrl;
            }

            public void setLongUrl(String longUrl) {
                this.longUrl = longUrl;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getUlUrl() {
                return ulUrl;
            }

            public void setUlUrl(String ulUrl) {
                this.ulUrl = ulUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTraFrom() {
                return traFrom;
            }

            public void setTraFrom(String traFrom) {
                this.traFrom = traFrom;
            }

            public String getNoEvokeLongUrl() {
                return noEvokeLongUrl;
            }

            public void setNoEvokeLongUrl(String noEvokeLongUrl) {
                this.noEvokeLongUrl = noEvokeLongUrl;
            }
        }
    }
}
