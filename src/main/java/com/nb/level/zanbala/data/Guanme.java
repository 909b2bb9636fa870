package com.nb.level.zanbala.data;

/**
 * Text page reply (privacy policy, user agreement): data.content is HTML.
 */
public class Guanme {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
