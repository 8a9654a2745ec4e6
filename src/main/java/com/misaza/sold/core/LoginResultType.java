/*
 * Gson type token for a CDSMessage carrying a LoginResult payload.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.LoginResult;

final class LoginResultType extends TypeToken<CDSMessage<LoginResult>> {

}
