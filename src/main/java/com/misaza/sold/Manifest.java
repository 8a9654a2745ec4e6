/*
 * Exposes one permission name as a compile-time constant string.
 */
package com.misaza.sold;

public final class Manifest {
  public static final class permission {
    public static final String GETUI_SERVICE_PERMISSION="getui.permission.GetuiService.com.misaza.sold";
  }
}
