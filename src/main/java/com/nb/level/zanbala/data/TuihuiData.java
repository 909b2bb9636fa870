package com.nb.level.zanbala.data;

/**
 * Reply of act=tuihuoget: the address the goods of a return are sent back to.
 */
public class TuihuiData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String tuihuodizhi;

        public String getTuihuodizhi() {
            return tuihuodizhi;
        }

        public void setTuihuodizhi(String tuihuodizhi) {
            this.tuihuodizhi = tuihuodizhi;
        }
    }
}
