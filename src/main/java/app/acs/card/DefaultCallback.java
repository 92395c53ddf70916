/*
 * One shared CallbackHolder.Callback2 instance, exposed as INSTANCE; the class declares nothing
 * else.
 */
package app.acs.card;

import callbacks.CallbackHolder;

public final class DefaultCallback implements CallbackHolder.Callback2 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

}
