/*
 * Reads and writes long values in the app's private shared preferences file named "optly". The
 * file is opened through the stored context on every call.
 */
package app.scheduling;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferenceStore {

    @NonNull private Context context;

    public PreferenceStore(@NonNull Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("optly", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return context.getSharedPreferences("optly", Context.MODE_PRIVATE).edit();
    }

    public long getLong2(final String key, final long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public void putLong2(final String key, long value) {
        // apply writes to disk in the background, but getLong2 sees the new value right away.
        getEditor().putLong(key, value).apply();
    }
}
