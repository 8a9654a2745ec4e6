/*
 * Gson type token for CDSMessage<SelectCityBean>; subclassing keeps the full generic type readable
 * at runtime.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.SelectCityBean;

final class CityListType extends TypeToken<CDSMessage<SelectCityBean>> {

}
