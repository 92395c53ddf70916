/*
 * Marks receipt of a DDP at a given MVK version, so that a newer versioned event can replace it.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class DdpReceivedEvent extends MvkVersionEvent {

    public DdpReceivedEvent(final Long time, final int intMvkVersion) {
        super(time, KeyInfoEventType.DDP_RECEIVED, intMvkVersion);
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof DdpReceivedEvent;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // Each of these four types is set here only by a MvkVersionEvent subclass's constructor,
        // which the cast relies on. For example, a DDP at version 3 is superseded by a recovery
        // start at version 4 but not by a VDP at version 3, because the test is strictly greater.
        switch (event.getType()) {
            case VDP_RECEIVED:
            case DDP_RECEIVED:
            case RECOVERY_STARTED:
            case RECOVERY_ENDED:
                return ((MvkVersionEvent) event).getIntMvkVersion() > getIntMvkVersion();
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoDdpReceivedEvent(super=")
                .append(super.toString()).append(")")
                .toString();
    }
}
