/*
 * Holds the invitation poster reply as plain beans. data carries the poster picture list, several
 * single text values and the invite code. A reader calls getData(), then uses the list for the
 * pictures and the other getters for the rest. Each value is null until set, except yqm.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Invitation poster reply: the poster pictures, the QR picture URL (saomaurl), the user's name,
 * avatar and invite code, and the rules as HTML.
 */
public class SharePicData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Pictures are kept in list order, and each entry pairs an id with a pic URL. The list is
         * returned as stored, not copied.
         */
        private List<ListBean> list;
        private String link;
        private String saomaurl;
        private String usernicheng;
        private String userhead;
        private String content;
        /**
         * Kept as raw text. Since it holds HTML, it needs an HTML-aware view or parser to show as
         * intended rather than as literal tags.
         */
        private String guizeshuoming;
        /**
         * yqm is a primitive int, so an unset value reads as 0 rather than null. A reader cannot
         * tell a missing code from a zero.
         */
        private int yqm;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSaomaurl() {
            return saomaurl;
        }

        public void setSaomaurl(String saomaurl) {
            this.saomaurl = saomaurl;
        }

        public String getUsernicheng() {
            return usernicheng;
        }

        public void setUsernicheng(String usernicheng) {
            this.usernicheng = usernicheng;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGuizeshuoming() {
            return guizeshuoming;
        }

        public void setGuizeshuoming(String guizeshuoming) {
            this.guizeshuoming = guizeshuoming;
        }

        public int getYqm() {
            return yqm;
        }

        public void setYqm(int yqm) {
            this.yqm = yqm;
        }

        public static class ListBean {
            private String id;
            private String pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
