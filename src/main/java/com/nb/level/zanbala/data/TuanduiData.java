/*
 * Maps the team reply onto nested beans: data, then list, then one ListBean per member, each made
 * only of getter and setter pairs. A reply without data or list leaves that level null, so a
 * caller checks each step before it iterates.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Team list reply: data.list holds the invited members.
 */
public class TuanduiData {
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
            /**
             * Every member field is a String, id included, so comparing or sorting on it is
             * text-based; for example, "10" sorts before "9".
             */
            private String id;
            private String jibie;
            private String nicheng;
            /**
             * This is kept as the reply's text, and no date parsing happens here.
             */
            private String riqi;
            /**
             * This is null when the reply omits it, so a row that shows it needs a fallback.
             */
            private String userhead;
            private String username;
            private String xingming;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJibie() {
                return jibie;
            }

            public void setJibie(String jibie) {
                this.jibie = jibie;
            }

            public String getNicheng() {
                return nicheng;
            }

            public void setNicheng(String nicheng) {
                this.nicheng = nicheng;
            }

            public String getRiqi() {
                return riqi;
            }

            public void setRiqi(String riqi) {
                this.riqi = riqi;
            }

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getXingming() {
                return xingming;
            }

            public void setXingming(String xingming) {
                this.xingming = xingming;
            }
        }
    }
}
