/*
 * Models orders as DataBean.orderlist, a list of lists of OrderlistBean. Each order holds its own
 * prolist of ProlistBean items, plus shipping, contact and total fields, all as strings. Of the
 * four types here, only ProlistBean implements Serializable, so an item list can go through Java
 * serialization on its own, while an OrderlistBean cannot. Every field starts null, and getters
 * hand back the stored objects rather than copies.
 */
package com.nb.level.zanbala.data;

import java.io.Serializable;
import java.util.List;

/**
 * Mall order reply: data.orderlist is a list of lists of orders, each with its products.
 * The order list rows read the shipping fields; the order detail reads realname, tel and
 * address. JavaBean.list4 and the return screen use ProlistBean by its full name.
 */
public class DingDanData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One order takes two indexes, getOrderlist().get(i).get(j): with [[A, B], [C]] there are
         * three orders, and C is get(1).get(0). An inner list may be empty, so counting orders
         * means summing the inner sizes.
         */
        private List<List<OrderlistBean>> orderlist;

        public List<List<OrderlistBean>> getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(List<List<OrderlistBean>> orderlist) {
            this.orderlist = orderlist;
        }

        public static class OrderlistBean {
            /**
             * address, realname and tel are independent strings, so a reader showing contact
             * details must null-check each one.
             */
            private String address;
            /**
             * Numeric text.
             */
            private String allprice;
            /**
             * kdxinxi, kuaidibianma and kuaidiname are plain text with nothing tying them
             * together, so any one may be set while the others stay null.
             */
            private String kdxinxi;
            private String kuaidibianma;
            private String kuaidiname;
            /**
             * orderbianhao and orderid are two separate strings, and nothing here keeps them in
             * step or unique.
             */
            private String orderbianhao;
            private String orderid;
            private String ordername;
            /**
             * ordertime and shouhuotime stay as the text received, with no parsing into a date.
             */
            private String ordertime;
            /**
             * The setter stores the list reference it is given, so two orders share one item list
             * only if a caller passes the same list to both.
             */
            private List<ProlistBean> prolist;
            private String realname;
            private String shouhuotime;
            private String tel;
            private String ztname;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the text unparsed. Double.parseDouble on it throws NumberFormatException for
             * non-numeric text and NullPointerException for null.
             */
            public String getAllprice() {
                return allprice;
            }

            public void setAllprice(String allprice) {
                this.allprice = allprice;
            }

            public String getKdxinxi() {
                return kdxinxi;
            }

            public void setKdxinxi(String kdxinxi) {
                this.kdxinxi = kdxinxi;
            }

            public String getKuaidibianma() {
                return kuaidibianma;
            }

            public void setKuaidibianma(String kuaidibianma) {
                this.kuaidibianma = kuaidibianma;
            }

            public String getKuaidiname() {
                return kuaidiname;
            }

            public void setKuaidiname(String kuaidiname) {
                this.kuaidiname = kuaidiname;
            }

            public String getOrderbianhao() {
                return orderbianhao;
            }

            public void setOrderbianhao(String orderbianhao) {
                this.orderbianhao = orderbianhao;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrdername() {
                return ordername;
            }

            public void setOrdername(String ordername) {
                this.ordername = ordername;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            /**
             * Returns the order's own list, so removing an item through it removes the item from
             * this order too.
             */
            public List<ProlistBean> getProlist() {
                return prolist;
            }

            public void setProlist(List<ProlistBean> prolist) {
                this.prolist = prolist;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getShouhuotime() {
                return shouhuotime;
            }

            public void setShouhuotime(String shouhuotime) {
                this.shouhuotime = shouhuotime;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getZtname() {
                return ztname;
            }

            public void setZtname(String ztname) {
                this.ztname = ztname;
            }

            /**
             * Serializable: a list of these travels as an intent extra and inside JavaBean.
             */
            public static class ProlistBean implements java.io.Serializable {
                /**
                 * All seven fields are Strings, which are Serializable themselves, so the default
                 * serialized form of an item covers every field.
                 */
                private String guige1;
                private String guige2;
                /**
                 * Numeric text (Integer.valueOf).
                 */
                private String num;
                private String pic;
                private String price;
                private String proid;
                private String title;

                public String getGuige1() {
                    return guige1;
                }

                public void setGuige1(String guige1) {
                    this.guige1 = guige1;
                }

                public String getGuige2() {
                    return guige2;
                }

                public void setGuige2(String guige2) {
                    this.guige2 = guige2;
                }

                /**
                 * Integer.valueOf("2") gives 2, while null or "2.0" throws NumberFormatException.
                 * With price "9.90", the line total is 19.8 once both values are parsed.
                 */
                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProid() {
                    return proid;
                }

                public void setProid(String proid) {
                    this.proid = proid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
