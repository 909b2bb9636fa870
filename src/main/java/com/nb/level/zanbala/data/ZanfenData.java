package com.nb.level.zanbala.data;

import java.io.Serializable;
import java.util.List;

/**
 * Upgrade centre reply (act=quanyi1): the user's header, the benefits (array1) and the task
 * groups (array2, a list of lists). JavaBean.list9 and ZfrwAdapter use ContentBean by its full
 * name.
 */
public class ZanfenData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Array1Bean> array1;
        private List<List<Array2Bean>> array2;
        private String jibie;
        private String nicheng;
        private String userhead;

        public List<Array1Bean> getArray1() {
            return array1;
        }

        public void setArray1(List<Array1Bean> array1) {
            this.array1 = array1;
        }

        public List<List<Array2Bean>> getArray2() {
            return array2;
        }

        public void setArray2(List<List<Array2Bean>> array2) {
            this.array2 = array2;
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

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public static class Array1Bean {
            private String pic;
            private String txt1;
            private String txt2;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTxt1() {
                return txt1;
            }

            public void setTxt1(String txt1) {
                this.txt1 = txt1;
            }

            public String getTxt2() {
                return txt2;
            }

            public void setTxt2(String txt2) {
                this.txt2 = txt2;
            }
        }

        public static class Array2Bean {
            private List<ContentBean> content;
            private String name;

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * One task: done and needed counts and the percentage (0 to 100).
             * Serializable, as JavaBean holds a list of these.
             */
            public static class ContentBean implements java.io.Serializable {
                private int baifenbi;
                private int complete;
                private String txt;
                private int need;

                public int getBaifenbi() {
                    return baifenbi;
                }

                public void setBaifenbi(int baifenbi) {
                    this.baifenbi = baifenbi;
                }

                public int getComplete() {
                    return complete;
                }

                public void setComplete(int complete) {
                    this.complete = complete;
                }

                public String getTxt() {
                    return txt;
                }

                public void setTxt(String txt) {
                    this.txt = txt;
                }

                public int getNeed() {
                    return need;
                }

                public void setNeed(int need) {
                    this.need = need;
                }
            }
        }
    }
}
