/*
 * One Gson, created at class load, is returned to every getGson caller.
 */
package json;

import com.google.gson.Gson;

/**
 * One shared Gson instance.
 */
public final class GsonFactory {

    private static final Gson GSON = new Gson();

    private GsonFactory() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
