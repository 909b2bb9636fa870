/*
 * Holds a list of goods records with the same state, userjibie, yongjinbili and
 * shengjihouyongjinbili fields as KaolaListData, plus is_favorite and a boxed Long lma. Each
 * DataBean keeps most values flat: prices, discount and commission are Strings, times are longs,
 * and ids mix int and String. It groups comments, prepay, store and store-service values into
 * small nested beans. The accessors only store and return, so no price, time or rate is parsed or
 * checked here and callers must convert the Strings themselves.
 */
package com.nb.level.zanbala.data;

import java.util.List;

public class WphSpxqData {
    /**
     * The list reference is stored and handed back without copying; it is null rather than empty
     * when unset.
     */
    private List<DataBean> data;
    /**
     * A String, not a boolean, so callers compare text; it is null when unset.
     */
    private String is_favorite;
    /**
     * Boxed Long, so getLma returns null when never set, and unboxing that into a long throws
     * NullPointerException.
     */
    private Long lma;
    private String shengjihouyongjinbili;
    private boolean state;
    /**
     * A String here, whereas KaolaListData keeps userjibie as an int.
     */
    private String userjibie;
    private String yongjinbili;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods record; goodsId is a String while brandId, categoryId and the cat ids are ints, so
     * ids cannot be compared across those fields without conversion.
     */
    public static class DataBean {
        private int brandId;
        private String brandLogoFull;
        private String brandName;
        private String brandStoreSn;
        /**
         * cat1stId/cat1stName and cat2ndId/cat2ndName are set separately from
         * categoryId/categoryName, and nothing keeps the pairs consistent with each other.
         */
        private int cat1stId;
        private String cat1stName;
        private int cat2ndId;
        private String cat2ndName;
        private int categoryId;
        private String categoryName;
        private CommentsInfoBean commentsInfo;
        private String destUrl;
        /**
         * discount, marketPrice and vipPrice are Strings, so arithmetic such as a price difference
         * needs parsing first, and Double.parseDouble throws on null or non-numeric text.
         */
        private String discount;
        private String goodsId;
        private String goodsMainPicture;
        private String goodsName;
        private String goodsThumbUrl;
        /**
         * An int with no range check; 0 when unset.
         */
        private int haiTao;
        private String marketPrice;
        private PrepayInfoBean prepayInfo;
        /**
         * saleStockStatus, sourceType and status are ints taken as given, each 0 when unset.
         */
        private int saleStockStatus;
        /**
         * The four time fields are primitive longs, so they read 0 when unset; no unit and no
         * ordering between start and end is enforced here.
         */
        private long schemeEndTime;
        private long schemeStartTime;
        private long sellTimeFrom;
        private long sellTimeTo;
        private int sourceType;
        private int status;
        private StoreInfoBean storeInfo;
        private StoreServiceCapabilityBean storeServiceCapability;
        private String vipPrice;
        /**
         * Carousel and detail pictures are two separate lists, stored and returned by reference.
         */
        private List<String> goodsCarouselPictures;
        private List<String> goodsDetailPictures;

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        /**
         * Reads the commissionRate field declared just below; where a field sits in the class body
         * does not change its use.
         */
        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        /**
         * A String, unlike the double commissionRate in KaolaListData's CommissionInfoBean.
         */
        private String commissionRate;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getHaiTao() {
            return haiTao;
        }

        public void setHaiTao(int haiTao) {
            this.haiTao = haiTao;
        }

        public PrepayInfoBean getPrepayInfo() {
            return prepayInfo;
        }

        public void setPrepayInfo(PrepayInfoBean prepayInfo) {
            this.prepayInfo = prepayInfo;
        }

        public String getCat2ndName() {
            return cat2ndName;
        }

        public void setCat2ndName(String cat2ndName) {
            this.cat2ndName = cat2ndName;
        }

        public String getCat1stName() {
            return cat1stName;
        }

        public void setCat1stName(String cat1stName) {
            this.cat1stName = cat1stName;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        /**
         * Reads commission, declared below its setter; it is a String kept apart from
         * commissionRate, so neither is worked out from the other.
         */
        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        private String commission;

        public int getCat1stId() {
            return cat1stId;
        }

        public void setCat1stId(int cat1stId) {
            this.cat1stId = cat1stId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }


        public StoreServiceCapabilityBean getStoreServiceCapability() {
            return storeServiceCapability;
        }

        public void setStoreServiceCapability(StoreServiceCapabilityBean storeServiceCapability) {
            this.storeServiceCapability = storeServiceCapability;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandLogoFull() {
            return brandLogoFull;
        }

        public void setBrandLogoFull(String brandLogoFull) {
            this.brandLogoFull = brandLogoFull;
        }

        public String getBrandStoreSn() {
            return brandStoreSn;
        }

        public void setBrandStoreSn(String brandStoreSn) {
            this.brandStoreSn = brandStoreSn;
        }

        public long getSellTimeFrom() {
            return sellTimeFrom;
        }

        public void setSellTimeFrom(long sellTimeFrom) {
            this.sellTimeFrom = sellTimeFrom;
        }

        public long getSchemeStartTime() {
            return schemeStartTime;
        }

        public void setSchemeStartTime(long schemeStartTime) {
            this.schemeStartTime = schemeStartTime;
        }

        public CommentsInfoBean getCommentsInfo() {
            return commentsInfo;
        }

        public void setCommentsInfo(CommentsInfoBean commentsInfo) {
            this.commentsInfo = commentsInfo;
        }


        public int getSaleStockStatus() {
            return saleStockStatus;
        }

        public void setSaleStockStatus(int saleStockStatus) {
            this.saleStockStatus = saleStockStatus;
        }

        public long getSchemeEndTime() {
            return schemeEndTime;
        }

        public void setSchemeEndTime(long schemeEndTime) {
            this.schemeEndTime = schemeEndTime;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public long getSellTimeTo() {
            return sellTimeTo;
        }

        public void setSellTimeTo(long sellTimeTo) {
            this.sellTimeTo = sellTimeTo;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getGoodsThumbUrl() {
            return goodsThumbUrl;
        }

        public void setGoodsThumbUrl(String goodsThumbUrl) {
            this.goodsThumbUrl = goodsThumbUrl;
        }

        public int getCat2ndId() {
            return cat2ndId;
        }

        public void setCat2ndId(int cat2ndId) {
            this.cat2ndId = cat2ndId;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public String getGoodsMainPicture() {
            return goodsMainPicture;
        }

        public void setGoodsMainPicture(String goodsMainPicture) {
            this.goodsMainPicture = goodsMainPicture;
        }

        public String getDestUrl() {
            return destUrl;
        }

        public void setDestUrl(String destUrl) {
            this.destUrl = destUrl;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getGoodsCarouselPictures() {
            return goodsCarouselPictures;
        }

        public void setGoodsCarouselPictures(List<String> goodsCarouselPictures) {
            this.goodsCarouselPictures = goodsCarouselPictures;
        }

        public List<String> getGoodsDetailPictures() {
            return goodsDetailPictures;
        }

        public void setGoodsDetailPictures(List<String> goodsDetailPictures) {
            this.goodsDetailPictures = goodsDetailPictures;
        }


        /**
         * storeId is a String, so store ids are compared as text.
         */
        public static class StoreInfoBean {
            private String storeId;
            private String storeName;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }
        }

        /**
         * comments is an int while goodCommentsShare is a String, so the share is not computed
         * from comments here.
         */
        public static class CommentsInfoBean {
            private int comments;
            private String goodCommentsShare;

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public String getGoodCommentsShare() {
                return goodCommentsShare;
            }

            public void setGoodCommentsShare(String goodCommentsShare) {
                this.goodCommentsShare = goodCommentsShare;
            }
        }

        /**
         * storeRankRate and storeScore are both Strings with no numeric check.
         */
        public static class StoreServiceCapabilityBean {
            private String storeRankRate;
            private String storeScore;

            public String getStoreScore() {
                return storeScore;
            }

            public void setStoreScore(String storeScore) {
                this.storeScore = storeScore;
            }

            public String getStoreRankRate() {
                return storeRankRate;
            }

            public void setStoreRankRate(String storeRankRate) {
                this.storeRankRate = storeRankRate;
            }
        }

        /**
         * An int, not a boolean, and it reads 0 when unset.
         */
        public static class PrepayInfoBean {
            private int isPrepay;

            public int getIsPrepay() {
                return isPrepay;
            }

            public void setIsPrepay(int isPrepay) {
                this.isPrepay = isPrepay;
            }
        }
    }
}
