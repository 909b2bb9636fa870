/*
 * Holds the banner's activity link two levels deep.
 */
package com.nb.level.zanbala.data;

/**
 * Taobao activity page of a banner (tbapi Getactivity): data.data.click_url.
 */
public class BannerTaobaoActivityData {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Each level can be absent, so a reader checks getData() and getData().getData() for null
     * before getClick_url().
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String click_url;

            public String getClick_url() {
                return click_url;
            }

            public void setClick_url(String click_url) {
                this.click_url = click_url;
            }
        }
    }
}
