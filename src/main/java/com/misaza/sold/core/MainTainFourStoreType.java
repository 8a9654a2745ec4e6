/*
 * Gson type token for MainTainFourStore, parsed directly without a CDSMessage wrapper.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.MainTainFourStore;

final class MainTainFourStoreType extends TypeToken<MainTainFourStore> {

}
