/*
 * Models the search history reply as a root, one DataBean and two lists of small title rows.
 * History rows and hot keyword rows are separate types, so a reader handles each list on its own.
 * Nothing is checked, and unset fields stay null.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=mysearchlist for one platform: data.list is the user's search history (with ids,
 * for deleting one), data.list2 the hot keywords.
 */
public class HistorySearchData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each history row carries an id beside its title, which is how a single entry is named
         * when it is deleted.
         */
        private List<ListBean> list;
        /**
         * Hot keyword rows hold only a title and no id, so this type gives no way to address one
         * of them on its own.
         */
        private List<List2Bean> list2;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<List2Bean> getList2() {
            return list2;
        }

        public void setList2(List<List2Bean> list2) {
            this.list2 = list2;
        }

        public static class ListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class List2Bean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
