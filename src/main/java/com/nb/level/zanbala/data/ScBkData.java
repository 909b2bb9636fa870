/*
 * Wraps a flat list of products under data; each entry has a title, picture, price and product id
 * proid, with no nesting below.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=prolist&tuijian=1: the hot products of the flash-sale page.
 */
public class ScBkData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; the getter returns the stored list itself, so callers that add or remove
         * entries change this object.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String pic;
            /**
             * Price as display text; parse it before sorting, since as strings "10" sorts before
             * "9".
             */
            private String price;
            /**
             * Product id as text; it is the only field tying an entry to its product.
             */
            private String proid;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProid() {
                return proid;
            }

            public void setProid(String proid) {
                this.proid = proid;
            }
        }
    }
}
