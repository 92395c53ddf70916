/*
 * Maps Android permission names to integer codes; only INTERNET is put, with 8110.
 */
package app.keyapi;

import android.Manifest;

import java.util.HashMap;

public final class PermissionCodes {

  public static final HashMap<String, Integer> PERMISSION_CODES = new HashMap<>();

  static {
    PERMISSION_CODES.put(Manifest.permission.INTERNET, 8110);
  }
}
