/*
 * Returns a new StringBuilder that already holds the given text.
 */
package app.keyapi;

public final class TextBuilder {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
