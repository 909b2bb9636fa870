package com.nb.level.zanbala.data;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay reply of wxpay/index.php: the fields of a PayReq at the top level, with no data
 * wrapper. Read by the two order confirmation screens, the order list row and the order detail.
 */
public class WXData {
    private String appid;
    private String noncestr;
    /**
     * The key "package" is a Java keyword, so the field takes another name.
     */
    @SerializedName("package")
    private String packageX;
    private String oldsign;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Seconds; callers turn it into text with + "".
     */
    private int timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getOldsign() {
        return oldsign;
    }

    public void setOldsign(String oldsign) {
        this.oldsign = oldsign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
