/*
 * A plain bean for the update-check answer, with one getter and one setter per field and no
 * checks.
 */
package com.oasissdk.model;

/**
 * The fusion server's answer to an update check. updatetype "2" is an optional update.
 */
public class UpdateApp {
    private boolean result;
    /**
     * newversion is a Boolean object, not a boolean, so it reads null when the answer leaves it
     * unset. Unboxing it in a condition would then throw NullPointerException.
     */
    private Boolean newversion;
    /**
     * In the tests, updatetype "2" gives a dialog that back dismisses. "1" gives a forced dialog
     * that back leaves showing, and the init listener then hears "update".
     */
    private String msg, updatetype, versionurl, updatecontent;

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

    public Boolean getNewversion() {
        return newversion;
    }

    public void setNewversion(Boolean newversion) {
        this.newversion = newversion;
    }

    public String getUpdatetype() {
        return updatetype;
    }

    public void setUpdatetype(String updatetype) {
        this.updatetype = updatetype;
    }

    public String getVersionurl() {
        return versionurl;
    }

    public void setVersionurl(String versionurl) {
        this.versionurl = versionurl;
    }

    public String getUpdatecontent() {
        return updatecontent;
    }

    public void setUpdatecontent(String updatecontent) {
        this.updatecontent = updatecontent;
    }
}
