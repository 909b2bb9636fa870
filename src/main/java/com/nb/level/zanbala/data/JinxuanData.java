/*
 * Models a list of published works. The root wraps a DataBean whose single list holds ListBean
 * rows. Each row nests its cover picture URLs as plain strings and its linked products as
 * GlprolistBean entries. Every value, including the counters and prices, is kept as a String
 * exactly as set, so any parsing or formatting is left to the code that reads it.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Published works (videos) reply: data.list, each with its cover pics and linked products.
 */
public class JinxuanData {
    /**
     * Null until set, and every read of the works list goes through this.
     */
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
            private String id;
            private String userhead;
            private String userid;
            private String video;
            /**
             * nums and nums2 are strings, so they must be parsed before any arithmetic; compared
             * as text, "9" sorts after "10".
             */
            private String nums;
            private String nums2;
            /**
             * A list of URLs, unlike LikeData, whose pic is a single String, so a row of one type
             * cannot be read as the other.
             */
            private List<String> pic;
            /**
             * Null when never set, so check it before iterating or indexing the linked products.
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

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public String getNums2() {
                return nums2;
            }

            public void setNums2(String nums2) {
                this.nums2 = nums2;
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
                private String proid;
                private String pic;
                /**
                 * A String, so it can be shown as set but must be parsed before any sum or
                 * comparison.
                 */
                private String price;
                private String title;

                public String getProid() {
                    return proid;
                }

                public void setProid(String proid) {
                    this.proid = proid;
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
