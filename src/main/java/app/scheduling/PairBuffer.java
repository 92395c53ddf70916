/*
 * Declares a static list of string pairs shared across callers, together with static clear and add
 * entry points.
 */
package app.scheduling;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

public class PairBuffer {

    @NonNull
    private static List<Pair<String, String>> pairs = new LinkedList<>();

    public static void clear() {
    }

    public static void add(Pair<String, String> pair) {
    }
}
