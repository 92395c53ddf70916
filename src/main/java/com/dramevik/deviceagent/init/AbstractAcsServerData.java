/*
 * Immutable server settings whose check step appends a missing trailing slash to wspUrl, so "x"
 * becomes "x/".
 */
package com.dramevik.deviceagent.init;

import org.immutables.value.Value;

@Value.Immutable
public interface AbstractAcsServerData {

    String wspUrl();

    @Value.Check
    default AbstractAcsServerData validateUrl() {
      // The copy's withWspUrl validates again, but the slash is now present, so the check returns
      // it unchanged.
      if (!wspUrl().endsWith("/")) {
        return AcsServerData.copyOf(this).withWspUrl(wspUrl() + "/");
      }
      return this;
    }
}
