/*
 * Holds a parsed item-detail reply as plain getter and setter pairs with no logic of its own. The
 * reply's top-level fields sit on the outer class, and the item is three levels down in
 * data.results.n_tbk_item. No field carries @SerializedName, so each field name must match its
 * JSON key exactly, underscores included, or the value stays at its default. A caller reaches the
 * item through getData(), getResults() and getN_tbk_item(), and any of these steps can be null
 * when the reply lacks that level.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Reply of tbapi act=Getgoodsdetail: the Taobao item with the user's commission shares, level,
 * favourite flag and invite code (lma).
 */
public class TbSpxqData {
    /**
     * Commission shares are kept as String, so a caller must parse them before doing arithmetic
     * and must handle null when the key is absent.
     */
    private String yongjinbili;
    private String shengjihouyongjinbili;
    private String userjibie;
    /**
     * This flag is a String rather than a boolean, so a caller compares it as text.
     */
    private String is_favorite;
    /**
     * This is a boxed Long, so a missing key gives null, and auto-unboxing that null into a long
     * throws NullPointerException.
     */
    private Long lma;
    private DataBean data;

    public String getYongjinbili() {
        return yongjinbili;
    }

    public void setYongjinbili(String yongjinbili) {
        this.yongjinbili = yongjinbili;
    }

    public String getShengjihouyongjinbili() {
        return shengjihouyongjinbili;
    }

    public void setShengjihouyongjinbili(String shengjihouyongjinbili) {
        this.shengjihouyongjinbili = shengjihouyongjinbili;
    }

    public String getUserjibie() {
        return userjibie;
    }

    public void setUserjibie(String userjibie) {
        this.userjibie = userjibie;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public Long getLma() {
        return lma;
    }

    public void setLma(Long lma) {
        this.lma = lma;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ResultsBean results;

        public ResultsBean getResults() {
            return results;
        }

        public void setResults(ResultsBean results) {
            this.results = results;
        }

        public static class ResultsBean {
            /**
             * The reply holds a list even for one item, so a caller picks an element, and an empty
             * or null list has none.
             */
            private List<NTbkItemBean> n_tbk_item;

            public List<NTbkItemBean> getN_tbk_item() {
                return n_tbk_item;
            }

            public void setN_tbk_item(List<NTbkItemBean> n_tbk_item) {
                this.n_tbk_item = n_tbk_item;
            }

            public static class NTbkItemBean {
                private String title;
                /**
                 * The price is text and must be parsed before computing with it.
                 */
                private String zk_final_price;
                private String nick;
                /**
                 * This is a primitive int, so a missing volume reads as 0 rather than null, unlike
                 * the boxed presale times below.
                 */
                private int volume;
                private String pict_url;
                /**
                 * These are boxed so that a reply without these keys leaves both times null.
                 */
                private Long presale_start_time;
                private Long presale_end_time;
                /**
                 * The image URLs come wrapped in an object whose only key is string, so the list
                 * is reached as getSmall_images().getString().
                 */
                private SmallImagesBean small_images;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getZk_final_price() {
                    return zk_final_price;
                }

                public void setZk_final_price(String zk_final_price) {
                    this.zk_final_price = zk_final_price;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public int getVolume() {
                    return volume;
                }

                public void setVolume(int volume) {
                    this.volume = volume;
                }

                public String getPict_url() {
                    return pict_url;
                }

                public void setPict_url(String pict_url) {
                    this.pict_url = pict_url;
                }

                public Long getPresale_start_time() {
                    return presale_start_time;
                }

                public void setPresale_start_time(Long presale_start_time) {
                    this.presale_start_time = presale_start_time;
                }

                public Long getPresale_end_time() {
                    return presale_end_time;
                }

                public void setPresale_end_time(Long presale_end_time) {
                    this.presale_end_time = presale_end_time;
                }

                public SmallImagesBean getSmall_images() {
                    return small_images;
                }

                public void setSmall_images(SmallImagesBean small_images) {
                    this.small_images = small_images;
                }

                public static class SmallImagesBean {
                    private List<String> string;

                    public List<String> getString() {
                        return string;
                    }

                    public void setString(List<String> string) {
                        this.string = string;
                    }
                }
            }
        }
    }
}
