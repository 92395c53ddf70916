// Stand-in for the sign-in SDK's (org.forgerock.android.auth) callback registry: the type name a callback class
// carries in a node (its simple class name).
package org.forgerock.android.auth.callback;

public final class CallbackFactory {
    private static final CallbackFactory INSTANCE = new CallbackFactory();

    private CallbackFactory() {
    }

    public static CallbackFactory getInstance() {
        return INSTANCE;
    }

    public String getType(Class<? extends Callback> clazz) {
        return clazz.getSimpleName();
    }
}
