package com.dramevik.deviceagent.init;

/**
 * The push provider part of the initialisation data; each kind names its provider.
 */
public interface PushProviderData {

  PushProvider name();
}
