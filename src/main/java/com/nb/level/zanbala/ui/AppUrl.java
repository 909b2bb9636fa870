/*
 * Holds the server endpoint addresses and a mobile-number pattern as public static constants that
 * other classes read directly. Nothing here is computed at runtime.
 */
package com.nb.level.zanbala.ui;

/**
 * 所有接口的链接地址
 */


public class AppUrl {
    public static final String URL = "http://www.api.example/ajax/ajax.php";
    /**
     * FragmentFive posts its "usermain" profile request here. This is the only HTTP endpoint in
     * this class that uses https.
     */
    public static final String URL2 = "https://www.api.example/ajax/ajax2.php";
    /**
     * Uses the ws scheme on port 8282, so it is for a WebSocket connection rather than the form
     * posts made to the other addresses.
     */
    public static final String ws = "ws://www.api.example:8282";

    //微信支付接口
    public static final String URL3 = "http://www.api.example/ajax/wxpay/index.php";
    //拼多多接口
    public static final String URL4 = "http://www.api.example/ajax/pddapi.php";

    //淘宝接口
    public static final String URL5 = "http://www.api.example/ajax/tbapi.php";

    //考拉接口
    public static final String URL6 = "http://www.api.example/ajax/kaolaapi.php";

    //拼多多接口
    public static final String URL7 = "http://www.api.example/ajax/pdd/api.php";

    //唯品会接口
    public static final String URL8 = "http://www.api.example/ajax/wphapi.php";
   /**
    * Anchored at both ends: a three-character prefix from the group, then exactly eight digits.
    * For example, "13812345678" matches as 138 + 12345678.
    */
   public static final String REGEX_MOBILEPHONE="^(100|13[0-9]|15[012356789]|17[0-9]|18[0-9]|19[0-9]|14[0-9]|16[0-9])[0-9]{8}$";//验证手机
}
