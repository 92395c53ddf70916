/*
 * Base type of the key info events: each carries an id, a time and an event type. Subclasses
 * override isOverriddenBy to say which other events replace them. Being Serializable, a subclass
 * serializes as long as its own fields do.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import java.io.Serializable;
import java.util.UUID;

import lombok.Data;

@Data
public abstract class KeyInfoEvent implements Serializable {

    private final String id;
    private final Long time;
    private final KeyInfoEventType type;

    public KeyInfoEvent(final String id, final Long time, final KeyInfoEventType type) {
        this.id = id;
        this.time = time;
        this.type = type;
    }

    /**
     * Generates a random UUID string as the id. Lombok's equals compares the id too, so events
     * built separately never compare equal.
     */
    public KeyInfoEvent(final Long time, final KeyInfoEventType type) {
        this(UUID.randomUUID().toString(), time, type);
    }

    public boolean canEqual(final Object other) {
        return other instanceof KeyInfoEvent;
    }

    /**
     * Whether the given event supersedes this one.
     */
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // Subclasses that do not override this are never superseded.
        return false;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoEvent(id=")
                .append(getId()).append(", time=")
                .append(getTime()).append(", type=")
                .append(getType()).append(")")
                .toString();
    }
}
