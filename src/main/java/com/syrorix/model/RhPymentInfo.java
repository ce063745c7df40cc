package com.syrorix.model;

/**
 * A pay order as the server accepted it, handed to the charge screen.
 */
public class RhPymentInfo {
    private String payself, uid, billno, agent, amount, extrainfo, istest, roleid, rolelevel,
            rolename, serverid, subject, purl;

    public String getPayself() {
        return payself;
    }

    public void setPayself(String payself) {
        this.payself = payself;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExtrainfo() {
        return extrainfo;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }
}
