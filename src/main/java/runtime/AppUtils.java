/*
 * Reads the host app's manifest meta-data bundle and opens its private shared-preferences file,
 * which feature flags, key storage and value storage build on.
 */
package runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Utility functions for working with things amongst the host app
 */
public class AppUtils {
  public static Bundle getMetaData(Context context) {
    final String packageName = context.getPackageName();
    ApplicationInfo info;
    try {
      info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      // The checked lookup failure is rethrown unchecked, so callers need no throws clause.
      throw new RuntimeException(e);
    }
    // metaData is null when the manifest declares no meta-data entries.
    return info.metaData;
  }

  public static SharedPreferences getPrefs(Context context) {
    // Every caller shares this one file name, so all keys live in the same store.
    return context.getSharedPreferences("io-digital-key.prefs", Context.MODE_PRIVATE);
  }
}
