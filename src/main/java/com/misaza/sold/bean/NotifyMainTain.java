/*
 * Carries one int index, set at construction and publicly writable afterward.
 */
package com.misaza.sold.bean;

public class NotifyMainTain {
    public int index;
    public NotifyMainTain(int index){
        this.index = index;
    }
}
