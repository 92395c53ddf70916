/*
 * Keeps an in-memory KeyInfoAggregate for each key info id, built by replaying events from the
 * event store. The constructor loads the id collection stored under KEY_IDS and rebuilds one
 * aggregate per id. submit records the id, derives new events from a command plus the existing
 * events, saves them, and then rebuilds that id's aggregate from storage. The lookups and
 * permission checks read only this cache, while submit and isCommandRedundant read events from
 * storage on every call.
 */
package app.keyinfo;

import com.dramevik.deviceagent.KeyType;
import com.dramevik.deviceagent.key.ServiceAction;
import com.dramevik.deviceagent.key.StartedAction;
import com.dramevik.deviceagent.key.db.KeyInfoEventRepository;
import com.dramevik.keyless.core.vehicle.message.VehicleMessage;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.BaseMessage2;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.MvkRecoveryDataPackageV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.VehiclePackageConfirmationV1;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import keyinfo.event.KeyInfoEvent;

import keyinfo.command.KeyInfoCommand;

import keyinfo.KeyInfoAggregate;
import keyinfo.KeyInfoIdentifiers;
import keyinfo.KeyInfoMarker;

import storage.KeyValueStorage;

import util.PackageStatusCodes;

import store.StoredSet;

import queue.RequestQueue;

public final class KeyInfoRegistry implements RequestQueue {

    /**
     * Maps each ServiceAction to a Function<KeyInfoAggregate, Boolean> and is filled by the static
     * block. canPerform answers false for any action without an entry.
     */
    public static final HashMap handlersByAction = new HashMap<>();

    /**
     * Despite its name, this field holds the event store. Each use casts it to
     * KeyInfoEventRepository.
     */
    public final KeyInfoMarker storage;
    /**
     * ConcurrentHashMap iteration order is unspecified, so when several aggregates match a
     * predicate, findFirstMatching may return any one of them.
     */
    public final ConcurrentHashMap<String, KeyInfoAggregate> aggregatesById = new ConcurrentHashMap<>();
    public final StoredSet<String> keyIds;

    public KeyInfoRegistry(KeyValueStorage storage, KeyInfoMarker eventStorage) {
        this.storage = eventStorage;
        this.keyIds = new StoredSet<>(storage, "KEY_IDS", new KeyIdSetToken().getType());
        // The constructor does storage I/O: it reads the id collection and replays the stored
        // events for each id before returning.
        this.keyIds.load().forEach(id -> loadAggregate(eventStorage, id));
    }

    private void persistEvent(String keyInfoId, KeyInfoEvent event) {
        ((KeyInfoEventRepository) this.storage).saveEvent(keyInfoId, event);
    }

    /**
     * Replaces any aggregate already cached for this id.
     */
    private void loadAggregate(KeyInfoMarker storage, String id) {
        List<KeyInfoEvent> events = ((KeyInfoEventRepository) storage).getEvents(id);
        aggregatesById.put(id, KeyInfoAggregate.fromEvents(events));
    }

    @Override
    public void submit(String keyInfoId, KeyInfoCommand command) {
        StoredSet<String> keyIds = this.keyIds;
        // The id is added and the whole collection is rewritten as JSON under the StoredSet key
        // before any events are produced, so the id is recorded even if producing events later
        // throws.
        keyIds.values.add(keyInfoId);
        String json = keyIds.gson.toJson(keyIds.values);
        keyIds.storage.put(keyIds.key, json);
        List<KeyInfoEvent> existingEvents = ((KeyInfoEventRepository) storage).getEvents(keyInfoId);
        List<KeyInfoEvent> newEvents = KeyInfoAggregate.produceEvents(existingEvents, command);
        newEvents.forEach(event -> persistEvent(keyInfoId, event));
        // Events are read back after saving, so the cached aggregate reflects exactly what storage
        // now holds rather than an in-memory merge.
        List<KeyInfoEvent> allEvents = ((KeyInfoEventRepository) storage).getEvents(keyInfoId);
        aggregatesById.put(keyInfoId, KeyInfoAggregate.fromEvents(allEvents));
    }

    @Override
    public boolean isCommandRedundant(String keyInfoId, KeyInfoCommand command) {
        // Checks against the stored events, not the cached aggregate.
        List<KeyInfoEvent> existingEvents = ((KeyInfoEventRepository) storage).getEvents(keyInfoId);
        return KeyInfoAggregate.isCommandRedundant(existingEvents, command);
    }

    public Optional<String> findFirstMatching(Predicate<KeyInfoAggregate> predicate) {
        return aggregatesById.values().stream()
                .filter(predicate)
                .findFirst()
                .map(KeyInfoAggregate::getKeyInfoId);
    }

    public Optional<String> findByCardId(String cardId) {
        return findFirstMatching(aggregate -> matchesCardId(cardId, aggregate));
    }

    /**
     * Throws if cardId is null. A null aggregate.cardId just gives false, because equalsIgnoreCase
     * returns false for a null argument.
     */
    public static boolean matchesCardId(String cardId, KeyInfoAggregate aggregate) {
        return cardId.equalsIgnoreCase(aggregate.cardId) && aggregate.isRegisteredOrInstalled();
    }

    public KeyInfoIdentifiers toAggregateSnapshot(String keyInfoId) {
        KeyInfoAggregate aggregate = (KeyInfoAggregate) aggregatesById.get(keyInfoId);
        // Unknown ids give null here, unlike the Optional-returning finders.
        if (aggregate == null) return null;
        return new KeyInfoIdentifiers(aggregate.keyInfoId, aggregate.cardId, aggregate.serviceKeyId);
    }

    public byte[] getPayloadBytes(String keyInfoId) {
        KeyInfoAggregate aggregate = (KeyInfoAggregate) aggregatesById.get(keyInfoId);
        // Gives an empty array both for an unknown id and for an aggregate with no raw APDU, so
        // callers cannot tell these two cases apart.
        return (aggregate == null) ? new byte[0] : (byte[]) aggregate.getFirstRawApdu()
                .orElseGet(() -> new byte[0]);
    }

    public boolean canPerform(String keyInfoId, ServiceAction action) {
        KeyInfoAggregate aggregate = (KeyInfoAggregate) aggregatesById.get(keyInfoId);
        if (aggregate == null) {
            return false;
        }
        // Actions missing from handlersByAction fall back to a handler that returns false.
        Function<KeyInfoAggregate, Boolean> handler =
                (Function<KeyInfoAggregate, Boolean>) handlersByAction.getOrDefault(action,
                        (Function<KeyInfoAggregate, Boolean>) x -> false);
        return handler.apply(aggregate);
    }

    public boolean hasStarted(String keyInfoId, StartedAction action) {
        KeyInfoAggregate aggregate = (KeyInfoAggregate) aggregatesById.get(keyInfoId);
        return (aggregate == null) ? false : aggregate.canStart(action);
    }

    public boolean isConfirmationValid(String keyInfoId, VehiclePackageConfirmationV1 confirmation) {
        KeyInfoAggregate aggregate = (KeyInfoAggregate) aggregatesById.get(keyInfoId);
        if (aggregate == null) return false;
        // Only the first VDP is checked, and it must already be marked as sent.
        if (aggregate.vdps.isEmpty()) return false;
        ApduRecord vdp = aggregate.vdps.get(0);
        if (!vdp.isSent()) return false;

        VehicleMessage message = VehicleMessage.fromByteArray(vdp.getRawApdu());

        // recovery packages are confirmed against the MVK version, others against their own ATC
        if (message instanceof MvkRecoveryDataPackageV1) {
            return Arrays.equals(confirmation.atc(), PackageStatusCodes.toBytes(aggregate.mvkVersion));
        } else {
            // Any package that is not MvkRecoveryDataPackageV1 is cast to BaseMessage2, and its
            // own ATC must match the confirmation byte for byte.
            byte[] expectedAtc = ((BaseMessage2) message).atc();
            return Arrays.equals(confirmation.atc(), expectedAtc);
        }
    }

    /**
     * First tries an aggregate with this subject that is registered or installed. Failing that, it
     * takes the matching aggregate with the highest mvkVersion and keeps it only if its first VDP
     * is a recovery package. For example, with versions 3 and 5 and neither active, version 5 is
     * picked; if its first VDP is not recovery, the result is empty even when version 3's first
     * VDP is recovery.
     */
    public Optional<String> findSubjectKey(String subjectId) {
        Optional<String> active = findFirstMatching(aggregate -> matchesActiveSubject(subjectId, aggregate));
        if (active.isPresent()) return active;
        return aggregatesById.values().stream()
                .filter(agg -> matchesSubjectId(subjectId, (KeyInfoAggregate) agg))
                .max(Comparator.comparingInt(KeyInfoAggregate::getMvkVersion))
                .filter(KeyInfoAggregate::isFirstVdpRecovery)
                .map(KeyInfoAggregate::getKeyInfoId);
    }

    public static boolean matchesSubjectId(String subjectId, KeyInfoAggregate aggregate) {
        return subjectId.equalsIgnoreCase(aggregate.subjectId);
    }

    public Optional<String> findByVehicleId(String vehicleId) {
        return findFirstMatching(aggregate -> matchesActiveVehicle(vehicleId, aggregate));
    }

    public static boolean isOwnerOrLuk(KeyInfoAggregate aggregate) {
        KeyType type = aggregate.keyType;
        // Only OWNER and LUK keys pass the INIT_CRYPTO check.
        return (type == KeyType.OWNER || type == KeyType.LUK);
    }

    public static boolean isCryptoOperationAllowed(KeyInfoAggregate agg) {
        // Requires a registered or installed aggregate, and excludes MAAS_OWNER keys even when
        // they are active.
        return agg.isRegisteredOrInstalled() && agg.keyType != KeyType.MAAS_OWNER;
    }

    public static boolean hasPayload(KeyInfoAggregate agg) {
        return agg.getFirstRawApdu().isPresent();
    }

    public static boolean matchesActiveSubject(String subjectId, KeyInfoAggregate agg) {
        if (!subjectId.equalsIgnoreCase(agg.subjectId)) {
            return false;
        }
        return agg.isRegisteredOrInstalled();
    }

    public static boolean matchesActiveVehicle(String vehicleId, KeyInfoAggregate agg) {
        if (!vehicleId.equalsIgnoreCase(agg.vehicleId)) {
            return false;
        }
        return agg.isRegisteredOrInstalled();
    }

    public static boolean isAggregateActive(KeyInfoAggregate agg) {
        return agg.isFirstVdpSent();
    }

    static {
        // Fixed once, at class load: VPC needs the first VDP to have been sent, VDP needs a raw
        // APDU to be present, and the two crypto actions use the key type checks above.
        handlersByAction.put(ServiceAction.VPC, (Function<KeyInfoAggregate, Boolean>)
                KeyInfoRegistry::isAggregateActive);
        handlersByAction.put(ServiceAction.VDP, (Function<KeyInfoAggregate, Boolean>)
                KeyInfoRegistry::hasPayload);
        handlersByAction.put(ServiceAction.INIT_CRYPTO, (Function<KeyInfoAggregate, Boolean>)
                KeyInfoRegistry::isOwnerOrLuk);
        handlersByAction.put(ServiceAction.CRYPTO_OPERATION, (Function<KeyInfoAggregate, Boolean>)
                KeyInfoRegistry::isCryptoOperationAllowed);
    }
}
