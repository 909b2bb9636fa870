/*
 * Wraps DataBean.list of ListBean items, each with id, title, content, riqi and a pic list of
 * strings, all unset until a setter runs.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Articles reply: data.list, each with its pics.
 */
public class FaXianData {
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
            private String title;
            private String content;
            /**
             * riqi stays text, and no date parsing happens here.
             */
            private String riqi;
            /**
             * Being a list, pic lets an item have zero, one or many entries. An unset pic is null,
             * not empty, so check it before calling size().
             */
            private List<String> pic;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRiqi() {
                return riqi;
            }

            public void setRiqi(String riqi) {
                this.riqi = riqi;
            }

            /**
             * Returns the stored list itself, so removing a pic through it changes this item.
             */
            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }
        }
    }
}
