/*
 * Thrown for the CRYPTO_ENGINE_NOT_INITIALIZED status code through its exception provider.
 */
package com.dramevik.keyless.core.vehicle.message.general;

public class CryptoEngineNotInitializedException extends StatusCodeException {

   public CryptoEngineNotInitializedException(byte[] statusCode) {
      super(statusCode);
   }
}
