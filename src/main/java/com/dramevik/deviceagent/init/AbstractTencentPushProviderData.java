/*
 * Immutable push provider data, with Gson adapters, that carries a Tencent account name and always
 * reports the TENCENT provider.
 */
package com.dramevik.deviceagent.init;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Gson.TypeAdapters
@Value.Immutable
public interface AbstractTencentPushProviderData extends PushProviderData {

  String tencentAccountName();

  @Override
  default PushProvider name() {
    return PushProvider.TENCENT;
  }
}
