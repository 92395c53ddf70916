/*
 * Event-sourced model of one key record, split into two phases that share no state. The static
 * command handlers read a command and the event history, change nothing, and return new events.
 * The static event handlers fold those events into an aggregate's public fields. produceEvents
 * picks a command handler by command type. fromEvents sorts the history by time and replays it
 * through apply2, and isCommandRedundant checks a command's would-be events against later history.
 * The vdps list works as a queue whose head is the record that gets sent and confirmed next.
 */
package keyinfo;

import com.dramevik.deviceagent.KeyType;
import com.dramevik.deviceagent.api.KeyInfoState;
import com.dramevik.deviceagent.key.StartedAction;
import com.dramevik.deviceagent.key.command.KeyInfoCommandType;
import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import app.keyinfo.ApduRecord;
import keyinfo.event.CardIdAssignedEvent;
import keyinfo.event.CreatedEvent;
import keyinfo.event.DdpReceivedEvent;
import keyinfo.event.KeyInfoEvent;
import keyinfo.event.ExpiredVdpEvent;
import keyinfo.event.RecoveryEndedEvent;
import keyinfo.event.RecoveryStartedEvent;
import keyinfo.event.ServiceKeyIdAssignedEvent;
import keyinfo.event.StateChangedEvent;
import keyinfo.event.VdpConfirmedEvent;
import keyinfo.event.VdpReceivedEvent;
import keyinfo.event.VdpSentEvent;
import keyinfo.event.VehicleAssignedEvent;

import keyinfo.command.KeyInfoAssignCardCommand;
import keyinfo.command.KeyInfoCommand;
import keyinfo.command.KeyInfoCreateCommand;
import keyinfo.command.KeyInfoDeactivateCommand;
import keyinfo.command.KeyInfoEndRecoverCommand;
import keyinfo.command.KeyInfoProcessDdpCommand;
import keyinfo.command.KeyInfoProcessVdpCommand;
import keyinfo.command.KeyInfoRecoverCommand;
import keyinfo.command.KeyInfoUpdateStateCommand;

public final class KeyInfoAggregate {

    /**
     * Both maps are filled once in the static block and then only read by produceEvents and
     * apply2. They are keyed by type, so a second put for the same type would replace the first
     * handler.
     */
    public static final HashMap<KeyInfoCommandType, BiFunction<Collection<KeyInfoEvent>, KeyInfoCommand, List<KeyInfoEvent>>> commandHandlers = new HashMap<>();
    public static final HashMap<KeyInfoEventType, BiConsumer<KeyInfoAggregate, KeyInfoEvent>> eventHandlers = new HashMap<>();

    public String keyInfoId;
    public String cardId;
    public KeyType keyType;
    public KeyInfoState state;
    public String vehicleId;
    public String subjectId;
    public String serviceKeyId;
    public int mvkVersion;
    public boolean notification;
    /**
     * Queue of received VDP records in arrival order. Confirming removes index 0 and sending marks
     * index 0. Starting a recovery or expiring clears the queue, and ending a recovery drops the
     * records flagged as recovery.
     */
    public List<ApduRecord> vdps = new ArrayList<>();

    static {
        commandHandlers.put(KeyInfoCommandType.UPDATE_STATE, KeyInfoAggregate::updateState);
        commandHandlers.put(KeyInfoCommandType.CREATE, KeyInfoAggregate::create);
        commandHandlers.put(KeyInfoCommandType.CONFIRM_VDP, KeyInfoAggregate::confirmVdp);
        commandHandlers.put(KeyInfoCommandType.RECOVER, KeyInfoAggregate::recover);
        commandHandlers.put(KeyInfoCommandType.REQUEST_VDP, KeyInfoAggregate::requestVdp);
        commandHandlers.put(KeyInfoCommandType.PROCESS_VDP, KeyInfoAggregate::processVdp);
        commandHandlers.put(KeyInfoCommandType.PROCESS_DDP, KeyInfoAggregate::processDdp);
        commandHandlers.put(KeyInfoCommandType.END_RECOVER, KeyInfoAggregate::endRecover);
        commandHandlers.put(KeyInfoCommandType.DELETE_TOKENS, KeyInfoAggregate::deleteTokens);
        commandHandlers.put(KeyInfoCommandType.ASSIGN_CARD, KeyInfoAggregate::assignCard);
        commandHandlers.put(KeyInfoCommandType.DEACTIVATE, KeyInfoAggregate::deactivate);
        commandHandlers.put(KeyInfoCommandType.EXPIRE_VDP, KeyInfoAggregate::expireVdp);

        eventHandlers.put(KeyInfoEventType.STATE_CHANGED, KeyInfoAggregate::applyStateChanged);
        eventHandlers.put(KeyInfoEventType.CARD_ID_ASSIGNED, KeyInfoAggregate::applyCardIdAssigned);
        eventHandlers.put(KeyInfoEventType.VEHICLE_ASSIGNED, KeyInfoAggregate::applyVehicleAssigned);
        eventHandlers.put(KeyInfoEventType.CREATED, KeyInfoAggregate::applyCreated);
        eventHandlers.put(KeyInfoEventType.VDP_CONFIRMED, KeyInfoAggregate::applyVdpConfirmed);
        eventHandlers.put(KeyInfoEventType.RECOVERY_STARTED, KeyInfoAggregate::applyRecoveryStarted);
        eventHandlers.put(KeyInfoEventType.RECOVERY_ENDED, KeyInfoAggregate::applyRecoveryEnded);
        eventHandlers.put(KeyInfoEventType.VDP_RECEIVED, KeyInfoAggregate::applyVdpReceived);
        eventHandlers.put(KeyInfoEventType.VDP_SENT, KeyInfoAggregate::applyVdpSent);
        eventHandlers.put(KeyInfoEventType.SERVICE_KEY_ID_ASSIGNED, KeyInfoAggregate::applyServiceKeyIdAssigned);
        eventHandlers.put(KeyInfoEventType.EXPIRED_VDP, KeyInfoAggregate::applyExpiredVdp);
    }

    /**
     * Stamps the event with the newest time already in the history rather than a command time, so
     * an empty history gives time 0.
     */
    public static List<KeyInfoEvent> expireVdp(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        return Collections.singletonList(new ExpiredVdpEvent(latestTime(history)));
    }

    public static List<KeyInfoEvent> updateState(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoUpdateStateCommand c = (KeyInfoUpdateStateCommand) command;
        // valueOf throws IllegalArgumentException when the command's state string names no
        // KeyInfoState constant.
        return Collections.singletonList(new StateChangedEvent(c.getTime(), KeyInfoState.valueOf(c.getKeyTransitionState())));
    }

    public static List<KeyInfoEvent> create(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoCreateCommand c = (KeyInfoCreateCommand) command;
        ArrayList<KeyInfoEvent> events = new ArrayList<>();
        // All five events carry the command time, and sortByTime is stable for equal times, so
        // replay applies them in the order they are added here.
        events.add(new CreatedEvent(c.getTime(), c.getKeyInfoId(), KeyType.valueOf(c.getKeyType())));
        // Creation assigns the card with notification false, while assignCard uses true.
        // canStart(INSTALLATION) accepts only false.
        events.add(new CardIdAssignedEvent(c.getTime(), c.getCardId(), false));
        events.add(new VehicleAssignedEvent(c.getTime(), c.getSubjectId(), c.getVehicleId()));
        events.add(new ServiceKeyIdAssignedEvent(c.getTime(), c.getServiceKeyId()));
        events.add(new StateChangedEvent(c.getTime(), KeyInfoState.valueOf(c.getKeyTransitionState())));
        return events;
    }

    public static List<KeyInfoEvent> confirmVdp(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        return Collections.singletonList(new VdpConfirmedEvent(latestTime(history)));
    }

    public static List<KeyInfoEvent> recover(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoRecoverCommand c = (KeyInfoRecoverCommand) command;
        ArrayList<KeyInfoEvent> events = new ArrayList<>();
        events.add(new RecoveryStartedEvent(c.getTime(), c.getIntMvkVersion()));
        // Each VDP in the command becomes a received event flagged as recovery. These follow
        // RecoveryStartedEvent at the same time, so on replay the queue is cleared before it is
        // refilled.
        c.getVdp().forEach(vdp -> events.add(new VdpReceivedEvent(c.getTime(), vdp, true, c.getIntMvkVersion())));
        return events;
    }

    public static List<KeyInfoEvent> assignCard(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoAssignCardCommand c = (KeyInfoAssignCardCommand) command;
        return Collections.singletonList(new CardIdAssignedEvent(c.getTime(), c.getCardId(), true));
    }

    public static List<KeyInfoEvent> requestVdp(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        // The event names no record, so on replay applyVdpSent marks whatever record sits at the
        // queue head at that point.
        return Collections.singletonList(new VdpSentEvent(latestTime(history)));
    }

    public static List<KeyInfoEvent> processVdp(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoProcessVdpCommand c = (KeyInfoProcessVdpCommand) command;
        ArrayList<KeyInfoEvent> events = new ArrayList<>();
        // A normal VDP is queued with recovery false, and the key then moves to REGISTERED at the
        // same time.
        events.add(new VdpReceivedEvent(c.getTime(), c.getVdp(), false, c.getIntMvkVersion()));
        events.add(new StateChangedEvent(c.getTime(), KeyInfoState.REGISTERED));
        return events;
    }

    public static List<KeyInfoEvent> processDdp(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoProcessDdpCommand c = (KeyInfoProcessDdpCommand) command;
        ArrayList<KeyInfoEvent> events = new ArrayList<>();
        Optional<KeyInfoState> latestState = latestState(history);
        // DELETION is emitted only when there is no state change yet or the latest one is
        // REGISTERED or INSTALLED. For example, a latest state of INACTIVE yields just the
        // DdpReceivedEvent.
        if (!latestState.isPresent() || KeyInfoState.REGISTERED == latestState.get() || KeyInfoState.INSTALLED == latestState.get()) {
            events.add(new StateChangedEvent(c.getTime(), KeyInfoState.DELETION));
        }
        events.add(new DdpReceivedEvent(c.getTime(), c.getIntMvkVersion()));
        return events;
    }

    public static List<KeyInfoEvent> endRecover(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoEndRecoverCommand c = (KeyInfoEndRecoverCommand) command;
        return Collections.singletonList(new RecoveryEndedEvent(c.getTime(), c.getIntMvkVersion()));
    }

    public static List<KeyInfoEvent> deleteTokens(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        ArrayList<KeyInfoEvent> events = new ArrayList<>();
        Optional<KeyInfoState> latestState = latestState(history);
        // Emits DELETION unless the latest state is INACTIVE, which makes the list empty. With no
        // history at all, DELETION is emitted at time 0.
        if (!latestState.isPresent() || KeyInfoState.INACTIVE != latestState.get()) {
            events.add(new StateChangedEvent(latestTime(history), KeyInfoState.DELETION));
        }
        return events;
    }

    public static List<KeyInfoEvent> deactivate(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        KeyInfoDeactivateCommand c = (KeyInfoDeactivateCommand) command;
        // The target state comes from the command's string, and valueOf throws for an unknown
        // name.
        return Collections.singletonList(new StateChangedEvent(c.getTime(), KeyInfoState.valueOf(c.getState())));
    }

    public static void applyCreated(KeyInfoAggregate self, KeyInfoEvent event) {
        CreatedEvent createdEvent = (CreatedEvent) event;
        self.keyInfoId = createdEvent.getKeyInfoId();
        self.keyType = createdEvent.getKeyType();
        // Notification is reset here, and the CardIdAssignedEvent emitted alongside by create sets
        // it again on replay.
        self.notification = false;
    }

    public static void applyCardIdAssigned(KeyInfoAggregate self, KeyInfoEvent event) {
        CardIdAssignedEvent cardIdAssignedEvent = (CardIdAssignedEvent) event;
        String cardId = cardIdAssignedEvent.getCardId();
        String keyInfoId = self.keyInfoId;
        self.cardId = cardIdAssignedEvent.getCardId();
        self.notification = cardIdAssignedEvent.isNotification();
    }

    public static void applyServiceKeyIdAssigned(KeyInfoAggregate self, KeyInfoEvent event) {
        ServiceKeyIdAssignedEvent serviceKeyIdAssignedEvent = (ServiceKeyIdAssignedEvent) event;
        self.serviceKeyId = serviceKeyIdAssignedEvent.getServiceKeyId();
    }

    public static void applyStateChanged(KeyInfoAggregate self, KeyInfoEvent event) {
        StateChangedEvent stateChangedEvent = (StateChangedEvent) event;
        self.state = stateChangedEvent.getKeyInfoState();
    }

    public static void applyVehicleAssigned(KeyInfoAggregate self, KeyInfoEvent event) {
        VehicleAssignedEvent vehicleAssigned = (VehicleAssignedEvent) event;
        self.subjectId = vehicleAssigned.getSubjectId();
        self.vehicleId = vehicleAssigned.getVehicleId();
    }

    public static void applyVdpConfirmed(KeyInfoAggregate self, KeyInfoEvent event) {
        // Confirming with an empty queue does nothing instead of failing.
        if (!self.vdps.isEmpty()) {
            self.vdps.remove(0);
        }
    }

    public static void applyVdpSent(KeyInfoAggregate self, KeyInfoEvent event) {
        // Requires at least one queued record at replay time, because get(0) throws
        // IndexOutOfBoundsException on an empty list.
        self.vdps.get(0).markSent();
    }

    public static void applyExpiredVdp(KeyInfoAggregate self, KeyInfoEvent event) {
        self.vdps.clear();
    }

    public static void applyRecoveryStarted(KeyInfoAggregate self, KeyInfoEvent event) {
        RecoveryStartedEvent recoveryStartedEvent = (RecoveryStartedEvent) event;
        self.vdps.clear();
        self.mvkVersion = recoveryStartedEvent.getIntMvkVersion();
    }

    public static void applyRecoveryEnded(KeyInfoAggregate self, KeyInfoEvent event) {
        RecoveryEndedEvent recoveryEndedEvent = (RecoveryEndedEvent) event;
        // Builds a new list holding only the non-recovery records in their original order, so
        // normal VDPs queued during recovery survive. mvkVersion then takes the version carried by
        // the end event.
        self.vdps = self.vdps.stream()
            .filter(record -> !record.isRecovery())
            .collect(Collectors.toList());
        self.mvkVersion = recoveryEndedEvent.getIntMvkVersion();
    }

    public static void applyVdpReceived(KeyInfoAggregate self, KeyInfoEvent event) {
        VdpReceivedEvent vdpReceivedEvent = (VdpReceivedEvent) event;
        // Appends at the tail, so the earliest received VDP stays at the head for sending and
        // confirming.
        self.vdps.add(new ApduRecord(vdpReceivedEvent.getVdp(), vdpReceivedEvent.isRecovery()));
    }

    // A command is redundant when every event it would produce is overridden by a later event in the history.
    public static boolean isCommandRedundant(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        // Runs the command's handler against the whole history, including events that come after
        // the command's own time.
        Collection<KeyInfoEvent> events = produceEvents(history, command);
        // Only events strictly later than the command count. For example, with a command at time
        // 100 and events at 100 and 150, only the event at 150 can override.
        List<KeyInfoEvent> subsequentEvents = KeyInfoAggregate.sortByTime(history).stream()
            .filter(e -> e.getTime() > command.getTime())
            .collect(Collectors.toList());
        // allMatch is true on an empty stream, so a command that produces no events always counts
        // as redundant. Such commands are unknown types, or deleteTokens when the latest state is
        // INACTIVE.
        return events.stream()
            .allMatch(e -> subsequentEvents.stream().anyMatch(e::isOverriddenBy));
    }

    public static long latestTime(Collection<KeyInfoEvent> history) {
        // Takes the maximum event time, and 0 when the history is empty.
        return history.stream().mapToLong(KeyInfoEvent::getTime).max().orElse(0);
    }

    // The reversed comparison makes min() pick the newest state change.
    public static Optional<KeyInfoState> latestState(Collection<KeyInfoEvent> history) {
        // Returns empty when the history has no StateChangedEvent. For example, with INSTALLED at
        // 10 and DELETION at 20 the comparator ranks 20 lowest, so DELETION is returned.
        return history.stream()
            .filter(event -> event instanceof StateChangedEvent)
            .min((a, b) -> Long.compare(b.getTime(), a.getTime()))
            .map(event -> ((StateChangedEvent) event).getKeyInfoState());
    }

    public static List<KeyInfoEvent> sortByTime(Collection<KeyInfoEvent> history) {
        // The sort is stable, so events with equal times keep their order in the collection.
        return history.stream().sorted(Comparator.comparingLong(KeyInfoEvent::getTime)).collect(Collectors.toList());
    }

    public static KeyInfoAggregate fromEvents(List<KeyInfoEvent> history) {
        KeyInfoAggregate keyInfoAggregate = new KeyInfoAggregate();
        // The replay starts from a fresh aggregate, so every field reflects only this history.
        // Fields that no event sets stay at their Java defaults.
        sortByTime(history).forEach(keyInfoAggregate::apply2);
        return keyInfoAggregate;
    }

    public final void apply2(KeyInfoEvent event) {
        // An event type with no registered handler is skipped and leaves the aggregate unchanged.
        Optional.ofNullable(eventHandlers.get(event.getType()))
            .ifPresent(handler -> this.dispatch(event, handler));
    }

    private void dispatch(KeyInfoEvent keyInfoEvent, BiConsumer<KeyInfoAggregate, KeyInfoEvent> handler) {
        handler.accept(this, keyInfoEvent);
    }

    public static List<KeyInfoEvent> produceEvents(Collection<KeyInfoEvent> history, KeyInfoCommand command) {
        // A command type with no registered handler produces an empty list rather than an error.
        BiFunction<Collection<KeyInfoEvent>, KeyInfoCommand, List<KeyInfoEvent>> handler = commandHandlers.getOrDefault(command.getType(), (x, y) -> Collections.emptyList());
        return handler.apply(history, command);
    }

    public final String getKeyInfoId() {
        return this.keyInfoId;
    }

    /**
     * MAAS_OWNER keys never start either action. Installation needs REGISTERED with notification
     * false, deactivation needs DELETION, and any other action returns false.
     */
    public final boolean canStart(StartedAction action) {
        if (action == StartedAction.INSTALLATION) {
            return keyType != KeyType.MAAS_OWNER && !notification && KeyInfoState.REGISTERED == state;
        } else if (action == StartedAction.DEACTIVATION) {
            return keyType != KeyType.MAAS_OWNER && KeyInfoState.DELETION == state;
        }
        return false;
    }

    public final int getMvkVersion() {
        return mvkVersion;
    }

    public final Optional<byte[]> getFirstRawApdu() {
        // Returns the raw bytes of the queue head, or empty when no VDP is queued.
        return vdps.stream().findFirst().map(ApduRecord::getRawApdu);
    }

    public final boolean isRegisteredOrInstalled() {
        return state == KeyInfoState.INSTALLED || state == KeyInfoState.REGISTERED;
    }

    public final boolean isFirstVdpSent() {
        // Reports whether the queue head has been marked sent, and false when the queue is empty.
        return vdps.stream().findFirst().map(ApduRecord::isSent).orElse(false);
    }

    public final boolean isFirstVdpRecovery() {
        // Reports whether the queue head came from a recovery, and false when the queue is empty.
        return vdps.stream().findFirst().map(ApduRecord::isRecovery).orElse(false);
    }
}
