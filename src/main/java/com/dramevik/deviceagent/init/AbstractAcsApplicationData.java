/*
 * Immutables builds the immutable value type from this interface and runs the check on each built
 * instance, so an empty appId fails construction.
 */
package com.dramevik.deviceagent.init;

import androidx.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface AbstractAcsApplicationData {

  String appId();

  String certHash();

  @Nullable
  Long cloudProjectNumber();

  String packageName();

  @Value.Check
  default void validateAppId() {
    if (appId().isEmpty()) {
      throw new IllegalStateException("appId must not be empty");
    }
  }
}
