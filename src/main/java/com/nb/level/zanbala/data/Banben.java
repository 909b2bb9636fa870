package com.nb.level.zanbala.data;

/**
 * Version check reply: data.title is the version name, qiangzhi "1" for a forced update, content
 * the HTML release notes and downurl the package's address.
 */
public class Banben {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String qiangzhi;
        private String content;
        private String downurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQiangzhi() {
            return qiangzhi;
        }

        public void setQiangzhi(String qiangzhi) {
            this.qiangzhi = qiangzhi;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }
    }
}
