/*
 * A plain bean for the pay-order answer. The tests expect an accepted order's id to end up in
 * Fgysdk.orderid and in the LD charge request, and a refused order to show a toast and open no
 * charge.
 */
package com.syrorix.model;

/**
 * The fusion server's answer to a pay order.
 */
public class Fgpy {
    private boolean result;
    /**
     * payself, uid and purl have the same names as the extra fields of RhPymentInfo, the order
     * handed to the charge screen.
     */
    private String msg, orderid, payself, uid, purl;

    public boolean isResult() {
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

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPayself() {
        return payself;
    }

    public void setPayself(String payself) {
        this.payself = payself;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPurl() {
        return purl;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }
}
