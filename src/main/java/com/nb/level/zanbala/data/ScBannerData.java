/*
 * Wraps the mall banner list under data; each entry carries a picture, a title, a target id toid
 * and a kind leibie, all strings.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=shop_lead: the mall banners; leibie "2" opens a product list, any other a product.
 */
public class ScBannerData {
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
             * Id of what the banner opens; what it names depends on leibie, so read the two
             * together.
             */
            private String toid;
            /**
             * Kind as text: "2".equals(leibie) holds only for exactly "2", so " 2" or "02" count
             * as other kinds.
             */
            private String leibie;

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

            public String getToid() {
                return toid;
            }

            public void setToid(String toid) {
                this.toid = toid;
            }

            public String getLeibie() {
                return leibie;
            }

            public void setLeibie(String leibie) {
                this.leibie = leibie;
            }
        }
    }
}
