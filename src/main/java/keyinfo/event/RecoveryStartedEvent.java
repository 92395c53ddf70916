/*
 * Marks the start of a recovery at a given MVK version, superseded by the same rule as the
 * recovery-ended event.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class RecoveryStartedEvent extends MvkVersionEvent {

    public RecoveryStartedEvent(final Long time, final int intMvkVersion) {
        super(time, KeyInfoEventType.RECOVERY_STARTED, intMvkVersion);
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof RecoveryStartedEvent;
    }

    @Override
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // A null or unversioned event fails the instanceof test and gives false. A versioned one
        // wins only when its version is greater, for example 7 over 6.
        return event instanceof MvkVersionEvent
                && ((MvkVersionEvent) event).getIntMvkVersion() > getIntMvkVersion();
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoRecoveryStartedEvent(super=")
                .append(super.toString()).append(")")
                .toString();
    }
}
