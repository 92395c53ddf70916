/*
 * Carries a received VDP string, whether it arrived during recovery, and the MVK version it
 * belongs to.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class VdpReceivedEvent extends MvkVersionEvent {

    private final String vdp;
    private final boolean recovery;

    public VdpReceivedEvent(final Long time, final String vdp, final boolean recovery, final int intMvkVersion) {
        super(time, KeyInfoEventType.VDP_RECEIVED, intMvkVersion);
        this.vdp = vdp;
        this.recovery = recovery;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof VdpReceivedEvent;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // This uses the same rule as DdpReceivedEvent: the four versioned types are all built by
        // MvkVersionEvent subclasses, which the cast needs, and only a strictly higher version
        // wins. The recovery flag plays no part, so a recovery VDP at version 2 replaces a normal
        // one at version 1.
        switch (event.getType()) {
            case VDP_RECEIVED:
            case DDP_RECEIVED:
            case RECOVERY_STARTED:
            case RECOVERY_ENDED:
                return ((MvkVersionEvent) event).getIntMvkVersion() > getIntMvkVersion();
            // Other types, such as VDP_SENT or VDP_CONFIRMED, never supersede a received VDP.
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoVdpReceivedEvent(super=")
                .append(super.toString()).append(", vdp=")
                .append(getVdp()).append(", recovery=")
                .append(isRecovery()).append(")")
                .toString();
    }
}
