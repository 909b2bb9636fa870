/*
 * Models the banner reply as a root, one DataBean and one list of ListBean rows. A row's pt and
 * leixing together decide what its toid refers to. For example, pt "2" with leixing "2" makes toid
 * a Taobao category id. All three are strings, so an unset field is null and matches no code.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Home banners (index_lead): picture and title, the platform pt ("1" PDD, "2" Taobao), the kind
 * leixing ("1" theme or activity, "2" category) and toid, the id that kind is opened with.
 */
public class OneBannerData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String pic;
            private String title;
            /**
             * The code is a String, so compare it with equals; == on strings tests object
             * identity, not value.
             */
            private String pt;
            private String toid;
            /**
             * Same rule as pt: compare by equals, and a null here matches neither "1" nor "2".
             */
            private String leixing;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPt() {
                return pt;
            }

            public void setPt(String pt) {
                this.pt = pt;
            }

            public String getToid() {
                return toid;
            }

            public void setToid(String toid) {
                this.toid = toid;
            }

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }
        }
    }
}
