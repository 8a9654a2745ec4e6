/*
 * Adds a public int id, default 0, to every CarTypeBean field.
 */
package com.misaza.sold.bean;

public class CarTypeBeanNoId extends CarTypeBean {
    public int id;
}
