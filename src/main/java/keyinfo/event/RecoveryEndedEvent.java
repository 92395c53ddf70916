/*
 * Marks the end of a recovery at a given MVK version.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class RecoveryEndedEvent extends MvkVersionEvent {

    public RecoveryEndedEvent(final Long time, final int intMvkVersion) {
        super(time, KeyInfoEventType.RECOVERY_ENDED, intMvkVersion);
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof RecoveryEndedEvent;
    }

    @Override
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // This checks the class rather than the event type, so any MvkVersionEvent with a strictly
        // higher version supersedes it. For example, version 5 wins over version 4, but 4 does not
        // win over 4.
        return event instanceof MvkVersionEvent
                && ((MvkVersionEvent) event).getIntMvkVersion() > getIntMvkVersion();
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoRecoveryEndedEvent(super=")
                .append(super.toString()).append(")")
                .toString();
    }
}
