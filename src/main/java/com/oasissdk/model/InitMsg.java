/*
 * A plain bean for the init answer: each field has a getter and a setter, and nothing is checked.
 * An unset result reads false and unset strings read null.
 */
package com.oasissdk.model;

/**
 * The fusion server's answer to init: the session and the service contacts.
 */
public class InitMsg {
    /**
     * Because it is false unless set, an answer that never sets it reads as refused.
     */
    private boolean result;
    private String sessid, token, qq, phone;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getSessid() {
        return sessid;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
