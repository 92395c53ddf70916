/*
 * Immutable push provider data, with Gson adapters, that carries an FCM account name and always
 * reports the FCM provider.
 */
package com.dramevik.deviceagent.init;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Gson.TypeAdapters
@Value.Immutable
public interface AbstractFcmPushProviderData extends PushProviderData {

  String fcmAccountName();

  @Override
  default PushProvider name() {
    return PushProvider.FCM;
  }
}
