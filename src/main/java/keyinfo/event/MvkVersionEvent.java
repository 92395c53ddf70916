/*
 * Shared base for events tagged with an integer MVK version, which subclasses compare in
 * isOverriddenBy so that higher versions supersede lower ones.
 */
package keyinfo.event;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public abstract class MvkVersionEvent extends KeyInfoEvent {

    private final int intMvkVersion;

    public MvkVersionEvent(final Long time, final KeyInfoEventType type, final int intMvkVersion) {
        super(time, type);
        this.intMvkVersion = intMvkVersion;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof MvkVersionEvent;
    }
}
