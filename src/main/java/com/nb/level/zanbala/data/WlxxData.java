/*
 * Maps the notice reply onto data, then list, then one ListBean per notice, each holding string
 * fields and a picture list. The beans only carry values, and field names must match the reply
 * keys, so renaming one quietly leaves it null after parsing.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=noticeorder: the user's parcel notices.
 */
public class WlxxData {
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
             * id and orderid are text, not numbers, so compare them with equals, not ==.
             */
            private String id;
            private String kuaidibianma;
            private String kuaididanhao;
            private String orderid;
            private String ordername;
            /**
             * read is a String rather than a boolean, so a caller tests it against the reply's
             * text value and must allow for null when the key is missing.
             */
            private String read;
            private String riqi;
            private String ztname;
            private String kuaidisongsi;
            /**
             * Pictures arrive as objects with one pic key, not as plain strings; for example,
             * [{"pic":"a"},{"pic":"b"}] gives two PiclistBean items, and a caller that needs a
             * List<String> must copy each getPic() out.
             */
            private List<PiclistBean> piclist;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKuaidibianma() {
                return kuaidibianma;
            }

            public void setKuaidibianma(String kuaidibianma) {
                this.kuaidibianma = kuaidibianma;
            }

            public String getKuaididanhao() {
                return kuaididanhao;
            }

            public void setKuaididanhao(String kuaididanhao) {
                this.kuaididanhao = kuaididanhao;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrdername() {
                return ordername;
            }

            public void setOrdername(String ordername) {
                this.ordername = ordername;
            }

            public String getRead() {
                return read;
            }

            public void setRead(String read) {
                this.read = read;
            }

            public String getRiqi() {
                return riqi;
            }

            public void setRiqi(String riqi) {
                this.riqi = riqi;
            }

            public String getZtname() {
                return ztname;
            }

            public void setZtname(String ztname) {
                this.ztname = ztname;
            }

            public String getKuaidisongsi() {
                return kuaidisongsi;
            }

            public void setKuaidisongsi(String kuaidisongsi) {
                this.kuaidisongsi = kuaidisongsi;
            }

            public List<PiclistBean> getPiclist() {
                return piclist;
            }

            public void setPiclist(List<PiclistBean> piclist) {
                this.piclist = piclist;
            }

            public static class PiclistBean {
                /**
                 * This is the only field, and it is null when an entry lacks the key.
                 */
                private String pic;

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }
            }
        }
    }
}
