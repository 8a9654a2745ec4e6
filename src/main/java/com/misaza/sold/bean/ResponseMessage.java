/*
 * Holds one response as a code string, a message string and an org.json JSONObject payload, each
 * set and read through plain accessors. It does not implement Serializable.
 */
package com.misaza.sold.bean;

import org.json.JSONObject;

public class ResponseMessage {
    private String code;
    private String message;
    /**
     * The JSONObject is kept by reference, so edits made to it after setInfo are visible through
     * getInfo.
     */
    private JSONObject info;
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public JSONObject getInfo() {
        return info;
    }
    public void setInfo(JSONObject info) {
        this.info = info;
    }
}
