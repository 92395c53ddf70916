package runtime;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * SharedPreferences wrapper for simple string storage.
 */
public class PrefsStore {
  /**
   * Shares its file with the identity in KeystoreCrypto, so clearAll removes that too.
   */
  private final SharedPreferences prefs;

  public PrefsStore(Context context) {
    this.prefs = AppUtils.getPrefs(context);
  }

  /**
   * Delete all the stored preferences
   */
  public void clearAll() {
    SharedPreferences.Editor editor = prefs.edit();
    // All removals go into one editor and are applied together.
    for (String key : prefs.getAll().keySet()) {
      editor.remove(key);
    }
    editor.apply();
  }

  /**
   * Get a value from the preferences
   *
   * @return a string or null if not exists
   */
  @Nullable
  public String getValue(String key) {
    return prefs.getString(key, null);
  }

  /**
   * Save a value into the preferences, or remove it if the value is null
   * @param key A storage key
   * @param val The value to store
   */
  public void setValue(String key, @Nullable String val) {
    SharedPreferences.Editor editor = prefs.edit();
    // A null value removes the key, so getValue then returns null.
    if (val == null) {
      editor.remove(key);
    } else {
      editor.putString(key, val);
    }
    editor.apply();
  }
}
