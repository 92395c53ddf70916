/*
 * Maps two-byte status words to shared constants, each optionally paired with a factory for the
 * StatusCodeException subclass it raises. resolve matches incoming bytes against the values list
 * and falls back to a fresh unknown code, and throwExceptionIfAvailable then throws whatever that
 * factory builds. Bytes are copied on the way in and on the way out, so an instance's bytes never
 * change after construction.
 */
package com.dramevik.keyless.core.vehicle.message.general;

import app.bytes.ByteUtils;
import function.ExceptionProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StatusCode2 {

   /**
    * Constants built without a provider, this one and the next two, never throw from
    * throwExceptionIfAvailable.
    */
   public static final StatusCode2 SUCCESS = new StatusCode2(0x9000);
   public static final StatusCode2 INS_NOT_SUPPORTED = new StatusCode2(0x6D00);
   public static final StatusCode2 FILE_NOT_FOUND = new StatusCode2(0x6A82);
   public static final StatusCode2 INCORRECT_P1_P2 = new StatusCode2(0x6A86, code -> new IncorrectP1OrP2Exception(code.bytes));
   public static final StatusCode2 WRONG_DATA_LENGTH = new StatusCode2(0x6700, code -> new WrongDataLengthException(code.bytes));
   public static final StatusCode2 SW_DATA_INVALID = new StatusCode2(0x6984, code -> new InvalidDataException(code.bytes));
   public static final StatusCode2 COMMAND_NOT_ALLOWED = new StatusCode2(0x6986, code -> new CommandNotAllowedException(code.bytes));
   public static final StatusCode2 UNKNOWN_ERROR = new StatusCode2(0x6F00, code -> new UnknownStatusException(code.bytes));
   public static final StatusCode2 NO_CRYPTO_TOKEN = new StatusCode2(0x6F01, code -> new NoTokenLeftException(code.bytes));
   public static final StatusCode2 CRYPTO_ENGINE_NOT_INITIALIZED = new StatusCode2(0x6F02, code -> new CryptoEngineNotInitializedException(code.bytes));
   public static final StatusCode2 EXPIRED = new StatusCode2(0x6F03, code -> new ExpiredPackageException(code.bytes));
   public static final StatusCode2 INVALID_ADDITIONAL_KEY_INFO = new StatusCode2(0x6F04, code -> new InvalidAdditionalKeyInfoException(code.bytes));
   public static final StatusCode2 PARTIAL_SUCCESS = new StatusCode2(0x6F05, code -> new PartialSuccessPackageException(code.bytes));

   /**
    * resolve searches only this list, so a new constant left out of it resolves as an unknown code
    * instead.
    */
   private static final List<StatusCode2> values = Collections.unmodifiableList(Arrays.asList(
      SUCCESS,
      INS_NOT_SUPPORTED,
      FILE_NOT_FOUND,
      SW_DATA_INVALID,
      NO_CRYPTO_TOKEN,
      CRYPTO_ENGINE_NOT_INITIALIZED,
      EXPIRED,
      INVALID_ADDITIONAL_KEY_INFO,
      UNKNOWN_ERROR,
      INCORRECT_P1_P2,
      WRONG_DATA_LENGTH,
      COMMAND_NOT_ALLOWED,
      PARTIAL_SUCCESS
   ));

   private byte[] bytes;
   private ExceptionProvider<StatusCode2, RuntimeException> exceptionProvider;

   private StatusCode2(byte[] bytes, ExceptionProvider<StatusCode2, RuntimeException> exceptionProvider) {
      // Copied so later writes to the caller's array cannot change the resolved code.
      this.bytes = bytes.clone();
      this.exceptionProvider = exceptionProvider;
   }

   private StatusCode2(int statusCode) {
      // The short cast keeps the low 16 bits: 0x9000 becomes -28672 with the same bit pattern.
      this.bytes = ByteUtils.sh2b((short) statusCode);
   }

   private StatusCode2(int statusCode, ExceptionProvider<StatusCode2, RuntimeException> exceptionProvider) {
      this(statusCode);
      this.exceptionProvider = exceptionProvider;
   }

   public static StatusCode2 resolve(byte[] bytes) {
      for (StatusCode2 code : values) {
         if (Arrays.equals(code.bytes, bytes)) {
            return code;
         }
      }

      // Unmatched bytes get a new instance that throws UnknownStatusException; since equals is not
      // overridden, it is never equal to any constant.
      return new StatusCode2(bytes, code -> new UnknownStatusException(code.bytes));
   }

   public void throwExceptionIfAvailable() {
      if (exceptionProvider != null) {
         throw exceptionProvider.apply(this);
      }
   }

   public byte[] toByteArray() {
      // Returns a copy, so callers cannot alter the shared constants' bytes.
      return bytes.clone();
   }

   @Override
   public String toString() {
      return "StatusCode{" +
         "bytes=" + ByteUtils.b2h(bytes) +
         '}';
   }
}
