/*
 * Marks that a VDP was sent, carrying only the base id, time and type.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Keeps the base isOverriddenBy, so no event supersedes a sent-VDP record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public final class VdpSentEvent extends KeyInfoEvent {

    public VdpSentEvent(Long time) {
        super(time, KeyInfoEventType.VDP_SENT);
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof VdpSentEvent;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoVdpSentEvent(super=")
                .append(super.toString()).append(")")
                .toString();
    }
}
