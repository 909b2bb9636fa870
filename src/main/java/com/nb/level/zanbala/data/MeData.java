/*
 * Models the Me tab reply as a root holding one flat DataBean of strings, with no nested lists.
 * Every field, including the level code in types, is a String. Comparisons must therefore use
 * equals against codes such as "-1", not numeric tests. Unset fields are null, so put the literal
 * first, as in "0".equals(types).
 */
package com.nb.level.zanbala.data;

/**
 * Reply of act=usermain (the Me tab): nickname, invitation code, four "+amount" figures, avatar and
 * level (types "-1" visitor, "0" 赞粉, "1" 赞客, "2" 赞商).
 */
public class MeData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nicheng;
        private String yqm;
        /**
         * Four separate fields rather than a list, so each figure is read through its own getter,
         * from p1 to p4.
         */
        private String p1;
        private String p2;
        private String p3;
        private String p4;
        private String userhead;
        /**
         * A Java switch on this String throws NullPointerException when it is null, so check it
         * for null or compare it with equals before switching over the level codes.
         */
        private String types;

        public String getNicheng() {
            return nicheng;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public String getYqm() {
            return yqm;
        }

        public void setYqm(String yqm) {
            this.yqm = yqm;
        }

        public String getP1() {
            return p1;
        }

        public void setP1(String p1) {
            this.p1 = p1;
        }

        public String getP2() {
            return p2;
        }

        public void setP2(String p2) {
            this.p2 = p2;
        }

        public String getP3() {
            return p3;
        }

        public void setP3(String p3) {
            this.p3 = p3;
        }

        public String getP4() {
            return p4;
        }

        public void setP4(String p4) {
            this.p4 = p4;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }
    }
}
