/*
 * Holds DataBean.orderlist, a list of lists of OrderlistBean, where each order is a flat set of
 * nine strings with no nested products. Nothing is converted: amounts, times, quantities and the
 * pingtai code stay text, so every numeric use needs a parse that throws on null or non-numeric
 * values.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of pddapi act=Getmyqtorder: the user's rebate orders on the shopping platforms, grouped in
 * lists. order_amount is in fen and order_create_time in Unix seconds, both as text; pingtai is
 * the platform code (1 PDD, 2 Taobao, 3 JD).
 */
public class DingdanData2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Uses the same two-index shape as the mall orders: the number of orders is the sum of the
         * inner sizes, so [[a, b], [c]] gives 3.
         */
        private List<List<OrderlistBean>> orderlist;

        public List<List<OrderlistBean>> getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(List<List<OrderlistBean>> orderlist) {
            this.orderlist = orderlist;
        }

        public static class OrderlistBean {
            private String goods_name;
            private String goods_thumbnail_url;
            /**
             * As fen, "1990" parsed and divided by 100.0 gives 19.90, while integer division 1990
             * / 100 drops the fraction and gives 19.
             */
            private String order_amount;
            /**
             * java.util.Date takes milliseconds, so the seconds value must be parsed as long and
             * multiplied by 1000. In int arithmetic, 1600000000 * 1000 overflows past
             * Integer.MAX_VALUE.
             */
            private String order_create_time;
            private String order_sn;
            private String order_status_desc;
            private String yongjin;
            /**
             * goods_quantity is text, unlike the int counts in other replies, so it must be parsed
             * before use.
             */
            private String goods_quantity;
            /**
             * Held as text, and equals matches only the exact code string, so "1" and " 1" differ.
             */
            private String pingtai;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_thumbnail_url() {
                return goods_thumbnail_url;
            }

            public void setGoods_thumbnail_url(String goods_thumbnail_url) {
                this.goods_thumbnail_url = goods_thumbnail_url;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getOrder_create_time() {
                return order_create_time;
            }

            public void setOrder_create_time(String order_create_time) {
                this.order_create_time = order_create_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_status_desc() {
                return order_status_desc;
            }

            public void setOrder_status_desc(String order_status_desc) {
                this.order_status_desc = order_status_desc;
            }

            public String getYongjin() {
                return yongjin;
            }

            public void setYongjin(String yongjin) {
                this.yongjin = yongjin;
            }

            public String getGoods_quantity() {
                return goods_quantity;
            }

            public void setGoods_quantity(String goods_quantity) {
                this.goods_quantity = goods_quantity;
            }

            public String getPingtai() {
                return pingtai;
            }

            public void setPingtai(String pingtai) {
                this.pingtai = pingtai;
            }
        }
    }
}
