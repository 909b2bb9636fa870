/*
 * Holds a three-level tree, BannerTextData to DataBean to a list of ListBean, and each item
 * carries content, nicheng and userhead as text. No field is initialized, so a reader must check
 * getData() and then getList() for null before indexing.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=pronoticelist, the notice strip of a product detail: who did what, newest first.
 */
public class BannerTextData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept in the order it was set, and getList hands back this same list object, so edits
         * made through it show up here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String content;
            private String nicheng;
            private String userhead;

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

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }
        }
    }
}
