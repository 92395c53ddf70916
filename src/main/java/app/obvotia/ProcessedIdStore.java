/*
 * Records processed message ids so redelivered messages can be skipped.
 */
package app.obvotia;

public interface ProcessedIdStore {
    boolean contains(final String messageId);
    void add(final String messageId);
}
