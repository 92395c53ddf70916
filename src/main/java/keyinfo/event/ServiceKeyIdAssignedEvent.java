/*
 * Records the service key id assigned to a key info entry, where only one such assignment is kept
 * in force.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class ServiceKeyIdAssignedEvent extends KeyInfoEvent {

    private final String serviceKeyId;

    public ServiceKeyIdAssignedEvent(final Long time, final String serviceKeyId) {
        super(time, KeyInfoEventType.SERVICE_KEY_ID_ASSIGNED);

        this.serviceKeyId = serviceKeyId;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof ServiceKeyIdAssignedEvent;
    }

    @Override
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // Any ServiceKeyIdAssignedEvent supersedes this one regardless of its time or id value.
        // Null and other event types do not.
        return event instanceof ServiceKeyIdAssignedEvent;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoServiceKeyIdAssignedEvent(super=")
                .append(super.toString()).append(", serviceKeyId=")
                .append(getServiceKeyId()).append(")")
                .toString();
    }
}
