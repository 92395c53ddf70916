/*
 * Carries the key info id and key type given at creation, tagged with the CREATED event type.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.KeyType;
import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class CreatedEvent extends KeyInfoEvent {

    private final String keyInfoId;
    private final KeyType keyType;

    /**
     * The base constructor assigns a fresh random UUID as the event id, so two CreatedEvents built
     * from the same arguments still compare unequal.
     */
    public CreatedEvent(final Long time, final String keyInfoId, final KeyType keyType) {
        super(time, KeyInfoEventType.CREATED);
        this.keyInfoId = keyInfoId;
        this.keyType = keyType;
    }

    /**
     * CreatedEvent keeps the base isOverriddenBy, so no event ever supersedes it.
     */
    @Override
    public boolean canEqual(final Object other) {
        return other instanceof CreatedEvent;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoCreatedEvent(super=")
                .append(super.toString()).append(", keyInfoId=")
                .append(getKeyInfoId()).append(", keyType=")
                .append(getKeyType()).append(")")
                .toString();
    }
}
