/*
 * Holds the favourites reply as mutable beans with no logic. Unlike the other replies here, data
 * is the list of products itself, with no list wrapper in between. A reader calls getData() and
 * reads each entry's fields, checking the list for null first.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Favourites reply: data is the array of favourite products; pt is the platform code.
 */
public class ScListData {
    /**
     * Null until set. getData returns this same list object, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String goodsid;
        private String mallname;
        private String pic;
        private String price;
        /**
         * pt is text, so compare it with equals. Using == compares references and can fail for
         * equal codes.
         */
        private String pt;
        private String quan;
        private String salesnum;
        private String title;
        private String zhekou;
        /**
         * yongjin is the only boxed Double here. It is null when unset, and assigning it to a
         * double then unboxes it and throws NullPointerException.
         */
        private Double yongjin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getMallname() {
            return mallname;
        }

        public void setMallname(String mallname) {
            this.mallname = mallname;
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

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        public String getSalesnum() {
            return salesnum;
        }

        public void setSalesnum(String salesnum) {
            this.salesnum = salesnum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZhekou() {
            return zhekou;
        }

        public void setZhekou(String zhekou) {
            this.zhekou = zhekou;
        }

        public Double getYongjin() {
            return yongjin;
        }

        public void setYongjin(Double yongjin) {
            this.yongjin = yongjin;
        }
    }
}
