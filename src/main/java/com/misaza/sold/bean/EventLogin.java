/*
 * Carries a userId and an int isFromPassword flag, set by the constructor.
 */
package com.misaza.sold.bean;

public class EventLogin {
    public int isFromPassword = 0;
    public int userId;

    public EventLogin(int isFromPassword, int userId) {
        this.isFromPassword = isFromPassword;
        this.userId = userId;
    }
}
