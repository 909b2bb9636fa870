package com.nb.level.zanbala.data;

/**
 * SMS code reply: data holds the token sent back with the code, under the key of the act that
 * sent it (sms: loginsms and regsms, sms2: modsms, bdsms: bdsms).
 */
public class SMSData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String loginsms;
        private String regsms;
        private String modsms;
        private String bdsms;

        public String getLoginsms() {
            return loginsms;
        }

        public void setLoginsms(String loginsms) {
            this.loginsms = loginsms;
        }

        public String getRegsms() {
            return regsms;
        }

        public void setRegsms(String regsms) {
            this.regsms = regsms;
        }

        public String getModsms() {
            return modsms;
        }

        public void setModsms(String modsms) {
            this.modsms = modsms;
        }

        public String getBdsms() {
            return bdsms;
        }

        public void setBdsms(String bdsms) {
            this.bdsms = bdsms;
        }
    }
}
