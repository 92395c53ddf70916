/*
 * Thrown for the WRONG_DATA_LENGTH status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class WrongDataLengthException extends StatusCodeException {
   public WrongDataLengthException(byte[] statusCode) {
      super(statusCode);
   }
}
