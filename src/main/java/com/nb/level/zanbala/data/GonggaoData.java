/*
 * Holds DataBean.list of ListBean notices, each with id, riqi, title, content and types as strings
 * and read as an int. Strings start null and read starts at 0, so an item whose read was never set
 * looks the same as one with read 0.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=notice: a page of system notices.
 */
public class GonggaoData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list, so a change made to an item through it is seen by anything else
         * holding this reply.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String riqi;
            private String title;
            private String content;
            /**
             * types is free text here, so code that branches on it has to compare exact strings.
             */
            private String types;
            /**
             * 1 when the user has read the notice.
             */
            private int read;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRiqi() {
                return riqi;
            }

            public void setRiqi(String riqi) {
                this.riqi = riqi;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public int getRead() {
                return read;
            }

            /**
             * Stores whatever int it gets, with no bound to 0 or 1, so marking a notice read
             * locally is setRead(1) on that item.
             */
            public void setRead(int read) {
                this.read = read;
            }
        }
    }
}
