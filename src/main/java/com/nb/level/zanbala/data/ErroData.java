package com.nb.level.zanbala.data;

/**
 * Failure body {"state":false,"msg":"…"}; login is "1" when the user is not logged in and null
 * otherwise. Screens read msg to show it.
 */
public class ErroData {
    private boolean state;
    private String msg;
    private String login;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
