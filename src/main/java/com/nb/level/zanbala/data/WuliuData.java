/*
 * Maps the trace reply onto data, then list, then one ListBean per step; the beans only carry
 * values, and the list keeps the order in which the reply sends it.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=wuliu: a parcel's trace, newest first; each step has its text and time.
 */
public class WuliuData {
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
             * Both values are plain text taken as sent; time is not parsed, so sorting by it
             * compares strings.
             */
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
