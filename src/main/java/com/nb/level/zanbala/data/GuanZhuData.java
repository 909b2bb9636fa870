/*
 * Models a follow-list reply as a root that holds one DataBean, which holds two lists of the same
 * ListBean row type. Callers go through getData, then getList or getCailist, and read each row's
 * fields. Nothing here checks or fills a value, so any level left unset stays null and callers
 * must test each step before going deeper.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Follows (or fans) of a user: data.list, and data.cailist the suggested users; isguanzhu is 1
 * when the viewer follows that user.
 */
public class GuanZhuData {
    /**
     * Null until setData is called, so any read of either list has to check this first.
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
        /**
         * Uses the same ListBean as list, so one row layout and one way of reading it serve both
         * the follows and the suggested users.
         */
        private List<ListBean> cailist;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getCailist() {
            return cailist;
        }

        public void setCailist(List<ListBean> cailist) {
            this.cailist = cailist;
        }

        public static class ListBean {
            private String id;
            private String userhead;
            private String userid;
            private String usernicheng;
            /**
             * An int, unlike the String fields beside it, so an unset value is 0 instead of null,
             * and 0 is not the value 1 that marks a followed user.
             */
            private int isguanzhu;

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

            public String getUsernicheng() {
                return usernicheng;
            }

            public void setUsernicheng(String usernicheng) {
                this.usernicheng = usernicheng;
            }

            public int getIsguanzhu() {
                return isguanzhu;
            }

            public void setIsguanzhu(int isguanzhu) {
                this.isguanzhu = isguanzhu;
            }
        }
    }
}
