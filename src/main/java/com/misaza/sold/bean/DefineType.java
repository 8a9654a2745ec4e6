/*
 * Serializable holder for one public int field, type, which defaults to zero.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 存放类型
 */

public class DefineType implements Serializable {
    public int type;
}
