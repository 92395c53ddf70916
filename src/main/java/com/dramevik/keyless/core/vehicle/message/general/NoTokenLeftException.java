/*
 * Thrown for the NO_CRYPTO_TOKEN status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class NoTokenLeftException extends StatusCodeException {
   public NoTokenLeftException(byte[] statusCode) {
      super(statusCode);
   }
}
