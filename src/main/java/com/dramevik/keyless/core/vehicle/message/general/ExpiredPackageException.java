/*
 * Thrown for the EXPIRED status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class ExpiredPackageException extends StatusCodeException {
   public ExpiredPackageException(byte[] statusCode) {
      super(statusCode);
   }
}
