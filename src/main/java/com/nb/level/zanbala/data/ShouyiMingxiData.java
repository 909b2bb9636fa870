/*
 * Holds the ledger list reply as plain beans. A reader walks getData().getList() and branches on
 * each entry's types and zt codes. Every field of an entry is text, and each level is null until
 * set.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Ledger list reply: data.list holds the entries, newest first.
 */
public class ShouyiMingxiData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned as stored, not copied. It is null when unset, which a reader must tell apart
         * from an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One ledger entry; types 1 order commission, 22 invite reward, 5 top-up, 6 deduction, 4
         * withdrawal (zt "0" pending, "1" paid).
         */
        public static class ListBean {
            private String id;
            /**
             * money is text, so parse it with new BigDecimal or Double.parseDouble before summing.
             * As strings, "1.5" + "2" joins to "1.52".
             */
            private String money;
            private String orderbianhao;
            private String pic;
            private String riqi;
            private String title;
            /**
             * types and zt are text codes, so match them with equals, for example
             * "4".equals(types). Using == compares references and may miss equal strings, and
             * calling equals on a null field throws NullPointerException.
             */
            private String types;
            private String zt;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getOrderbianhao() {
                return orderbianhao;
            }

            public void setOrderbianhao(String orderbianhao) {
                this.orderbianhao = orderbianhao;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getRiqi() {
                return riqi;
            }

            public void setRiqi(String riqi) {
                this.riqi = riqi;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }
    }
}
