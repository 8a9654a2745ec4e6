/*
 * Gson type token capturing CDSMessage wrapping ActivitiesBean for generic-aware parsing.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.ActivitiesBean;
import com.misaza.sold.bean.CDSMessage;

final class ActivitiesType extends TypeToken<CDSMessage<ActivitiesBean>> {

}
