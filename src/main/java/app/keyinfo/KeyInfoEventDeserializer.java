/*
 * Gson deserializer for key info events. It reads the type field of a JSON object, converts it to
 * a KeyInfoEventType and looks up the matching event class in eventTypes. The context then
 * deserializes the whole object as that class. The static block fills eventTypes once, when the
 * class loads; after that, deserialize only reads the map.
 */
package app.keyinfo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import java.lang.reflect.Type;
import java.util.HashMap;

import keyinfo.event.CardIdAssignedEvent;
import keyinfo.event.CreatedEvent;
import keyinfo.event.DdpReceivedEvent;
import keyinfo.event.ExpiredVdpEvent;
import keyinfo.event.KeyInfoEvent;
import keyinfo.event.RecoveryEndedEvent;
import keyinfo.event.RecoveryStartedEvent;
import keyinfo.event.ServiceKeyIdAssignedEvent;
import keyinfo.event.StateChangedEvent;
import keyinfo.event.VdpConfirmedEvent;
import keyinfo.event.VdpReceivedEvent;
import keyinfo.event.VdpSentEvent;
import keyinfo.event.VehicleAssignedEvent;

public final class KeyInfoEventDeserializer implements JsonDeserializer {

    /**
     * Raw map from KeyInfoEventType to concrete event class. A type with no entry here makes
     * deserialize return null instead of throwing.
     */
    public static final HashMap eventTypes = new HashMap<>();

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // Enum valueOf throws IllegalArgumentException for a name that matches no constant, so an
        // unrecognised type string fails the whole parse.
        KeyInfoEventType type = KeyInfoEventType.valueOf(jsonObject.get("type").getAsString());
        Class c = (Class) eventTypes.get(type);
        if (c == null) {
            return null;
        }
        // The unchanged object, type field included, is handed to the context as the looked-up
        // class.
        return (KeyInfoEvent) context.deserialize(jsonObject, c);
    }

    static {
        // Any new event type needs an entry here; without one, events of that type deserialize to
        // null.
        eventTypes.put(KeyInfoEventType.STATE_CHANGED, StateChangedEvent.class);
        eventTypes.put(KeyInfoEventType.CREATED, CreatedEvent.class);
        eventTypes.put(KeyInfoEventType.CARD_ID_ASSIGNED, CardIdAssignedEvent.class);
        eventTypes.put(KeyInfoEventType.VEHICLE_ASSIGNED, VehicleAssignedEvent.class);
        eventTypes.put(KeyInfoEventType.RECOVERY_STARTED, RecoveryStartedEvent.class);
        eventTypes.put(KeyInfoEventType.RECOVERY_ENDED, RecoveryEndedEvent.class);
        eventTypes.put(KeyInfoEventType.VDP_CONFIRMED, VdpConfirmedEvent.class);
        eventTypes.put(KeyInfoEventType.VDP_RECEIVED, VdpReceivedEvent.class);
        eventTypes.put(KeyInfoEventType.VDP_SENT, VdpSentEvent.class);
        eventTypes.put(KeyInfoEventType.SERVICE_KEY_ID_ASSIGNED, ServiceKeyIdAssignedEvent.class);
        eventTypes.put(KeyInfoEventType.EXPIRED_VDP, ExpiredVdpEvent.class);
        eventTypes.put(KeyInfoEventType.DDP_RECEIVED, DdpReceivedEvent.class);
    }
}
