package com.dramevik.deviceagent.data.broadcast;

/**
 * Types of intents used by the device agent, each with its intent name.
 */
public enum DeviceAgentIntentType {
  KEY_INFO_UPDATE ("deviceAgent.keyInfoUpdate"),
  ACS_REGISTRATION ("deviceAgent.acsRegistration"),
  SYNCHRONIZE ("deviceAgent.synchronize"),
  REFERENCE_TOKEN_REFRESHED ("deviceAgent.referenceTokenRefreshed");

  private final String intentName;

  /**
   * Each constant has a fixed intent name; changing a string changes what getIntentName returns.
   */
  DeviceAgentIntentType(String intentName) {
    this.intentName = intentName;
  }

  public String getIntentName() {
    return intentName;
  }
}
