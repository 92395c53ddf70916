/*
 * Records that a card id was assigned, with a flag saying whether it came as a notification. A
 * card-id event supersedes this one only when that event's own flag is set, whatever this event's
 * flag is. Events of other types never supersede it.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class CardIdAssignedEvent extends KeyInfoEvent {

    private final String cardId;
    private final boolean notification;

    public CardIdAssignedEvent(final Long time, final String cardId, final boolean notification) {
        super(time, KeyInfoEventType.CARD_ID_ASSIGNED);
        this.cardId = cardId;
        this.notification = notification;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof CardIdAssignedEvent;
    }

    @Override
    public boolean isOverriddenBy(final KeyInfoEvent event) {
        // Only the incoming event's flag counts. A card-id event with notification false never
        // supersedes, even over an earlier notification.
        if (event instanceof CardIdAssignedEvent) {
            return ((CardIdAssignedEvent) event).isNotification();
        }
        return false;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoCardIdAssignedEvent(super=")
                .append(super.toString()).append(", cardId=")
                .append(getCardId()).append(", notification=")
                .append(isNotification()).append(")")
                .toString();
    }
}
