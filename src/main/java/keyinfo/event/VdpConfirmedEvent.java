/*
 * Marks that a VDP was confirmed, carrying only the base id, time and type.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class VdpConfirmedEvent extends KeyInfoEvent {

    public VdpConfirmedEvent(final Long time) {
        super(time, KeyInfoEventType.VDP_CONFIRMED);
    }

    /**
     * There is no isOverriddenBy override, so the base rule applies and no event ever supersedes a
     * confirmation.
     */
    @Override
    public boolean canEqual(final Object other) {
        return other instanceof VdpConfirmedEvent;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoVdpConfirmedEvent(super=")
                .append(super.toString()).append(")")
                .toString();
    }
}
