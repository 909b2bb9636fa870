/*
 * Holds a Taobao goods list reply: the user's state, level and commission rates at the top, and
 * the goods in data.result_list.map_data. A reader checks state, then goes through getData(),
 * getResult_list() and getMap_data() and reads each entry; every object level is null until set.
 * Field types are mixed: prices, rates and coupon dates are text, coupon amount, remaining count
 * and volume are ints, and item_id is a boxed Long. Each type needs its own handling before use.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Taobao goods list reply (tbapi.php Getgoods, the searches and the "you may like" lists): the
 * user's commission rates and level at the top, the goods in data.result_list.map_data.
 */
public class TaobaoListData {
    private DataBean data;
    private String shengjihouyongjinbili;
    /**
     * state is a primitive boolean, so an unset value reads as false and looks the same as a reply
     * that reported failure.
     */
    private boolean state;
    /**
     * The user's level; callers copy it into an int slot.
     */
    private int userjibie;
    /**
     * Commission rates are numeric text.
     */
    private String yongjinbili;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getShengjihouyongjinbili() {
        return shengjihouyongjinbili;
    }

    public void setShengjihouyongjinbili(String shengjihouyongjinbili) {
        this.shengjihouyongjinbili = shengjihouyongjinbili;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getUserjibie() {
        return userjibie;
    }

    public void setUserjibie(int userjibie) {
        this.userjibie = userjibie;
    }

    public String getYongjinbili() {
        return yongjinbili;
    }

    public void setYongjinbili(String yongjinbili) {
        this.yongjinbili = yongjinbili;
    }

    public static class DataBean {
        private Result_listBean result_list;

        public Result_listBean getResult_list() {
            return result_list;
        }

        public void setResult_list(Result_listBean result_list) {
            this.result_list = result_list;
        }

        public static class Result_listBean {
            /**
             * Returned as stored, not copied. It is null when unset, which a reader must tell
             * apart from an empty list.
             */
            private List<Map_dataBean> map_data;

            public List<Map_dataBean> getMap_data() {
                return map_data;
            }

            public void setMap_data(List<Map_dataBean> map_data) {
                this.map_data = map_data;
            }

            public static class Map_dataBean {
                /**
                 * Numeric text, like the prices zk_final_price and reserve_price.
                 */
                private String commission_rate;
                /**
                 * coupon_amount is an int while the prices are text, so finding a price after the
                 * coupon means parsing the price first. For example, Double.parseDouble("39.90") -
                 * 10 gives 29.9, and BigDecimal avoids binary rounding in longer sums.
                 */
                private int coupon_amount;
                private String coupon_click_url;
                /**
                 * Coupon dates as text.
                 */
                private String coupon_end_time;
                /**
                 * coupon_remain_count and volume are primitive ints that read as 0 when unset. A 0
                 * therefore cannot tell an empty coupon stock from a missing value.
                 */
                private int coupon_remain_count;
                private String coupon_share_url;
                /**
                 * The start and end dates are text, so compare them after parsing. Comparing them
                 * as strings only orders them correctly when both have the same fixed-width
                 * layout.
                 */
                private String coupon_start_time;
                /**
                 * Boxed: null when absent.
                 */
                private Long item_id;
                /**
                 * short_title and title are set independently, so either can be null while the
                 * other is not.
                 */
                private String pict_url;
                private String reserve_price;
                private String short_title;
                private String title;
                private int volume;
                private String zk_final_price;

                public String getCommission_rate() {
                    return commission_rate;
                }

                public void setCommission_rate(String commission_rate) {
                    this.commission_rate = commission_rate;
                }

                public int getCoupon_amount() {
                    return coupon_amount;
                }

                public void setCoupon_amount(int coupon_amount) {
                    this.coupon_amount = coupon_amount;
                }

                public String getCoupon_click_url() {
                    return coupon_click_url;
                }

                public void setCoupon_click_url(String coupon_click_url) {
                    this.coupon_click_url = coupon_click_url;
                }

                public String getCoupon_end_time() {
                    return coupon_end_time;
                }

                public void setCoupon_end_time(String coupon_end_time) {
                    this.coupon_end_time = coupon_end_time;
                }

                public int getCoupon_remain_count() {
                    return coupon_remain_count;
                }

                public void setCoupon_remain_count(int coupon_remain_count) {
                    this.coupon_remain_count = coupon_remain_count;
                }

                public String getCoupon_share_url() {
                    return coupon_share_url;
                }

                public void setCoupon_share_url(String coupon_share_url) {
                    this.coupon_share_url = coupon_share_url;
                }

                public String getCoupon_start_time() {
                    return coupon_start_time;
                }

                public void setCoupon_start_time(String coupon_start_time) {
                    this.coupon_start_time = coupon_start_time;
                }

                /**
                 * Assigning this to a long unboxes it and throws NullPointerException when item_id
                 * is null. String.valueOf instead turns a null into the text "null".
                 */
                public Long getItem_id() {
                    return item_id;
                }

                public void setItem_id(Long item_id) {
                    this.item_id = item_id;
                }

                public String getPict_url() {
                    return pict_url;
                }

                public void setPict_url(String pict_url) {
                    this.pict_url = pict_url;
                }

                public String getReserve_price() {
                    return reserve_price;
                }

                public void setReserve_price(String reserve_price) {
                    this.reserve_price = reserve_price;
                }

                public String getShort_title() {
                    return short_title;
                }

                public void setShort_title(String short_title) {
                    this.short_title = short_title;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getVolume() {
                    return volume;
                }

                public void setVolume(int volume) {
                    this.volume = volume;
                }

                public String getZk_final_price() {
                    return zk_final_price;
                }

                public void setZk_final_price(String zk_final_price) {
                    this.zk_final_price = zk_final_price;
                }
            }
        }
    }
}
