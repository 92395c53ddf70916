/*
 * Thrown for the PARTIAL_SUCCESS status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class PartialSuccessPackageException extends StatusCodeException {
   public PartialSuccessPackageException(byte[] statusCode) {
      super(statusCode);
   }
}
