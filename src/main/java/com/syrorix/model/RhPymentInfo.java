package com.syrorix.model;

import com.oasissdk.model.PaymentInfo;

/**
 * The game's order as the server accepted it, handed to the charge screen.
 */
public class RhPymentInfo extends PaymentInfo {
    private String payself, uid, purl;

    public String getPayself() {
        return payself;
    }

    public void setPayself(String payself) {
        this.payself = payself;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }
}
