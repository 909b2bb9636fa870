/*
 * Models a two-level comment thread: data.list holds top comments, and each top comment carries
 * its own list of replies. The two levels share most fields (id, fxid, content, userhead,
 * usernicheng and a like count nums), but the reply level adds tonicheng for the addressee and is
 * the only level made Serializable. Both levels are mutable holders with no checks, so counts and
 * lists can be changed in place through the setters and the returned lists.
 */
package com.nb.level.zanbala.data;

import java.io.Serializable;
import java.util.List;

/**
 * Comments on a work: data.list holds the top comments, each with its replies in xiajipinglun.
 * JavaBean.list and the reply adapters use XiajipinglunBean by its full name.
 */
public class PinglunData {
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

        /**
         * A top comment: its id, the work's id (fxid), author and like count.
         */
        public static class ListBean {
            /**
             * Kept as a String, so compare ids with equals, not ==.
             */
            private String id;
            private String fxid;
            /**
             * Comment text as given; no trimming or length limit applies here.
             */
            private String content;
            private String userhead;
            private String usernicheng;
            /**
             * Primitive int: an unset count reads 0, and setNums(getNums() + 1) changes only this
             * object.
             */
            private int nums;
            /**
             * Replies of this comment; null until set, and the getter returns the stored list
             * itself, so adding to it changes this comment directly.
             */
            private List<XiajipinglunBean> xiajipinglun;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFxid() {
                return fxid;
            }

            public void setFxid(String fxid) {
                this.fxid = fxid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }

            public String getUsernicheng() {
                return usernicheng;
            }

            public void setUsernicheng(String usernicheng) {
                this.usernicheng = usernicheng;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }

            public List<XiajipinglunBean> getXiajipinglun() {
                return xiajipinglun;
            }

            public void setXiajipinglun(List<XiajipinglunBean> xiajipinglun) {
                this.xiajipinglun = xiajipinglun;
            }

            /**
             * Serializable, as JavaBean holds a list of these.
             */
            public static class XiajipinglunBean implements java.io.Serializable {
                /**
                 * Serialization uses the default form here: every field is a String or an int,
                 * both serializable, so no field blocks writing an instance to a stream. No
                 * serialVersionUID is declared, so adding, removing or retyping a field changes
                 * the computed version, and instances written before the change can no longer be
                 * read back.
                 */
                private String content;
                private String fxid;
                private String id;
                /**
                 * Like count.
                 */
                private int nums;
                /**
                 * Nickname of the user replied to; empty for a plain reply.
                 */
                private String tonicheng;
                private String userhead;
                private String usernicheng;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getFxid() {
                    return fxid;
                }

                public void setFxid(String fxid) {
                    this.fxid = fxid;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getNums() {
                    return nums;
                }

                public void setNums(int nums) {
                    this.nums = nums;
                }

                public String getTonicheng() {
                    return tonicheng;
                }

                public void setTonicheng(String tonicheng) {
                    this.tonicheng = tonicheng;
                }

                public String getUserhead() {
                    return userhead;
                }

                public void setUserhead(String userhead) {
                    this.userhead = userhead;
                }

                public String getUsernicheng() {
                    return usernicheng;
                }

                public void setUsernicheng(String usernicheng) {
                    this.usernicheng = usernicheng;
                }
            }
        }
    }
}
