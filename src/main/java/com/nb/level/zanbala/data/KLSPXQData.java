/*
 * A mutable data tree: the top level carries a Long, is_favorite as a String, a boolean state,
 * four further strings and a list of DataBean entries. Each DataBean groups one item's details
 * into separate nested holders for activity, base information, commission, links and prices, plus
 * an int id and a list of categories. Every class only stores and returns values through plain
 * getters and setters, with no validation, copying or computed values. Reading a nested value
 * means walking getData, then one entry, then the relevant holder, and any of these may be null if
 * never set.
 */
package com.nb.level.zanbala.data;

import java.util.List;

/**
 * Does not implement Serializable, unlike JavaBean in the same package, so Java object
 * serialization cannot write it as declared.
 */
public class KLSPXQData {

    /**
     * A boxed Long, so it reads back as null when unset rather than 0, and unboxing that null
     * throws NullPointerException.
     */
    private Long lma;
    /**
     * Kept as a String rather than a boolean, unlike state below, so any text, including null or
     * empty, is stored unchanged; compare it by string value.
     */
    private String is_favorite;
    /**
     * A primitive boolean, so an unset state reads false and cannot be told apart from an explicit
     * false.
     */
    private boolean state;
    /**
     * These strings are stored verbatim, and no number or URL parsing happens here, so any
     * conversion and its failure handling belong to the caller.
     */
    private String yongjinbili;
    private String userjibie;
    private String shengjihouyongjinbili;
    private String laqikaolaurl;
    /**
     * Each entry is one DataBean. The list reference is stored and returned as is, so an empty
     * list, a null list and a populated one all pass through unchanged.
     */
    private List<DataBean> data;


    public Long getLma() {
        return lma;
    }

    public void setLma(Long lma) {
        this.lma = lma;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getYongjinbili() {
        return yongjinbili;
    }

    public void setYongjinbili(String yongjinbili) {
        this.yongjinbili = yongjinbili;
    }

    public String getUserjibie() {
        return userjibie;
    }

    public void setUserjibie(String userjibie) {
        this.userjibie = userjibie;
    }

    public String getShengjihouyongjinbili() {
        return shengjihouyongjinbili;
    }

    public void setShengjihouyongjinbili(String shengjihouyongjinbili) {
        this.shengjihouyongjinbili = shengjihouyongjinbili;
    }

    public String getLaqikaolaurl() {
        return laqikaolaurl;
    }

    public void setLaqikaolaurl(String laqikaolaurl) {
        this.laqikaolaurl = laqikaolaurl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds five single nested holders, an int id and a list of categories. Each is held by
     * reference and stays null until set, except goodsId, which defaults to 0.
     */
    public static class DataBean {

        private ActivityInfoBean activityInfo;
        private BaseInfoBean baseInfo;
        private CommissionInfoBean commissionInfo;
        /**
         * A primitive int, so an absent id reads as 0, and values beyond the int range cannot be
         * held here.
         */
        private int goodsId;
        private LinkInfoBean linkInfo;
        private PriceInfoBean priceInfo;
        private List<CategoryInfoBean> categoryInfo;


        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(ActivityInfoBean activityInfo) {
            this.activityInfo = activityInfo;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public CommissionInfoBean getCommissionInfo() {
            return commissionInfo;
        }

        public void setCommissionInfo(CommissionInfoBean commissionInfo) {
            this.commissionInfo = commissionInfo;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public LinkInfoBean getLinkInfo() {
            return linkInfo;
        }

        public void setLinkInfo(LinkInfoBean linkInfo) {
            this.linkInfo = linkInfo;
        }

        public PriceInfoBean getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(PriceInfoBean priceInfo) {
            this.priceInfo = priceInfo;
        }

        public List<CategoryInfoBean> getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        /**
         * noPostage is an int, not a boolean, so any integer can be stored and an unset value
         * reads 0; activityLable is stored as given.
         */
        public static class ActivityInfoBean {

            private String activityLable;
            private int noPostage;

            public String getActivityLable() {
                return activityLable;
            }

            public void setActivityLable(String activityLable) {
                this.activityLable = activityLable;
            }

            public int getNoPostage() {
                return noPostage;
            }

            public void setNoPostage(int noPostage) {
                this.noPostage = noPostage;
            }
        }

        /**
         * Name and title strings sit beside six int fields and the two string lists detailImgList
         * and imageList. The ints default to 0 and the lists to null, and no int is checked
         * against a set of allowed values.
         */
        public static class BaseInfoBean {

            private String brandCountryName;
            private String brandName;
            private String goodsSubTitle;
            private String goodsTitle;
            private int groupBuyGoods;
            private int importType;
            private int interPurch;
            private int onlineStatus;
            private int self;
            private int store;
            /**
             * Both lists are stored by reference, so callers that edit a returned list edit this
             * holder's list too.
             */
            private List<String> detailImgList;
            private List<String> imageList;


            public String getBrandCountryName() {
                return brandCountryName;
            }

            public void setBrandCountryName(String brandCountryName) {
                this.brandCountryName = brandCountryName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getGoodsSubTitle() {
                return goodsSubTitle;
            }

            public void setGoodsSubTitle(String goodsSubTitle) {
                this.goodsSubTitle = goodsSubTitle;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public int getGroupBuyGoods() {
                return groupBuyGoods;
            }

            public void setGroupBuyGoods(int groupBuyGoods) {
                this.groupBuyGoods = groupBuyGoods;
            }

            public int getImportType() {
                return importType;
            }

            public void setImportType(int importType) {
                this.importType = importType;
            }

            public int getInterPurch() {
                return interPurch;
            }

            public void setInterPurch(int interPurch) {
                this.interPurch = interPurch;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public int getSelf() {
                return self;
            }

            public void setSelf(int self) {
                this.self = self;
            }

            public int getStore() {
                return store;
            }

            public void setStore(int store) {
                this.store = store;
            }

            public List<String> getDetailImgList() {
                return detailImgList;
            }

            public void setDetailImgList(List<String> detailImgList) {
                this.detailImgList = detailImgList;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }
        }

        /**
         * commissionRate is a primitive double, so unlike the boxed prices in PriceInfoBean it
         * reads 0.0 when unset, never null.
         */
        public static class CommissionInfoBean {

            private double commissionRate;
            /**
             * startTime and endTime are plain strings with no format enforced, so comparing them
             * as times requires parsing by the caller.
             */
            private String endTime;
            private int expireType;
            private String startTime;

            public double getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(double commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getExpireType() {
                return expireType;
            }

            public void setExpireType(int expireType) {
                this.expireType = expireType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }

        /**
         * Five URL strings held independently; none is built from another, and null or empty
         * values are kept as given.
         */
        public static class LinkInfoBean {

            private String goodsDetailUrl;
            private String goodsPCUrl;
            private String miniShareUrl;
            private String shareUrl;
            private String shortShareUrl;

            public String getGoodsDetailUrl() {
                return goodsDetailUrl;
            }

            public void setGoodsDetailUrl(String goodsDetailUrl) {
                this.goodsDetailUrl = goodsDetailUrl;
            }

            public String getGoodsPCUrl() {
                return goodsPCUrl;
            }

            public void setGoodsPCUrl(String goodsPCUrl) {
                this.goodsPCUrl = goodsPCUrl;
            }

            public String getMiniShareUrl() {
                return miniShareUrl;
            }

            public void setMiniShareUrl(String miniShareUrl) {
                this.miniShareUrl = miniShareUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShortShareUrl() {
                return shortShareUrl;
            }

            public void setShortShareUrl(String shortShareUrl) {
                this.shortShareUrl = shortShareUrl;
            }
        }

        /**
         * All four prices are boxed Double, so each may be null when unset, and arithmetic on them
         * needs a null check first or unboxing throws NullPointerException. No relation between
         * the four is enforced. For example, with currentPrice 10.0 and memberCurrentPrice 8.0,
         * memberPriceSpread keeps whatever value was last set, not a computed 2.0.
         */
        public static class PriceInfoBean {

            private Double currentPrice;
            private Double marketPrice;
            private Double memberCurrentPrice;
            private Double memberPriceSpread;

            public Double getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(Double currentPrice) {
                this.currentPrice = currentPrice;
            }

            public Double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(Double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public Double getMemberCurrentPrice() {
                return memberCurrentPrice;
            }

            public void setMemberCurrentPrice(Double memberCurrentPrice) {
                this.memberCurrentPrice = memberCurrentPrice;
            }

            public Double getMemberPriceSpread() {
                return memberPriceSpread;
            }

            public void setMemberPriceSpread(Double memberPriceSpread) {
                this.memberPriceSpread = memberPriceSpread;
            }
        }

        /**
         * Each entry pairs an int id with a name and an int level. Entries keep list order with
         * duplicates allowed, and nothing ties level values to positions in the list.
         */
        public static class CategoryInfoBean {

            private int categoryId;
            private String categoryName;
            private int level;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
