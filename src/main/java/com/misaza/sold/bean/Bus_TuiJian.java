/*
 * Empty serializable class with no fields or methods, so instances carry no data.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class Bus_TuiJian implements Serializable{

}
