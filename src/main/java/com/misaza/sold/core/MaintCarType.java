/*
 * Gson type token for CDSMessage<RecommendMainTain>; subclassing keeps the full generic type
 * readable at runtime.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.RecommendMainTain;

final class MaintCarType extends TypeToken<CDSMessage<RecommendMainTain>> {

}
