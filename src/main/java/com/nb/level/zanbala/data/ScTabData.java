/*
 * Holds the mall category tree: reply, data, a list of categories, and under each category a
 * product list and a subcategory list. Only the two leaf bean types implement Serializable, so a
 * category's products or subcategories can be handed on by themselves while the category and its
 * wrappers cannot. All types are plain getters and setters, and every list is null until set.
 */
package com.nb.level.zanbala.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of act=proclass: the mall categories, each with its products and subcategories.
 * The products and subcategories go into fragment arguments, so they are Serializable.
 */
public class ScTabData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, like ListBean below; only the leaf types do.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One category, identified by procid and procname. Its two lists are set independently, so
         * either can be null or empty while the other has entries.
         */
        public static class ListBean {
            private String procid;
            private String procname;
            private List<ProlistBean> prolist;
            private List<ZiclassBean> ziclass;

            public String getProcid() {
                return procid;
            }

            public void setProcid(String procid) {
                this.procid = procid;
            }

            public String getProcname() {
                return procname;
            }

            public void setProcname(String procname) {
                this.procname = procname;
            }

            /**
             * Returns the stored list itself. The List interface does not extend Serializable, so
             * passing it on as a Serializable value needs an implementation that is, such as
             * ArrayList.
             */
            public List<ProlistBean> getProlist() {
                return prolist;
            }

            public void setProlist(List<ProlistBean> prolist) {
                this.prolist = prolist;
            }

            public List<ZiclassBean> getZiclass() {
                return ziclass;
            }

            public void setZiclass(List<ZiclassBean> ziclass) {
                this.ziclass = ziclass;
            }

            /**
             * Every field is a String, which is Serializable, so instances serialize without extra
             * code. No serialVersionUID is declared, so the JVM computes one from the class shape.
             * Adding, removing or retyping a field changes that value, and older serialized forms
             * then fail to read back with InvalidClassException.
             */
            public static class ProlistBean implements Serializable {
                private String proid;
                private String title;
                /**
                 * Price, stock and sales are text, so parse them before arithmetic.
                 * Double.parseDouble throws NumberFormatException on empty or non-numeric text and
                 * NullPointerException on null.
                 */
                private String price;
                private String oldprice;
                private String pic;
                private String biaoshi;
                private String yicontent;
                private String kucun;
                private String xiaoliang;

                public String getProid() {
                    return proid;
                }

                public void setProid(String proid) {
                    this.proid = proid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getOldprice() {
                    return oldprice;
                }

                public void setOldprice(String oldprice) {
                    this.oldprice = oldprice;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getBiaoshi() {
                    return biaoshi;
                }

                public void setBiaoshi(String biaoshi) {
                    this.biaoshi = biaoshi;
                }

                public String getYicontent() {
                    return yicontent;
                }

                public void setYicontent(String yicontent) {
                    this.yicontent = yicontent;
                }

                public String getKucun() {
                    return kucun;
                }

                public void setKucun(String kucun) {
                    this.kucun = kucun;
                }

                public String getXiaoliang() {
                    return xiaoliang;
                }

                public void setXiaoliang(String xiaoliang) {
                    this.xiaoliang = xiaoliang;
                }
            }

            /**
             * Follows the same serialization rule as ProlistBean: its fields are all String and
             * its serialVersionUID is derived, so changing its fields changes the computed value.
             */
            public static class ZiclassBean implements Serializable {
                private String id;
                private String title;
                private String pic;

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
