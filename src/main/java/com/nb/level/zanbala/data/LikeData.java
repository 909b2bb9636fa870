/*
 * Models the liked-works reply as a root, one DataBean and one list of ListBean rows. Each row
 * describes a work by its owner, counters, video, one cover and a like flag. The fields are close
 * to JinxuanData's rows, but pic is a single String, there is an int like flag and there are no
 * linked products, so the two row types cannot be swapped.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Works a user liked: data.list; pic is one cover URL.
 */
public class LikeData {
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
            private String userid;
            /**
             * nums and nums2 are strings and must be parsed before any arithmetic.
             */
            private String nums;
            private String nums2;
            private String video;
            /**
             * An int, unlike the String fields, so an unset value reads as 0 instead of null.
             */
            private int isdianzan;
            private String userhead;
            /**
             * A single URL, so code that expects a list of covers has to wrap it.
             */
            private String pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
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

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
