/*
 * Serializable holder for one InFo_BusAll value, supplied by the one-argument constructor or
 * setInfoMap and returned by getInfoMap.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/*
 * bean 示例

 *
 */


public class Bus_Info implements Serializable{
	
private InFo_BusAll infoMap;
	
	
	public InFo_BusAll getInfoMap() {
	return infoMap;
}
public void setInfoMap(InFo_BusAll infoMap) {
	this.infoMap = infoMap;
}
	public Bus_Info(){}
	public Bus_Info(InFo_BusAll infoMap) {
		super();
		this.infoMap = infoMap;
	}

}
