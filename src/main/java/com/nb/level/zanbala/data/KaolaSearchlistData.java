package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Kaola goods list reply (kaolaapi.php Getsearch, Getyourlike). The goods are the same objects
 * as in the detail reply, so the list holds KLSPXQData.DataBean items.
 */
public class KaolaSearchlistData {
    private DataBean data;
    private boolean state;
    private String yongjinbili;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
        private List<KLSPXQData.DataBean> dataList;

        public List<KLSPXQData.DataBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<KLSPXQData.DataBean> dataList) {
            this.dataList = dataList;
        }
    }
}
