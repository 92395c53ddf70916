/*
 * Models a status reply as an immutable value: the nested parser turns two raw bytes into a
 * GeneralStatusMessage through StatusCode2.resolve, and the accessors test for success, throw the
 * code's mapped exception, or write the bytes back.
 */
package com.dramevik.keyless.core.vehicle.message.general;

import com.dramevik.keyless.core.data.serialization.Serialization;
import com.dramevik.keyless.core.vehicle.message.TlvMessage;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;

import org.immutables.value.Value;

@Value.Immutable
public abstract class AbstractGeneralStatusMessage implements VehicleMessage, TlvMessage {

   abstract static class GeneralStatusMessageParser implements Serialization.ByteArrayDeserializer<GeneralStatusMessage> {

      @Override
      public GeneralStatusMessage fromByteArrayIfSupported(final byte[] array) {
         // Any length other than 2 yields null rather than an exception; a null array fails on the
         // length read.
         return array.length == 2
            ? GeneralStatusMessage.of(StatusCode2.resolve(array))
            : null;
      }
   }

   @Value.Parameter
   public abstract StatusCode2 statusCode();

   public boolean isSuccess() {
      // StatusCode2 does not override equals, so this is identity, which holds because resolve
      // returns the shared SUCCESS instance for matching bytes.
      return StatusCode2.SUCCESS.equals(statusCode());
   }

   public void throwExceptionIfError() {
      statusCode().throwExceptionIfAvailable();
   }

   @Override
   public byte[] toByteArray() {
      return statusCode().toByteArray();
   }
}
