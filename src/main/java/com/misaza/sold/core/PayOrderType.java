/*
 * Gson type token for CDSMessage<PayInfomation>, keeping the generic type readable at runtime.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.PayInfomation;

final class PayOrderType extends TypeToken<CDSMessage<PayInfomation>> {

}
