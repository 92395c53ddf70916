/*
 * Thrown for the COMMAND_NOT_ALLOWED status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class CommandNotAllowedException extends StatusCodeException {

   public CommandNotAllowedException(byte[] statusCode) {
      super(statusCode);
   }
}
