/*
 * Static helper that is never instantiated; requireValidUrl parses the string with URL and returns
 * it unchanged, or wraps any parse error in IllegalStateException naming helper.
 */
package io.raltato.internal;

import java.net.URL;

public final class Util {
    private Util() {
    }

    /**
     * @throws IllegalStateException if url is not a valid URL
     */
    public static String requireValidUrl(String helper, String url) {
        try {
            new URL(url);
        } catch (Exception e) {
            throw new IllegalStateException(String.format("The %s must be a valid URL", helper), e);
        }

        return url;
    }

    private static native byte[] nameUUID(byte[] namespace, byte[] name);
}
