package com.dramevik.deviceagent.hardware;

import java.util.UUID;

import app.util.check.CodeLabelFormatter;
import app.util.check.SizedBytes;

/**
 * Creates random 14-byte secrets from a UUID, with a fixed one-byte prefix.
 */
public class SecretFactory {

  private static final byte[] PREFIX = {0x09};

  public static SizedBytes createSecret() {
    // Without dashes a UUID has 32 hex digits; the first 28, two per byte, give 14 bytes.
    byte[] tmpbuff =
        CodeLabelFormatter.toBytes(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
    return new SizedBytes(PREFIX, 14, tmpbuff);
  }
}
