/*
 * Holds the address list reply as data.list, one ListBean per address. Every value, the default
 * flag included, is a String.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=addresslist: the user's addresses. moren "0" marks the default address; area is
 * the region as one text (province, city and district joined).
 */
public class AddressData {
    /**
     * Holds the reply's data object, which carries the address list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the list, so addresses are read as getData().getList().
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
         * Each entry keeps the region twice: once joined in area, and once split into sheng, shi
         * and qu.
         */
        public static class ListBean {
            /**
             * The address's id, kept as text like every other value.
             */
            private String id;
            private String realname;
            private String tel;
            private String address;
            /**
             * The region as shown to the user. The separate parts are in sheng, shi and qu.
             */
            private String area;
            private String sheng;
            private String shi;
            private String qu;
            /**
             * The flag is text, so the default test compares with "0" as a string, not as a
             * number.
             */
            private String moren;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getSheng() {
                return sheng;
            }

            public void setSheng(String sheng) {
                this.sheng = sheng;
            }

            public String getShi() {
                return shi;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            public String getQu() {
                return qu;
            }

            public void setQu(String qu) {
                this.qu = qu;
            }

            public String getMoren() {
                return moren;
            }

            public void setMoren(String moren) {
                this.moren = moren;
            }
        }
    }
}
