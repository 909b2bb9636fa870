/*
 * Holds the promotion-link reply, where the values sit two data levels deep. getData() returns a
 * DataBeanX, whose getData() returns the DataBean with model and password_simple. Both levels are
 * null until set, so a reader checks each one before reading the strings.
 */
package com.nb.level.zanbala.data;

/**
 * Reply of tbapi act=Getgoodspromurl: the promotion link (model) and the Taobao password text
 * (password_simple).
 */
public class TaobaoUrlData {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Adds the inner data level and has no other fields of its own.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String model;
            private String password_simple;

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPassword_simple() {
                return password_simple;
            }

            public void setPassword_simple(String password_simple) {
                this.password_simple = password_simple;
            }
        }
    }
}
