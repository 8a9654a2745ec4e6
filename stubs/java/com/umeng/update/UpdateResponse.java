/*
 * Stand-in for the Umeng update SDK (com.umeng.update, not served by any registry): the update description the
 * listener receives. The stand-in never reports an update, so it carries nothing.
 */
package com.umeng.update;

public class UpdateResponse {
}
