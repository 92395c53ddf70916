/*
 * Marks that a VDP has expired, carrying only time and type.
 */
package keyinfo.event;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

public final class ExpiredVdpEvent extends KeyInfoEvent {

    public ExpiredVdpEvent(final Long time) {
        super(time, KeyInfoEventType.EXPIRED_VDP);
    }
}
