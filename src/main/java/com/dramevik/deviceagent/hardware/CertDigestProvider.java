package com.dramevik.deviceagent.hardware;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.BootstrappingGuard;
import core.SessionStore;
import core.StatusCode;

/**
 * Provides the certificate digest of the device.
 */
public class CertDigestProvider {

  private final Pattern certDigestPattern;
  private final SessionStore deviceInfo;

  public CertDigestProvider(SessionStore deviceInfo) {
    this.certDigestPattern = Pattern.compile("certDigest://(.*?)@OTDeviceAgent");
    this.deviceInfo = deviceInfo;
  }

  private boolean hasDigest() {
    return !deviceInfo.getDigest().isEmpty();
  }

  private boolean isBlank(String str) {
    return str == null || str.length() == 0;
  }

  public String getCertDigest() {
    String certDigest;
    // If deviceInfo is null, the method returns null.
    if (deviceInfo != null) {
      certDigest = "certDigest://" + deviceInfo.getDigest() + "@OTDeviceAgent";
      final Matcher certDigestMatcher = certDigestPattern.matcher(certDigest);
      // matches() must cover the whole string, so group 1 is the entire digest; a digest
      // containing a line break does not match, and the method returns null.
      if (certDigestMatcher.matches()) {
        if (!isBlank(certDigestMatcher.group(1))) {
          return certDigest;
        }
      }
    }
    return null;
  }

  public BootstrappingGuard<String> getCertDigestResult() {
    if (this.hasDigest()) {
      return BootstrappingGuard.success(deviceInfo.getDigest());
    }

    // Reached when the stored digest is empty; the raw digest is returned without the wrapper.
    return BootstrappingGuard.failure(StatusCode.of(8000));
  }
}
