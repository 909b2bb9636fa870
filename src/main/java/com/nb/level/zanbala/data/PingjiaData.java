/*
 * Wraps one page of reviews as data.list, each entry a flat holder with the reviewer's name,
 * avatar, text, time, rating and pictures. The rating and time stay strings, so display code can
 * show them as given but must parse them before comparing or counting.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=propllist: a page of a product's reviews.
 */
public class PingjiaData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Time kept as raw text; this class fixes no format, so sorting by it compares
             * strings, not dates.
             */
            private String addtime;
            private String content;
            private String nicheng;
            private String username;
            private String userhead;
            /**
             * Star rating as text; Integer.parseInt on it throws NumberFormatException for a blank
             * or fractional value.
             */
            private String star;
            /**
             * Picture URLs of the review; null until set, so check before iterating rather than
             * assuming an empty list.
             */
            private List<String> pic;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNicheng() {
                return nicheng;
            }

            public void setNicheng(String nicheng) {
                this.nicheng = nicheng;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }
        }
    }
}
