/*
 * Holds the storage, notification server, broadcast sender and cert-digest provider built during
 * agent setup; only the last two have getters.
 */
package com.dramevik.deviceagent;

import com.dramevik.deviceagent.hardware.CertDigestProvider;

import lombok.Builder;
import lombok.Getter;

@Builder
public final class DAContext {

  private storage.KeyValueStorage storage;
  private notificationserver.NotificationServer notificationServer;
  @Getter
  private sdk.ConfigProvider broadcastSender;
  @Getter
  private CertDigestProvider hardwareManager;
}
