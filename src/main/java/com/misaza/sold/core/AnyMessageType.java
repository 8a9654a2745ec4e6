/*
 * Gson type token for a CDSMessage whose payload type stays open.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.CDSMessage;

final class AnyMessageType extends TypeToken<CDSMessage<?>>{

}
