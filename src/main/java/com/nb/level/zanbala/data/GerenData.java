/*
 * Holds one user's header under DataBean as three strings and four ints, plus zplist, a list of
 * ZplistBean works. Each work has its own pic list and a glprolist of GlprolistBean products. The
 * int fields read 0 when never set, while every String and List starts null. Getters return the
 * stored objects themselves, so editing a work's nums or a list in place changes this reply.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * A user's home page reply: the user's header fields and data.zplist, the works the user
 * published.
 */
public class GerenData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userid;
        private String usernicheng;
        private String userhead;
        /**
         * huozan, guanzhu and fensi are ints, ready for arithmetic, but a missing value cannot be
         * told apart from 0.
         */
        private int huozan;
        private int guanzhu;
        private int fensi;
        /**
         * An int rather than a boolean: an unset field reads as 0, and any value a reader does not
         * test for falls through its checks.
         */
        private int isguanzhu;
        private List<ZplistBean> zplist;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsernicheng() {
            return usernicheng;
        }

        public void setUsernicheng(String usernicheng) {
            this.usernicheng = usernicheng;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public int getHuozan() {
            return huozan;
        }

        public void setHuozan(int huozan) {
            this.huozan = huozan;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getFensi() {
            return fensi;
        }

        public void setFensi(int fensi) {
            this.fensi = fensi;
        }

        public int getIsguanzhu() {
            return isguanzhu;
        }

        public void setIsguanzhu(int isguanzhu) {
            this.isguanzhu = isguanzhu;
        }

        public List<ZplistBean> getZplist() {
            return zplist;
        }

        public void setZplist(List<ZplistBean> zplist) {
            this.zplist = zplist;
        }

        /**
         * video and pic are separate fields, so a work may carry either, both or neither, and
         * nothing here requires one of them.
         */
        public static class ZplistBean {
            private String id;
            /**
             * Each work keeps its own userhead apart from DataBean.userhead, and nothing here
             * keeps the two equal.
             */
            private String userhead;
            private String video;
            /**
             * isdianzan and nums are separate ints, and setting one leaves the other as it was.
             * Moving isdianzan from 0 to 1 and nums from 5 to 6 takes two setter calls.
             */
            private int isdianzan;
            private int nums;
            private List<String> pic;
            /**
             * Each GlprolistBean here holds pic, price, proid and title as strings, and price
             * needs parsing before any arithmetic.
             */
            private List<GlprolistBean> glprolist;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public int getIsdianzan() {
                return isdianzan;
            }

            public void setIsdianzan(int isdianzan) {
                this.isdianzan = isdianzan;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }

            public List<GlprolistBean> getGlprolist() {
                return glprolist;
            }

            public void setGlprolist(List<GlprolistBean> glprolist) {
                this.glprolist = glprolist;
            }

            public static class GlprolistBean {
                private String pic;
                private String price;
                private String proid;
                private String title;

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
