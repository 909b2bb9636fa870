/*
 * Holds a list of goods records together with a boolean state, an int userjibie and two String
 * fields, yongjinbili and shengjihouyongjinbili. All of these are set and read through plain
 * accessors, with no checks or conversion. Each record in data is a DataBean that groups its
 * values into nested beans for activity, base, commission, link, price and category values, next
 * to an int goodsId. Every getter returns exactly what its setter last stored, so unset object
 * fields read as null and unset primitives as 0 or false. Callers walking data must therefore
 * check each nested bean for null before reading from it.
 */
package com.nb.level.zanbala.data;

import java.util.List;

public class KaolaListData {
    /**
     * Kept as a String, so any numeric use needs parsing by the caller; it is null until
     * setShengjihouyongjinbili is called.
     */
    private String shengjihouyongjinbili;
    /**
     * Primitive, so it reads false when never set; a false here cannot by itself tell an unset
     * value from an explicit false.
     */
    private boolean state;
    /**
     * An int here, while WphSpxqData keeps a field of the same name as a String, so code shared
     * between the two cannot read both the same way.
     */
    private int userjibie;
    /**
     * Same handling as shengjihouyongjinbili: a raw String with no parsing, null when unset.
     */
    private String yongjinbili;

    /**
     * The list reference is stored and returned as is, so edits made through getData change this
     * object's list; it is null, not empty, when never set.
     */
    private List<DataBean> data;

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

    public int getUserjibie() {
        return userjibie;
    }

    public void setUserjibie(int userjibie) {
        this.userjibie = userjibie;
    }

    public String getShengjihouyongjinbili() {
        return shengjihouyongjinbili;
    }

    public void setShengjihouyongjinbili(String shengjihouyongjinbili) {
        this.shengjihouyongjinbili = shengjihouyongjinbili;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods record; only goodsId is a primitive, and each of the other fields is a nested bean
     * or a list that may be null.
     */
    public static class DataBean {
        private ActivityInfoBean activityInfo;

        private BaseInfoBean baseInfo;

        private CommissionInfoBean commissionInfo;
        /**
         * Reads 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int goodsId;

        private LinkInfoBean linkInfo;

        private PriceInfoBean priceInfo;
        /**
         * A list of CategoryInfoBean, each with its own level, so one record can carry several
         * category entries in whatever order the setter was given.
         */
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
         * Activity values for a record; the accessors repeat the spelling activityLable, so
         * renaming the field means renaming getActivityLable and setActivityLable with it.
         */
        public static class ActivityInfoBean {
            private String activityLable;
            /**
             * An int, not a boolean, so callers compare it against specific values; it reads 0
             * when unset.
             */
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
         * Text, int fields and two image lists for one record; the ints are primitives and so read
         * 0 when absent.
         */
        public static class BaseInfoBean {
            private String brandCountryName;
            private String brandName;
            private String goodsSubTitle;
            private String goodsTitle;
            /**
             * groupBuyGoods through store are plain ints with no range check, so any value set is
             * kept as given.
             */
            private int groupBuyGoods;
            private int importType;
            private int interPurch;
            private int onlineStatus;
            private int self;
            private int store;
            /**
             * detailImgList and imageList are separate lists that are never merged or copied here,
             * and either may be null.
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
         * commissionRate is a primitive double while startTime and endTime stay Strings; no date
         * parsing or comparison happens in this class.
         */
        public static class CommissionInfoBean {
            /**
             * Reads 0.0 when unset, so a zero rate and a missing rate look the same.
             */
            private double commissionRate;
            private String endTime;
            /**
             * An int with no meaning enforced here; it reads 0 when unset.
             */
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
         * Four link strings kept side by side; none is derived from another, so each must be set
         * on its own.
         */
        public static class LinkInfoBean {
            private String goodsDetailUrl;
            private String goodsPCUrl;
            private String miniShareUrl;
            private String shareUrl;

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
        }

        /**
         * Unlike the other nested beans, prices use boxed Double, so each getter can return null;
         * unboxing a null, as in double p = getCurrentPrice(), throws NullPointerException.
         */
        public static class PriceInfoBean {
            private Double currentPrice;
            private Double marketPrice;
            private Double memberCurrentPrice;
            /**
             * memberPriceSpread is stored, not computed, so it is not kept in step with
             * currentPrice or memberCurrentPrice; setting one price leaves the others unchanged.
             */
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
         * One category entry; categoryId and level are ints that read 0 when unset, and
         * categoryName reads null.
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
