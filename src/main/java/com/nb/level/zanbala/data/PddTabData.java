package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Category tabs of a platform (Getfenlei of tbapi, pddapi, kaolaapi and wphapi: name and apiurl,
 * the category id its page lists) and the search tabs (index_set1: title).
 */
public class PddTabData {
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
            private String name;
            private String apiurl;
            private String title;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getApiurl() {
                return apiurl;
            }

            public void setApiurl(String apiurl) {
                this.apiurl = apiurl;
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
