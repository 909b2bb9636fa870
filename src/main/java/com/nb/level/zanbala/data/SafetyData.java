/*
 * Holds a login result as two strings under data; a caller must read getData(), which is null
 * until set, before reaching the id and token.
 */
package com.nb.level.zanbala.data;

/**
 * Login reply: data holds the user's id and login token.
 */
public class SafetyData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        /**
         * Kept as plain text in memory, with no masking.
         */
        private String token;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
