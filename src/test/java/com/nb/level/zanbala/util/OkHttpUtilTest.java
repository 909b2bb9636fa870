package com.nb.level.zanbala.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.data.ErroData;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class OkHttpUtilTest extends AppTest {
    private String success;
    private String error;

    private final OkHttpUtil.HttpCallback callback = new OkHttpUtil.HttpCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String data) {
            success = data;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }
    };

    @Test
    public void requestReachesTheServerThroughTheSettingAndKeepsItsQuery() {
        new OkHttpUtil(null).get("http://www.shop.example/ajax/ajax.php?act=sms&mobile=13800138000", callback);
        idleUntil(() -> success != null);
        assertTrue(success.contains("loginsms"));
        assertTrue(server.lastSms("13800138000") != null);
    }

    @Test
    public void stateFalseBodyGoesToOnErrorVerbatimButPost4HandsItOver() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "login");
        params.put("mobile", "13800138000");
        new OkHttpUtil(null).post("http://www.shop.example/ajax/ajax.php", params, callback);
        idleUntil(() -> error != null);
        assertNull(success);
        assertEquals("{\"state\":false,\"msg\":\"验证码错误\"}", error);

        error = null;
        new OkHttpUtil(null).post4("http://www.shop.example/ajax/ajax.php", params, callback);
        idleUntil(() -> success != null);
        assertEquals("{\"state\":false,\"msg\":\"验证码错误\"}", success);
        assertNull(error);
    }

    @Test
    public void failedConnectionArrivesAsJson() {
        String url = server.url();
        server.stop();
        new OkHttpUtil(null).get(url + "/ajax/ajax.php?act=sms&mobile=13800138000", callback);
        idleUntil(() -> error != null);
        assertEquals("网络连接失败", new Gson().fromJson(error, ErroData.class).getMsg());
    }
}
