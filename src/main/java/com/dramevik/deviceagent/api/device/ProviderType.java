/*
 * Enumerates the three device providers: FCM, TENCENT and CTP.
 */
package com.dramevik.deviceagent.api.device;

public enum ProviderType {
    FCM,
    TENCENT,
    CTP
}
