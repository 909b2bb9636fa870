/*
 * Models the home icon grid reply as a root, one DataBean and one list of ListBean rows. Each row
 * has an icon, a title and a single target field, all strings that stay null when unset.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Home icon grid (index_set2): icon, title and toid1, a web address or a Taobao material id.
 */
public class OneFragmentJGData {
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
             * One String holds either a web address or a material id, and nothing in this type
             * marks which one it is, so the reader must tell them apart from the value itself.
             */
            private String toid1;
            private String pic;
            private String title;

            public String getToid1() {
                return toid1;
            }

            public void setToid1(String toid1) {
                this.toid1 = toid1;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
