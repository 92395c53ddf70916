/*
 * Immutable push provider data, with Gson adapters, that has no attributes and always names CTP.
 */
package com.dramevik.deviceagent.init;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Gson.TypeAdapters
@Value.Immutable
public interface AbstractCtpPushProviderData extends PushProviderData {
  @Override
  default PushProvider name() {
    return PushProvider.CTP;
  }
}
