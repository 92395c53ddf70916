/*
 * Immutable start-up configuration, with Gson adapters, that holds four service URLs, the push
 * provider and the ACS data. The style strips the Abstract prefix, so the generated class is
 * DeviceAgentInitialisationData. The check step adds a missing trailing slash to a URL by
 * returning a modified copy.
 */
package com.dramevik.deviceagent.init;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Gson.TypeAdapters
@Value.Immutable
@Value.Style(typeAbstract = "Abstract*", typeImmutable = "*")
public interface AbstractDeviceAgentInitialisationData {

  String backendUrl();

  String notificationServerUrl();

  String analyticsUrl();

  String cmmsUrl();

  PushProviderData pushProvider();

  AcsData acs();

  @Value.Check
  default AbstractDeviceAgentInitialisationData validateUrls() {
    if (!backendUrl().endsWith("/")) {
      return DeviceAgentInitialisationData.copyOf(this).withBackendUrl(backendUrl() + "/");
    }
    if (!notificationServerUrl().endsWith("/")) {
      return DeviceAgentInitialisationData.copyOf(this)
              .withNotificationServerUrl(notificationServerUrl() + "/");
    }
    if (!analyticsUrl().endsWith("/")) {
      return DeviceAgentInitialisationData.copyOf(this).withAnalyticsUrl(analyticsUrl() + "/");
    }
    if (!cmmsUrl().endsWith("/")) {
      return DeviceAgentInitialisationData.copyOf(this).withCmmsUrl(cmmsUrl() + "/");
    }
    return this;
  }

}
