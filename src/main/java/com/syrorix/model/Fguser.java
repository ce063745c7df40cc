package com.syrorix.model;

/**
 * The channel account that the LD login screen returned: its uid and sign.
 */
public class Fguser {
    private String uid, token;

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
