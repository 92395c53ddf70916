/*
 * Records a new key info state, which any other state change replaces.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.api.KeyInfoState;
import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class StateChangedEvent extends KeyInfoEvent {

    private final KeyInfoState keyInfoState;

    public StateChangedEvent(final Long time, final KeyInfoState keyInfoState) {
        super(time, KeyInfoEventType.STATE_CHANGED);
        this.keyInfoState = keyInfoState;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof StateChangedEvent;
    }

    @Override
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // Neither time nor the carried state is compared, so any StateChangedEvent supersedes this
        // one, even one holding the same state. Null or other types return false.
        return event instanceof StateChangedEvent;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoStateChangedEvent(super=")
                .append(super.toString()).append(", keyInfoState=")
                .append(getKeyInfoState()).append(")")
                .toString();
    }
}
