package com.nb.level.zanbala.data;

import java.util.List;

/**
 * VIP shop goods list reply (wphapi.php Getgoods, Getsearch, Getyourlike). The goods are the
 * same objects as in the detail reply, so the list holds WphSpxqData.DataBean items.
 */
public class WphListData {
    private DataBean data;
    private String shengjihouyongjinbili;
    private boolean state;
    /**
     * Numeric text; the rows parse it.
     */
    private String yongjinbili;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getShengjihouyongjinbili() {
        return shengjihouyongjinbili;
    }

    public void setShengjihouyongjinbili(String shengjihouyongjinbili) {
        this.shengjihouyongjinbili = shengjihouyongjinbili;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getYongjinbili() {
        return yongjinbili;
    }

    public void setYongjinbili(String yongjinbili) {
        this.yongjinbili = yongjinbili;
    }

    public static class DataBean {
        private List<WphSpxqData.DataBean> goodsInfoList;

        public List<WphSpxqData.DataBean> getGoodsInfoList() {
            return goodsInfoList;
        }

        public void setGoodsInfoList(List<WphSpxqData.DataBean> goodsInfoList) {
            this.goodsInfoList = goodsInfoList;
        }
    }
}
