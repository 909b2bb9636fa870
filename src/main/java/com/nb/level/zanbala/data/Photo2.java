package com.nb.level.zanbala.data;

/**
 * Upload reply (act=uppic): data.pic is the stored file's URL, or several URLs joined by "|".
 */
public class Photo2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
