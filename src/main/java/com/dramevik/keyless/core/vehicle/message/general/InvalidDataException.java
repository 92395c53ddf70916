/*
 * Thrown for the SW_DATA_INVALID status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class InvalidDataException extends StatusCodeException {
   public InvalidDataException(byte[] statusCode) {
      super(statusCode);
   }
}
