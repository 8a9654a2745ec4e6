/*
 * Gson type token for MainTainProject, parsed directly without a CDSMessage wrapper.
 */
package com.misaza.sold.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.sold.bean.MainTainProject;

final class MainTainProjectType extends TypeToken<MainTainProject> {

}
