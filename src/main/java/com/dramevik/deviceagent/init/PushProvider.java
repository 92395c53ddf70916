package com.dramevik.deviceagent.init;

/**
 * The push providers the device agent can register with.
 */
public enum PushProvider {
  FCM,
  TENCENT,
  CTP
}
