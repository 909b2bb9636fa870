/*
 * Models the customer service reply. The root wraps a DataBean with two lists of different row
 * types: ListBean for preset questions and List2Bean for the user's messages. Only ListBean
 * implements Serializable, so only preset questions can travel inside other serialized objects.
 * All fields are strings stored without checks, and unset ones are null.
 */
package com.nb.level.zanbala.data;

import java.io.Serializable;
import java.util.List;

/**
 * Customer service reply: data.list holds the preset questions, data.list2 the user's messages
 * with the answers. JavaBean.list5 uses ListBean by its full name.
 */
public class KefuData {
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
         * Message rows have a different shape from the question rows, so the two lists cannot
         * share one element type.
         */
        private List<List2Bean> list2;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<List2Bean> getList2() {
            return list2;
        }

        public void setList2(List<List2Bean> list2) {
            this.list2 = list2;
        }

        /**
         * Serializable, as JavaBean holds a list of these.
         */
        public static class ListBean implements java.io.Serializable {
            private String content;
            private String id;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class List2Bean {
            private String addtime;
            private String content;
            /**
             * The reply text and its time sit in their own fields beside content and addtime, so
             * one row carries both the message and its answer.
             */
            private String huifu;
            private String huifutime;
            private String id;
            /**
             * Picture URLs joined by "|"; split by the reader, so never null.
             */
            private String pic;
            private String tel;
            private String title;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHuifu() {
                return huifu;
            }

            public void setHuifu(String huifu) {
                this.huifu = huifu;
            }

            public String getHuifutime() {
                return huifutime;
            }

            public void setHuifutime(String huifutime) {
                this.huifutime = huifutime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            /**
             * No check here enforces the non-null rule stated on the field, so every caller of
             * this setter must keep to it; a value of two URLs joined by one bar gives two entries
             * when the reader splits it.
             */
            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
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
