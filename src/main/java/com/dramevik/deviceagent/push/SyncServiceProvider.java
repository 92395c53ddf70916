package com.dramevik.deviceagent.push;

import java.util.function.Supplier;

/**
 * A {@code SyncServiceProvider} drives push based synchronization.
 */
public interface SyncServiceProvider {

    /**
     * Sets the condition for synchronization.
     * @param condition the synchronization condition.
     */
    void setSyncCondition(Supplier<Boolean> condition);

    /**
     * Handles the given operation.
     * @param operation the operation to handle.
     */
    void handleOperation(Operation operation);

    /**
     * Operations handled by the provider.
     */
    enum Operation {

        /**
         * Values passed to handleOperation; each provider implementation decides what each one
         * triggers.
         */
        INSTALL,

        DEACTIVATE

    }
}
