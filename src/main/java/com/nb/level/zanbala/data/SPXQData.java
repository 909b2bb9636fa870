/*
 * Holds one product page: four top-level strings carry the user's level and commission rates
 * beside data, which holds the product itself. The product splits into text fields, image lists
 * (zhutu, xiangqingtu), a video, spec definitions in guige, priced spec rows in guigearray and
 * reviews in pl. Prices and counts come as text on the guigearray rows. No class checks or copies
 * anything: lists may be null and getters return the stored references.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=prodetail: one own mall product with its specs and reviews, and the user's level and commission rates.
 */
public class SPXQData {
    /**
     * All four values are text; any computation with the rates needs parsing first, and a null one
     * makes Double.parseDouble throw NullPointerException.
     */
    private String shengjihouyongjinbili;
    private String yongjinbili;
    private String fenxiangzhuanbili;
    /**
     * User level as text; compare it with equals, since == on strings compares references.
     */
    private String userjibie;
    private DataBean data;

    public String getShengjihouyongjinbili() {
        return shengjihouyongjinbili;
    }

    public void setShengjihouyongjinbili(String shengjihouyongjinbili) {
        this.shengjihouyongjinbili = shengjihouyongjinbili;
    }

    public String getYongjinbili() {
        return yongjinbili;
    }

    public void setYongjinbili(String yongjinbili) {
        this.yongjinbili = yongjinbili;
    }

    public String getFenxiangzhuanbili() {
        return fenxiangzhuanbili;
    }

    public void setFenxiangzhuanbili(String fenxiangzhuanbili) {
        this.fenxiangzhuanbili = fenxiangzhuanbili;
    }

    public String getUserjibie() {
        return userjibie;
    }

    public void setUserjibie(String userjibie) {
        this.userjibie = userjibie;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * guige lists spec names with their values, while guigearray lists rows carrying spec
         * values; the two lists are set independently, so nothing here keeps them consistent.
         */
        private List<GuigeBean> guige;
        private List<GuigearrayBean> guigearray;
        private String content;
        /**
         * Sales count as text, shown as given; it needs parsing before it can be compared.
         */
        private String xiaoliang;
        /**
         * 1 when the user keeps the product as a favourite.
         */
        private int is_favorite;
        /**
         * Detail images here and main images in zhutu: each is a list of URL strings and is null
         * until set.
         */
        private List<String> xiangqingtu;
        private String goumaixuzhi;
        /**
         * Reviews embedded in the product reply; PlBean has the fields of PingjiaData.ListBean
         * minus username but is a separate class, so a change to one review class does not carry
         * over to the other.
         */
        private List<PlBean> pl;
        private String video;
        private List<String> zhutu;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GuigeBean> getGuige() {
            return guige;
        }

        public void setGuige(List<GuigeBean> guige) {
            this.guige = guige;
        }

        public List<GuigearrayBean> getGuigearray() {
            return guigearray;
        }

        public void setGuigearray(List<GuigearrayBean> guigearray) {
            this.guigearray = guigearray;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getXiaoliang() {
            return xiaoliang;
        }

        public void setXiaoliang(String xiaoliang) {
            this.xiaoliang = xiaoliang;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        /**
         * Changes only this object; any other record of the favourite state is untouched.
         */
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public List<String> getXiangqingtu() {
            return xiangqingtu;
        }

        public void setXiangqingtu(List<String> xiangqingtu) {
            this.xiangqingtu = xiangqingtu;
        }

        public String getGoumaixuzhi() {
            return goumaixuzhi;
        }

        public void setGoumaixuzhi(String goumaixuzhi) {
            this.goumaixuzhi = goumaixuzhi;
        }

        public List<PlBean> getPl() {
            return pl;
        }

        public void setPl(List<PlBean> pl) {
            this.pl = pl;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public List<String> getZhutu() {
            return zhutu;
        }

        public void setZhutu(List<String> zhutu) {
            this.zhutu = zhutu;
        }

        public static class GuigeBean {
            private String guigename;
            /**
             * The values offered for this spec, in list order; nothing ties selectedItem to this
             * list, as setSelectedItem accepts any string.
             */
            private List<String> guigezhi;
            /**
             * The value chosen on screen; not part of the reply.
             */
            private String selectedItem;

            public String getGuigename() {
                return guigename;
            }

            public void setGuigename(String guigename) {
                this.guigename = guigename;
            }

            public List<String> getGuigezhi() {
                return guigezhi;
            }

            public void setGuigezhi(List<String> guigezhi) {
                this.guigezhi = guigezhi;
            }

            public String getSelectedItem() {
                return selectedItem;
            }

            public void setSelectedItem(String selectedItem) {
                this.selectedItem = selectedItem;
            }
        }

        /**
         * Each row carries two spec values, guige1 and guige2, with its own price, sellPrice,
         * count, pic, profile and chaxunziduan, all as text.
         */
        public static class GuigearrayBean {
            private String profile;
            private String count;
            /**
             * price and sellPrice are both strings; parse them before comparing, since in string
             * order "10" comes before "9".
             */
            private String price;
            private String sellPrice;
            private String chaxunziduan;
            private String pic;
            /**
             * Either may be null when unset, so compare with Objects.equals rather than calling
             * equals on the field.
             */
            private String guige1;
            private String guige2;

            public String getProfile() {
                return profile;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getChaxunziduan() {
                return chaxunziduan;
            }

            public void setChaxunziduan(String chaxunziduan) {
                this.chaxunziduan = chaxunziduan;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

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
        }

        public static class PlBean {
            private String nicheng;
            private String addtime;
            /**
             * Rating as text, like the other review fields; parse it before arithmetic.
             */
            private String star;
            private String content;
            /**
             * Review pictures as URL strings; null until set.
             */
            private List<String> pic;
            private String userhead;

            public String getNicheng() {
                return nicheng;
            }

            public void setNicheng(String nicheng) {
                this.nicheng = nicheng;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }
        }
    }
}
