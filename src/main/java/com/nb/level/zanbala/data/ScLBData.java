/*
 * Holds one page of mall products as plain mutable beans with getters and setters and no logic,
 * nested as reply, data, list and product. A reader walks getData().getList() and then each
 * product's getters. Every level is null until set, so each step needs a null check.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=prolist and act=yiyuan: a page of own mall products.
 */
public class ScLBData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the product list. The list stays null when it was never set, and a caller must tell
     * that apart from an empty page.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every other holder of this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has the same fields as ScTabData's ProlistBean plus sj1 and sj2. Unlike that class it
         * does not implement Serializable, so it cannot be passed where a Serializable value is
         * required.
         */
        public static class ListBean {
            private String proid;
            private String title;
            private String oldprice;
            private String pic;
            /**
             * sj1 and sj2 are kept as text, so a caller must parse them before comparing them.
             * Integer.parseInt throws NumberFormatException on empty or non-digit text.
             */
            private String sj1;
            private String sj2;
            /**
             * Prices, stock and sales are all strings. Compared as text, "10.00" sorts before
             * "9.90" because '1' comes before '9', so parse them, for example with
             * Double.parseDouble, before any arithmetic or sorting.
             */
            private String price;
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

            public String getSj1() {
                return sj1;
            }

            public void setSj1(String sj1) {
                this.sj1 = sj1;
            }

            public String getSj2() {
                return sj2;
            }

            public void setSj2(String sj2) {
                this.sj2 = sj2;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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
    }
}
