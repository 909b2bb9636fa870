/*
 * Wraps two lists of the same item type, zhulist and qtlist, under DataBean, and each item has id,
 * title6 and addtime as strings. Both lists start null and are set independently, so one can be
 * present while the other is absent.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Bound order records: zhulist holds the main order, qtlist the others.
 */
public class BdddjlData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> zhulist;
        /**
         * Shares ListBean with zhulist, so code that draws rows for one list can take items from
         * either.
         */
        private List<ListBean> qtlist;

        public List<ListBean> getZhulist() {
            return zhulist;
        }

        public void setZhulist(List<ListBean> zhulist) {
            this.zhulist = zhulist;
        }

        public List<ListBean> getQtlist() {
            return qtlist;
        }

        public void setQtlist(List<ListBean> qtlist) {
            this.qtlist = qtlist;
        }

        public static class ListBean {
            private String id;
            private String title6;
            /**
             * Kept as text: nothing here parses or formats it, so any date handling is left to the
             * reader.
             */
            private String addtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle6() {
                return title6;
            }

            public void setTitle6(String title6) {
                this.title6 = title6;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
