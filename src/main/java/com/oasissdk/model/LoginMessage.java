/*
 * A plain bean for the login answer, with one getter and one setter per field and no checks. Unset
 * strings read null and an unset result reads false.
 */
package com.oasissdk.model;

/**
 * The fusion server's answer to login: the fusion account and its urls.
 */
public class LoginMessage {
    private boolean result;
    /**
     * AppConfig keeps statics with matching names (uid, time, gametoken, USERURL, ORDERURL,
     * userName). The tests expect the game's login result to carry the same uid and gametoken as
     * AppConfig.uid and AppConfig.gametoken.
     */
    private String msg, uid, uname, time, gametoken, userurl, orderurl;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGametoken() {
        return gametoken;
    }

    public void setGametoken(String gametoken) {
        this.gametoken = gametoken;
    }

    public String getUserurl() {
        return userurl;
    }

    public void setUserurl(String userurl) {
        this.userurl = userurl;
    }

    public String getOrderurl() {
        return orderurl;
    }

    public void setOrderurl(String orderurl) {
        this.orderurl = orderurl;
    }
}
