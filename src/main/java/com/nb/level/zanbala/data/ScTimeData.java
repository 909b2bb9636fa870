/*
 * Holds the list of flash-sale time slots as plain beans. A reader walks getData().getList(), and
 * each level is null until set.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of act=yiclass: the flash-sale time slots, sj1 and sj2 being whole hours.
 */
public class ScTimeData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when unset. The getter returns this same list, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String classname;
            /**
             * sj1 and sj2 are text. Integer.parseInt("10") gives 10, while "10:00", empty text or
             * null throws NumberFormatException, so check them before parsing.
             */
            private String sj1;
            private String sj2;
            private String classid;

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getSj1() {
                return sj1;
            }

            public void setSj1(String sj1) {
                this.sj1 = sj1;
            }

            public String getSj2() {
                return sj2;
            }

            public void setSj2(String sj2) {
                this.sj2 = sj2;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }
        }
    }
}
