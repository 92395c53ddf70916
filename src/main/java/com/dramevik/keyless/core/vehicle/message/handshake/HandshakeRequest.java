/*
 * Models the handshake command as an immutable APDU and reads it back from raw bytes. Its payload
 * is a TLV list of protocol version, device challenge, subject id and expMin. The nested parser
 * checks the APDU header bytes and decodes the payload tags into a HandshakeRequestV1 builder. It
 * returns null rather than throwing when the input has an unknown tag, lacks a field or fails
 * validation.
 */
package com.dramevik.keyless.core.vehicle.message.handshake;

import app.apdu.Apdu;

import com.dramevik.keyless.core.data.tlv.Tlv;
import com.dramevik.keyless.core.data.tlv.TlvDispatcher;
import com.dramevik.keyless.core.vehicle.message.HasVersion;
import com.dramevik.keyless.core.vehicle.message.TlvMessage;
import com.dramevik.keyless.core.vehicle.message.VersionedParser;
import com.dramevik.keyless.core.vehicle.message.structure.TagValueValidator;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import holder.ValueHolder;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class HandshakeRequest implements HasVersion, TlvMessage, Apdu {

	public abstract byte[] deviceChallenge();

	public abstract byte[] subjectId();

	public abstract Date expMin();

	@Override
	public byte[] payload() {
		return Tlv.builder()
				.add(VehicleTlvTags.DATA_PROTOCOL_VERSION, this.version())
				.add(VehicleTlvTags.DATA_DEVICE_CHALLENGE, this.deviceChallenge())
				.add(VehicleTlvTags.DATA_SUBJECT_ID, this.subjectId())
				.add(VehicleTlvTags.DATA_EXP_MIN, this.expMin())
				.asByteArray();
	}

	@Override
	public byte version() {
		return 1;
	}

	@Override
	public Byte le() {
		return Byte.valueOf((byte)0);
	}

	@Override
	public byte ins() {
		// 10 is 0x0A, the same INS byte that isProcessable requires at index 1, so a request built
		// here is accepted by its own parser.
		return 10;
	}

    @Override
    public byte[] toByteArray() {
        return Apdu.super.toByteArray();
    }

    @Value.Check
    public void validate() {
        TagValueValidator.checkDeviceChallenge14(deviceChallenge());
    }

	abstract static class HandshakeRequestParser implements VersionedParser.DefaultVersionedParser<HandshakeRequestV1> {

		private boolean isProcessable(byte[] data) {
			// INS at index 1, P1 and P2 at indexes 2 and 3
			return data[1] == 0x0A && data[2] == 0 && data[3] == 0;
		}

		@Override
		public boolean isSupportedData(byte[] data) {
			// The length test comes first, so isProcessable only indexes arrays of at least five
			// bytes; shorter input returns false without reading any byte.
			return data.length >= 5 && this.isProcessable(data);
		}

		@Override
		public HandshakeRequestV1 parse(byte[] data) {
			Apdu cmdApdu = Apdu.parse(data, true);
			HandshakeRequestV1.Builder builder = HandshakeRequestV1.builder();

			TlvDispatcher dispatcher = Tlv
					.parser(VehicleTlvTags.resolver())
					.when(VehicleTlvTags.DATA_DEVICE_CHALLENGE, (e) -> builder.deviceChallenge(e.getValue()))
					.when(VehicleTlvTags.DATA_SUBJECT_ID, (e) -> builder.subjectId(e.getValue()))
					.when(VehicleTlvTags.DATA_EXP_MIN, (e) -> builder.expMin((Date) e.getObjectValue()))
					// the protocol version tag is accepted and ignored
					.when(VehicleTlvTags.DATA_PROTOCOL_VERSION, (e) -> { });
			// Any tag the resolver yields that has no handler above marks the request as rejected,
			// instead of being skipped.
			ValueHolder<Boolean> unknownTagSeen = new ValueHolder<>(Boolean.FALSE);
			dispatcher.unknownTagConsumer((e) -> unknownTagSeen.setValue(Boolean.TRUE));
			dispatcher.parse(cmdApdu.payload());
			if (unknownTagSeen.getValue()) {
				return null;
			}
			// build throws IllegalStateException when deviceChallenge, subjectId or expMin was
			// never seen. That exception and IllegalArgumentException are both turned into null,
			// so a caller gets null, not an exception, for malformed payloads.
			try {
				return builder.build();
			} catch (IllegalStateException | IllegalArgumentException e) {
				return null;
			}
		}
	}

}
