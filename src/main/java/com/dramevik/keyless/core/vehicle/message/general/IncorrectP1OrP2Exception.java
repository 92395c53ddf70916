/*
 * Thrown for the INCORRECT_P1_P2 status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class IncorrectP1OrP2Exception extends StatusCodeException {

   public IncorrectP1OrP2Exception(byte[] statusCode) {
      super(statusCode);
   }
}
