/*
 * Base for every status exception here; the message carries the status bytes as formatted by
 * ByteUtils.b2h.
 */
package com.dramevik.keyless.core.vehicle.message.general;

import app.bytes.ByteUtils;

public class StatusCodeException extends RuntimeException {
   public StatusCodeException(byte[] statusCode) {
      super("Provided code: " + ByteUtils.b2h(statusCode));
   }
}
