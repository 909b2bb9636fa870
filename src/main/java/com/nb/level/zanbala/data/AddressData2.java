/*
 * Holds the default address reply as data, with the same contact fields as AddressData's entries.
 * It carries no split region parts and no default flag.
 */
package com.nb.level.zanbala.data;

/**
 * Reply of act=o_address: the user's default address.
 */
public class AddressData2 {
    /**
     * Holds the reply's single address, read as getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String realname;
        private String tel;
        /**
         * Joined region text only; this reply has no separate province, city or district values.
         */
        private String area;
        private String address;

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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
