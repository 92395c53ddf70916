/*
 * Thrown for UNKNOWN_ERROR and for any bytes resolve does not match.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class UnknownStatusException extends StatusCodeException {
   public UnknownStatusException(byte[] statusCode) {
      super(statusCode);
   }
}
