/*
 * Declares a single callback method, position, taking no arguments and returning nothing.
 */
package com.misaza.sold.listener;

public interface PromotListener {
    public void position();
}
