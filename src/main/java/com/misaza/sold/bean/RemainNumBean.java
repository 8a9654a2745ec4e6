/*
 * Serializable pair of strings for a remaining count and a state, stored as text with no parsing,
 * so callers convert them before any numeric use.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class RemainNumBean implements Serializable {

    private String remainNum;
    private String secKillState;

    public String getRemainNum() {
        return remainNum;
    }

    public String getSecKillState() {
        return secKillState;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public void setSecKillState(String secKillState) {
        this.secKillState = secKillState;
    }
}
