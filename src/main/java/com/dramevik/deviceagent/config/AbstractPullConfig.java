/*
 * Immutables generates PullConfig and its Gson adapter from these four pull-timing settings, each
 * one required by the builder.
 */
package com.dramevik.deviceagent.config;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Value.Immutable
@Gson.TypeAdapters
public interface AbstractPullConfig {
    int installationIntervalSeconds();

    int deactivationIntervalSeconds();

    int periodicIntervalMinutes();

    boolean periodicOn();

}
