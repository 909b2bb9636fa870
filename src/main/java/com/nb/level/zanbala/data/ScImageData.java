/*
 * Holds five picture URLs as separate fields under data rather than a list, so code that shows
 * them reads each getter in turn.
 */
package com.nb.level.zanbala.data;

/**
 * Reply of act=shop_pic: the five promotion pictures of the flash-sale page.
 */
public class ScImageData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Fixed at five: a sixth picture needs a new field with its own getter and setter, and any
         * of the five is null until set.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        /**
         * pic5 is the last field; there is no loop or index over these fields.
         */
        private String pic5;

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public String getPic5() {
            return pic5;
        }

        public void setPic5(String pic5) {
            this.pic5 = pic5;
        }
    }
}
