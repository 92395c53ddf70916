/*
 * Thrown for the INVALID_ADDITIONAL_KEY_INFO status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class InvalidAdditionalKeyInfoException extends StatusCodeException {
   public InvalidAdditionalKeyInfoException(byte[] statusCode) {
      super(statusCode);
   }
}
