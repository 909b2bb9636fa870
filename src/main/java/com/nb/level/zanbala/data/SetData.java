/*
 * Wraps a single DataBean under data next to a boolean state, with accessors that store and return
 * values unchanged; data is null until setData is called.
 */
package com.nb.level.zanbala.data;

public class SetData {
    private DataBean data;
    private boolean state;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes String fields with three int fields; tborderbd, wxshouquan and zhifubao read 0 when
     * unset, while the Strings read null.
     */
    public static class DataBean {
        private String nicheng;
        private String orderyinsi;
        /**
         * A String, so leading zeros or a plus sign are kept as given; no format check is made.
         */
        private String phone;
        private int tborderbd;
        private String userhead;
        private int wxshouquan;
        private int zhifubao;

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public String getNicheng() {
            return nicheng;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getZhifubao() {
            return zhifubao;
        }

        public void setZhifubao(int zhifubao) {
            this.zhifubao = zhifubao;
        }

        public int getWxshouquan() {
            return wxshouquan;
        }

        public void setWxshouquan(int wxshouquan) {
            this.wxshouquan = wxshouquan;
        }

        public int getTborderbd() {
            return tborderbd;
        }

        public void setTborderbd(int tborderbd) {
            this.tborderbd = tborderbd;
        }

        public String getOrderyinsi() {
            return orderyinsi;
        }

        public void setOrderyinsi(String orderyinsi) {
            this.orderyinsi = orderyinsi;
        }
    }
}
