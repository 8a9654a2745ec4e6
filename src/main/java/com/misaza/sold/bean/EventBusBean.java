/*
 * Holds one message string, set once through the constructor.
 */
package com.misaza.sold.bean;

public class EventBusBean {

    private String msg;

    public EventBusBean(String msg) {
        this.msg = msg;
    }
}
