/*
 * Models a cart in two parts under DataBean. The list field groups cart lines by shop: each
 * ListBean has a shopname and its own shoplist of ShoplistBean rows. The cnxhlist field is a flat
 * list of CnxhlistBean products. Values such as price, num and kucun are Strings, so arithmetic
 * needs a parse first, and that parse throws on null or non-numeric text. All fields start null,
 * and getters return the stored objects, not copies.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=cartlist: the cart grouped by shop, and the "guess you like" products.
 */
public class CartData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single cart line is reached as getList().get(shop).getShoplist().get(line). For shops
         * [S1 with 2 lines, S2 with 1 line] there are 3 lines in all, and the third is
         * get(1).getShoplist().get(0).
         */
        private List<ListBean> list;
        /**
         * Set independently of list, and its items have no num field, unlike ShoplistBean.
         */
        private List<CnxhlistBean> cnxhlist;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<CnxhlistBean> getCnxhlist() {
            return cnxhlist;
        }

        public void setCnxhlist(List<CnxhlistBean> cnxhlist) {
            this.cnxhlist = cnxhlist;
        }

        /**
         * One shop group: shopname labels it and shoplist holds its lines, so an empty shoplist
         * leaves a named group with no rows.
         */
        public static class ListBean {
            private String shopname;
            private List<ShoplistBean> shoplist;

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public List<ShoplistBean> getShoplist() {
                return shoplist;
            }

            public void setShoplist(List<ShoplistBean> shoplist) {
                this.shoplist = shoplist;
            }

            public static class ShoplistBean {
                /**
                 * id and proid are separate fields. Nothing here links them or checks that they
                 * are unique, so duplicate values are stored as given.
                 */
                private String id;
                private String proid;
                /**
                 * price and num are both text, so a line total needs both parsed: "12.50" and "3"
                 * give 37.5 with Double.parseDouble and Integer.parseInt.
                 */
                private String price;
                private String pic;
                private String num;
                private String title;
                private String types;
                private String guige1;
                /**
                 * Comparing kucun with num needs both parsed, since String.compareTo puts "10"
                 * before "9".
                 */
                private String kucun;
                private String guige2;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProid() {
                    return proid;
                }

                public void setProid(String proid) {
                    this.proid = proid;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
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

                public String getGuige1() {
                    return guige1;
                }

                public void setGuige1(String guige1) {
                    this.guige1 = guige1;
                }

                public String getKucun() {
                    return kucun;
                }

                public void setKucun(String kucun) {
                    this.kucun = kucun;
                }

                public String getGuige2() {
                    return guige2;
                }

                public void setGuige2(String guige2) {
                    this.guige2 = guige2;
                }
            }
        }

        /**
         * A separate type from ShoplistBean even though several field names match, so an item of
         * one type cannot go into a list of the other.
         */
        public static class CnxhlistBean {
            private String proid;
            private String title;
            /**
             * oldprice and price are both text: oldprice "99" minus price "79" gives 20 only after
             * each is parsed.
             */
            private String oldprice;
            private String pic;
            private String price;
            /**
             * biaoshi and yicontent are single strings, and any structure inside them is left for
             * the reader to split.
             */
            private String biaoshi;
            private String yicontent;
            private String kucun;
            private String xiaoliang;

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

            public String getOldprice() {
                return oldprice;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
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

            public String getBiaoshi() {
                return biaoshi;
            }

            public void setBiaoshi(String biaoshi) {
                this.biaoshi = biaoshi;
            }

            public String getYicontent() {
                return yicontent;
            }

            public void setYicontent(String yicontent) {
                this.yicontent = yicontent;
            }

            public String getKucun() {
                return kucun;
            }

            public void setKucun(String kucun) {
                this.kucun = kucun;
            }

            public String getXiaoliang() {
                return xiaoliang;
            }

            public void setXiaoliang(String xiaoliang) {
                this.xiaoliang = xiaoliang;
            }
        }
    }
}
