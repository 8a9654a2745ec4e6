/*
 * Gson type token for CDSMessage<RemainNumBean>; subclassing keeps the full generic type readable
 * at runtime.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.RemainNumBean;

final class UpdateRemainNumType extends TypeToken<CDSMessage<RemainNumBean>> {

}
