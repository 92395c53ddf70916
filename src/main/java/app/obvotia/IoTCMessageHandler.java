/*
 * Routes inbound device-agent messages by payload type into queued key-info commands, outbound
 * updates, package dispatches and notifications. processMessage drops null messages and ids
 * already in the ProcessedIdStore, calls the handler for the type and then records the id. Most
 * handlers go through runOnce, which performs the side effects and queues a KeyInfoCommand only
 * when the RequestQueue has no equal command for that key info id. Package APDUs are dispatched on
 * one background thread in submission order, while reports reach the NotificationManager on the
 * calling thread. onSynchronized handles recovery packages first, then feeds the notification's
 * ordinary messages back through processMessage.
 */
package app.obvotia;

import com.dramevik.deviceagent.DAContext;
import com.dramevik.deviceagent.hardware.RetryTokenManager;
import com.dramevik.deviceagent.iotc.model.RecoveryNotifications;
import com.dramevik.deviceagent.iotc.model.SynchronizedNotification;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.RecoveryProcessCompletedValueDTO;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.VdpRecoveryReceivedValueDTO;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.VehicleDataPackageValueDTO;
import com.dramevik.deviceagent.iotc.model.messages.IoTCMessageDTO;
import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.DaNotificationDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.DataPackagePayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.DeactivationDataPayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.KeyInfoFailureValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.KeyInfoUpdateDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.KeyInfoUpdateValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.NsCardIdInitializationPayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.PayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.RecoveryProcessCompletedPayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.SynchronizePayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.TimestampPayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.TransactionPayloadValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.UserEnrolmentPayloadValueDTO;
import com.dramevik.deviceagent.notification.NotificationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import audit.AuditLogger;
import keyinfo.command.KeyInfoAssignCardCommand;
import keyinfo.command.KeyInfoCommand;
import keyinfo.command.KeyInfoEndRecoverCommand;
import keyinfo.command.KeyInfoProcessDdpCommand;
import keyinfo.command.KeyInfoProcessVdpCommand;
import keyinfo.command.KeyInfoRecoverCommand;
import keyinfo.command.KeyInfoUpdateStateCommand;
import messaging.MessageDispatcher;
import queue.RequestQueue;
import session.ConfigProvider;
import session.SessionStore;
import status.PackageStatusCodes;
import transaction.TransactionInfo;
import app.util.check.CodeLabelFormatter;
import vdp.VdpMetadataFactory;

/**
 * Processes inbound IoT-Core messages via {@link #processMessage(IoTCMessageDTO)} and recovery
 * notifications via {@link #onSynchronized}.
 *
 * <p>Packages are sent to the {@link MessageDispatcher} on a single-threaded executor. Duplicate
 * messages are filtered by the injected {@link ProcessedIdStore}.
 */
public class IoTCMessageHandler {

    /**
     * Read before and written after the switch in processMessage; an id is added only if its
     * handler returns normally, so a message whose handler throws is not marked and can be handled
     * again.
     */
    private final ProcessedIdStore processedIds;
    /**
     * Obtained from the context's getBroadcastSender; the key-info, synchronize, recovery and
     * vehicle-data updates below are all sent through it.
     */
    private final ConfigProvider config;

    private final SessionStore sessionStore;
    private final RetryTokenManager retryTokenManager;

    /**
     * Builds the metadata each dispatched package is wrapped in; this one instance is used by
     * every dispatch on the executor thread.
     */
    private final VdpMetadataFactory vdpMetadataFactory = new VdpMetadataFactory();

    private final MessageDispatcher dispatcher;
    private final AuditLogger auditLogger;
    private final RequestQueue requestQueue;
    private final NotificationManager notificationManager;

    /**
     * Single worker thread: dispatches submitted by sendPackageAsync run one at a time in
     * submission order, possibly after the submitting method has returned.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Key info statuses for which processKeyInfoUpdate removes the stored retry token before
     * forwarding the update; matching is exact, case-sensitive string equality.
     */
    private static final Set<String> terminalStates = new HashSet<>();

    static {
        terminalStates.add("DELETION");
        terminalStates.add("INACTIVE");
    }

    public IoTCMessageHandler(
            final DAContext daContext,
            final SessionStore sessionStore,
            final RetryTokenManager retryTokenManager,
            final MessageDispatcher dispatcher,
            final AuditLogger auditLogger,
            final RequestQueue requestQueue,
            final NotificationManager notificationManager,
            final ProcessedIdStore processedIds
    ) {
        this.config = daContext.getBroadcastSender();
        this.sessionStore = sessionStore;
        this.retryTokenManager = retryTokenManager;
        this.dispatcher = dispatcher;
        this.auditLogger = auditLogger;
        this.requestQueue = requestQueue;
        this.notificationManager = notificationManager;
        this.processedIds = processedIds;
    }

    /** Handles a message by its payload type, skipping message ids that were already processed. */
    public synchronized void processMessage(final IoTCMessageDTO messageDTO) {
        // A null message is ignored and, having no id, is never recorded.
        if (messageDTO == null) {
            return;
        }

        // A redelivered message whose id was recorded earlier is dropped here, before any handler,
        // queue or notification work.
        if (processedIds.contains(messageDTO.getMessageId())) {
            return;
        }

        // The payload must be present; its type selects exactly one case below.
        final PayloadType type = messageDTO.getPayload().getType();

        // Each handler casts the payload value to the type it expects, so a value that does not
        // match its type fails with ClassCastException inside the handler.
        switch (type) {

        case PULL:
            handlePull();
            break;

        case REGISTRATION_SUCCESS:
            handleRegistrationSuccess(messageDTO.getDestinationURI());
            break;

        case KEY_DATA_PACKAGE:
            handleUserEnrolment(messageDTO);
            break;

        case DEACTIVATION_DATA_PACKAGE:
            handleDeactivationData(messageDTO);
            break;

        case LUK_DEACTIVATION_DATA_PACKAGE:
            handleLukDeactivation(messageDTO);
            break;

        case KEYINFO_STATE_UPDATE:
            handleKeyInfoUpdate(messageDTO);
            break;

        case KEYINFO_ERROR:
            handleKeyInfoError(messageDTO);
            break;

        case CARD_ID_INITIALIZATION:
            handleCardIdInitialization(messageDTO);
            break;

        case SYNCHRONIZE:
            handleSynchronize(messageDTO);
            break;

        case RECOVERY_PROCESS_COMPLETED:
            handleRecoveryCompleted(messageDTO);
            break;

        default:
            // Other payload types are ignored.
            break;
        }

        // Recorded after the switch, so ids of ignored types and no-op handlers are marked too; as
        // the method is synchronized, two calls through this handler cannot both pass the contains
        // check for the same id before it is added.
        processedIds.add(messageDTO.getMessageId());
    }

    /**
     * Processes the recovery notifications, if any, and emits the recovery completion when no
     * recovery messages remain; then processes each synchronized message.
     */
    public void onSynchronized(
            final SynchronizedNotification notification,
            final String keyInfoId
    ) {
        final List<IoTCMessageDTO> messages = notification.getMessages();

        // Recovery data is handled before the ordinary messages, so the recover command reaches
        // the request queue ahead of anything those messages queue.
        if (notification.getRecoveryNotifications() != null) {

            processRecoveryNotifications(notification, keyInfoId);

            // Completion is sent only when the recovery map is empty, and its version then comes
            // from the first received message, so the received list must hold at least one message
            // or get(0) in getFirstPackageIndex throws. Example: no recovery messages and received
            // [r1 with version 5] sends VdpRecoveryReceived for keyInfoId with [code of r1] and
            // version 5, then a completion for keyInfoId with version 5.
            if (notification.getRecoveryNotifications().getRecoveryMessages().isEmpty()) {
                config.sendRecoveryProcessCompleted(new RecoveryProcessCompletedValueDTO(
                        keyInfoId,
                        getFirstPackageIndex(notification.getRecoveryNotifications())
                ));
            }
        }

        // Each message goes through processMessage, so already processed ids are skipped and each
        // call takes the handler's lock, which onSynchronized itself does not hold.
        for (IoTCMessageDTO msg : messages) {
            processMessage(msg);
        }
    }

    /**
     * The status notification and token handling in processKeyInfoUpdate happen only if an equal
     * state command is not already queued for the key info id.
     */
    private void handleKeyInfoUpdate(IoTCMessageDTO messageDTO) {
        final KeyInfoUpdateValueDTO payload =
                (KeyInfoUpdateValueDTO) messageDTO.getPayload().getValue();

        runOnce(
                payload.getKeyInfoId(),
                new KeyInfoUpdateStateCommand(
                        toTimestamp(payload),
                        payload.getStatus()
                ),
                () -> retryKeyInfoUpdate(payload)
        );
    }

    /** Errors are only forwarded as a notification. */
    private void handleKeyInfoError(IoTCMessageDTO messageDTO) {
        // Nothing is queued or checked against the request queue here; one error notification is
        // sent for each new message id.
        final KeyInfoFailureValueDTO payload = (KeyInfoFailureValueDTO) messageDTO.getPayload().getValue();
        final DaNotificationDTO notification = new DaNotificationDTO(payload.toKeyInfoErrorValue());
        final KeyInfoUpdateDTO updateDTO = new KeyInfoUpdateDTO(Collections.singletonList(notification));
        config.sendKeyInfoUpdate(updateDTO);
    }

    private void handleCardIdInitialization(IoTCMessageDTO messageDTO) {
        final NsCardIdInitializationPayloadValueDTO payload =
                (NsCardIdInitializationPayloadValueDTO) messageDTO.getPayload().getValue();
        // With a key info id the card assignment is queued through runOnce; without one there is
        // no queue key, so the card id goes straight to the session store and no command is
        // queued.
        if (payload.getKeyInfoId() != null) {
            runOnce(
                    payload.getKeyInfoId(),
                    new KeyInfoAssignCardCommand(
                            toTimestamp(payload),
                            payload.getCardId()
                    ),
                    () -> retryCardIdInit(payload)
            );
        } else {
            storeCardIdInit(payload);
        }
    }

    private void handleDeactivationData(IoTCMessageDTO messageDTO) {
        final DeactivationDataPayloadValueDTO value =
                (DeactivationDataPayloadValueDTO) messageDTO.getPayload().getValue();

        // A package that does not remove the key is dispatched, notified and reported at once with
        // no queued command; one that removes it queues a DDP command under the about key info id,
        // and retryDeactivation then also asks the session store to deactivate that key info.
        if (!value.getRemovesKey()) {
            processDeactivation(messageDTO, value);
        } else {
            runOnce(
                    value.getAboutKeyInfoId(),
                    new KeyInfoProcessDdpCommand(
                            toTimestamp(value),
                            value.getIntMvkVersion()
                    ),
                    () -> retryDeactivation(messageDTO, value)
            );
        }
    }

    private void handleUserEnrolment(IoTCMessageDTO messageDTO) {
        final UserEnrolmentPayloadValueDTO payload =
                (UserEnrolmentPayloadValueDTO) messageDTO.getPayload().getValue();
        // The command carries the package code, which for enrolment payloads is the APDU plus the
        // 9000 suffix from getPackageCode; the enrolment processing runs only if this command is
        // not already queued for the destination key info id.
        runOnce(
                payload.getDestinationKeyInfoId(),
                new KeyInfoProcessVdpCommand(
                        toTimestamp(payload),
                        getPackageCode(payload),
                        payload.getIntMvkVersion()
                ),
                () -> retryUserEnrolment(messageDTO, payload));
    }

    private void handleLukDeactivation(IoTCMessageDTO messageDTO) {
        final DeactivationDataPayloadValueDTO value =
                (DeactivationDataPayloadValueDTO) messageDTO.getPayload().getValue();
        // Same split as handleDeactivationData, but the processing path builds its notification
        // from the LUK deactivation value.
        if (!value.getRemovesKey()) {
            processLukDeactivation(messageDTO, value);
        } else {
            runOnce(
                    value.getAboutKeyInfoId(),
                    new KeyInfoProcessDdpCommand(
                            toTimestamp(value),
                            value.getIntMvkVersion()
                    ),
                    () -> retryLukDeactivation(messageDTO, value)
            );
        }
    }

    /**
     * The completion notice is sent only when an equal end-of-recovery command is not already
     * queued for the key info id.
     */
    private void handleRecoveryCompleted(IoTCMessageDTO messageDTO) {
        final RecoveryProcessCompletedPayloadValueDTO payload =
                (RecoveryProcessCompletedPayloadValueDTO) messageDTO.getPayload().getValue();

        runOnce(
                payload.getKeyInfoId(),
                new KeyInfoEndRecoverCommand(
                        toTimestamp(payload),
                        payload.getIntMvkVersion()
                ),
                () -> retryRecoveryCompleted(payload)
        );
    }

    /**
     * Does nothing, but processMessage still records the message id, so a redelivery is dropped.
     */
    private void handleRegistrationSuccess(String resourcePath) {
        // Nothing to do for this message type.
    }

    private void handlePull() {
        // Nothing to do for this message type.
    }

    /**
     * Forwards the key info id directly; no command is queued and the request queue is not
     * checked.
     */
    private void handleSynchronize(IoTCMessageDTO messageDTO) {
        final SynchronizePayloadValueDTO payload =
                (SynchronizePayloadValueDTO) messageDTO.getPayload().getValue();

        config.sendSynchronize(payload.getKeyInfoId());
    }

    private void processRecoveryNotifications(
            final SynchronizedNotification notification,
            final String keyInfoId
    ) {
        final RecoveryNotifications recoveryNotifications = notification.getRecoveryNotifications();
        // Copying through LinkedHashMap keeps the source map's iteration order, so packages are
        // dispatched, queued and reported in that order.
        final List<IoTCMessageDTO> payloads = new ArrayList<>(
                new LinkedHashMap<>(recoveryNotifications.getRecoveryMessages()).values()
        );
        // These are dispatched and reported as received but are not part of the recover command.
        final List<IoTCMessageDTO> endRecovery = recoveryNotifications.getReceivedMessages();
        final int intMvkVersion = getFirstPackageIndex(recoveryNotifications);

        handleDataPackages(keyInfoId, payloads);
        handleRecoveryReceived(keyInfoId, endRecovery, intMvkVersion);
    }

    /**
     * Returns the version of the first package, looking at recovery map values first and then
     * received messages. Example: empty map and received [a with version 3, b with version 4]
     * gives 3, while any map entry takes precedence over the received list. Both empty makes
     * get(0) throw, and a first payload that is not a DataPackagePayloadValueDTO fails the cast.
     */
    private int getFirstPackageIndex(final RecoveryNotifications notifications) {
        final List<IoTCMessageDTO> messages = new ArrayList<>(notifications.getRecoveryMessages().values());
        messages.addAll(notifications.getReceivedMessages());
        final IoTCMessageDTO firstPackage = messages.get(0);
        return ((DataPackagePayloadValueDTO) firstPackage.getPayload().getValue()).getIntMvkVersion();
    }

    private void handleDataPackages(
            final String keyInfoId,
            final List<IoTCMessageDTO> messages
    ) {
        // Payloads are collected in message order so one recover command can be built from all of
        // them after the loop.
        final List<DataPackagePayloadValueDTO> messagesAsDataPackages = new ArrayList<>();
        for (IoTCMessageDTO messageDTO : messages) {
            final DataPackagePayloadValueDTO value =
                    (DataPackagePayloadValueDTO) messageDTO.getPayload().getValue();
            messagesAsDataPackages.add(value);
            // Each dispatch is submitted before the recover command is queued, but may run on the
            // executor later.
            sendPackageAsync(
                    buildTransactionInfo(value),
                    getPackageCode(value),
                    value.getSubjectId(),
                    value.getIntMvkVersion()
            );
            // Only INT_MVK_RECOVERY messages are recorded by id in the session store; other types
            // in the list are still dispatched, queued and reported.
            if (messageDTO.getPayload().getType() == PayloadType.INT_MVK_RECOVERY) {
                sessionStore.addRecoveryMessageId(keyInfoId, messageDTO.getMessageId());
            }
        }

        // An empty list queues no command and starts no sync, and reportPackages then has nothing
        // to report.
        if (!messagesAsDataPackages.isEmpty()) {
            final DataPackagePayloadValueDTO firstValue = messagesAsDataPackages.get(0);
            // Added directly with no contains check, unlike runOnce. Timestamp and version come
            // from the first package only, and the APDU list holds raw APDUs without the suffix
            // getPackageCode adds for enrolment payloads.
            requestQueue.add(
                    keyInfoId,
                    new KeyInfoRecoverCommand(
                            toTimestamp(firstValue),
                            messagesAsDataPackages.stream()
                                    .map(DataPackagePayloadValueDTO::getDataPackageApdu)
                                    .collect(Collectors.toList()),
                            firstValue.getIntMvkVersion()
                    )
            );
            // The sync outcome goes to a SyncCallback whose handlers do nothing, so a failed sync
            // has no effect here.
            sessionStore.syncKeyInfo(keyInfoId, new SyncCallback(firstValue));
        }

        // Reports run on the calling thread and can reach the NotificationManager before the
        // matching dispatches run on the executor.
        reportPackages(keyInfoId, messages);
    }

    private void handleRecoveryReceived(
            final String keyInfoId,
            final List<IoTCMessageDTO> messages,
            final int intMvkVersion
    ) {
        // Codes are collected in message order and sent with the shared version passed in, not
        // each message's own version; an empty list still sends VdpRecoveryReceived with no codes.
        final List<String> packagearray = new ArrayList<>();
        for (final IoTCMessageDTO messageDTO : messages) {
            final DataPackagePayloadValueDTO value =
                    (DataPackagePayloadValueDTO) messageDTO.getPayload().getValue();

             packagearray.add(getPackageCode(value));
             sendPackageAsync(
                     buildTransactionInfo(value),
                     getPackageCode(value),
                     value.getSubjectId(),
                     value.getIntMvkVersion()
             );
        }
        config.sendVdpRecoveryReceived(new VdpRecoveryReceivedValueDTO(keyInfoId, packagearray, intMvkVersion));

        reportPackages(keyInfoId, messages);
    }

    private void processUserEnrolment(
            final IoTCMessageDTO messageDTO,
            final UserEnrolmentPayloadValueDTO value
    ) {
        // The transaction ids are read once and reused for the audit entry and the dispatch.
        final TransactionInfo transaction = buildTransactionInfo(value);

        final String keyInfoId  = value.getDestinationKeyInfoId();
        final String messageId  = messageDTO.getMessageId();
        final String resourceId = transaction.getResourceId();
        final String subjectId  = transaction.getSubjectId();

        auditLogger.logPackage(keyInfoId, messageId, resourceId, subjectId);
        sendPackageAsync(
                transaction,
                getPackageCode(value),
                value.getSubjectId(),
                value.getIntMvkVersion()
        );

        // Sync and the vehicle data package use the about key info id, while the report below is
        // filed under the destination key info id.
        sessionStore.syncKeyInfo(value.getAboutKeyInfoId(), new SyncCallback(value));

        config.sendVehicleDataPackage(new VehicleDataPackageValueDTO(value.getAboutKeyInfoId()));

        reportPackage(
                value.getDestinationKeyInfoId(),
                messageDTO.getMessageId(),
                getPackageCode(value),
                value.getSubjectId(),
                value.getIntMvkVersion()
        );
    }

    /**
     * Enrolment payloads get the literal suffix 9000 appended and other data packages are returned
     * unchanged. Example: an enrolment APDU "AB12" yields "AB129000", while the same APDU on a
     * deactivation payload stays "AB12".
     */
    private String getPackageCode(DataPackagePayloadValueDTO dataPackage) {
        if (dataPackage instanceof UserEnrolmentPayloadValueDTO) {
            return dataPackage.getDataPackageApdu() + "9000";
        } else {
            return dataPackage.getDataPackageApdu();
        }
    }

    /**
     * Every message is reported under the one keyInfoId passed in, with each message's own code,
     * subject and version.
     */
    private void reportPackages(final String keyInfoId, final List<IoTCMessageDTO> messages) {
        for (IoTCMessageDTO messageDTo : messages) {
            final DataPackagePayloadValueDTO value =
                    (DataPackagePayloadValueDTO) messageDTo.getPayload().getValue();

            reportPackage(
                    keyInfoId,
                    messageDTo.getMessageId(),
                    getPackageCode(value),
                    value.getSubjectId(),
                    value.getIntMvkVersion()
            );
        }
    }

    /**
     * Reached only for a state update not already queued; the retry token is removed before the
     * update is sent, and only for a status in terminalStates.
     */
    private void processKeyInfoUpdate(final KeyInfoUpdateValueDTO value) {
        final DaNotificationDTO notification = new DaNotificationDTO(value.toKeyInfoStatusUpdateValue());
        final KeyInfoUpdateDTO updateDTO = new KeyInfoUpdateDTO(Collections.singletonList(notification));

        if (terminalStates.contains(value.getStatus())) {
            retryTokenManager.removeKeyInfoToken(value.getKeyInfoId());
        }
        config.sendKeyInfoUpdate(updateDTO);
    }

    /**
     * Dispatches and reports the raw APDU without the getPackageCode step, sending the LUK
     * deactivation notification to config between the two.
     */
    private void processLukDeactivation(
            final IoTCMessageDTO messageDTO,
            final DeactivationDataPayloadValueDTO value
    ) {
        final TransactionInfo transaction = buildTransactionInfo(value);
        sendPackageAsync(
                transaction,
                value.getDataPackageApdu(),
                value.getSubjectId(),
                value.getIntMvkVersion()
        );
        final DaNotificationDTO daNotification =
                new DaNotificationDTO(value.toLukDeactivationDataValue());
        final KeyInfoUpdateDTO notification =
                new KeyInfoUpdateDTO(Collections.singletonList(daNotification));
        config.sendKeyInfoUpdate(notification);

        reportPackage(
                value.getDestinationKeyInfoId(),
                messageDTO.getMessageId(),
                value.getDataPackageApdu(),
                value.getSubjectId(),
                value.getIntMvkVersion()
        );

    }

    /**
     * Same order as processLukDeactivation, dispatch then key info update then report, with the
     * notification built from the deactivation value instead.
     */
    private void processDeactivation(
            final IoTCMessageDTO messageDTO,
            final DeactivationDataPayloadValueDTO value
    ) {
        final TransactionInfo transactionInfo = buildTransactionInfo(value);

        sendPackageAsync(
                transactionInfo,
                value.getDataPackageApdu(),
                value.getSubjectId(),
                value.getIntMvkVersion()
        );

        final DaNotificationDTO daNotification =
                new DaNotificationDTO(value.toDeactivationDataValue());
        final KeyInfoUpdateDTO notification =
                new KeyInfoUpdateDTO(Collections.singletonList(daNotification));
        config.sendKeyInfoUpdate(notification);

        reportPackage(
                value.getDestinationKeyInfoId(),
                messageDTO.getMessageId(),
                value.getDataPackageApdu(),
                value.getSubjectId(),
                value.getIntMvkVersion()
        );
    }

    /**
     * Forwards the payload's key info id and version unchanged as the recovery completion.
     */
    private void processRecoveryCompleted(final RecoveryProcessCompletedPayloadValueDTO value) {
        config.sendRecoveryProcessCompleted(
                new RecoveryProcessCompletedValueDTO(
                        value.getKeyInfoId(),
                        value.getIntMvkVersion()
                )
        );
    }

    /**
     * The card id is passed to the session store with a callback that does nothing on success or
     * error.
     */
    private void storeCardIdInit(final NsCardIdInitializationPayloadValueDTO value) {
        sessionStore.initializeCardId(value.getCardId(), new SyncCallback(value));
    }

    /**
     * Asks the session store to deactivate the about key info id; its outcome has no effect here.
     */
    private void requestDeactivation(final DeactivationDataPayloadValueDTO value) {
        final SyncCallback callback = new SyncCallback(value);
        sessionStore.deactivateKeyInfo(value.getAboutKeyInfoId(), callback);
    }

    /**
     * The response code decides both label and success flag: a successful response takes its label
     * from the version, a failed one from the response itself. Either path adds exactly one
     * notification with the same ids, subject and version.
     */
    private void reportPackage(
            String keyInfoId,
            String messageId,
            String apduResponse,
            String subjectId,
            int version
    ) {
        if (PackageStatusCodes.isSuccess(apduResponse)) {
            final String messageType = CodeLabelFormatter.format(PackageStatusCodes.successCode(version));
            notificationManager.addNotification(
                    keyInfoId, messageId, messageType, true, subjectId, version);
        } else {
            final String messageType = CodeLabelFormatter.format(PackageStatusCodes.errorCode(apduResponse));
            notificationManager.addNotification(
                    keyInfoId, messageId, messageType, false, subjectId, version);
        }
    }

    /**
     * A missing timestamp becomes 0, so commands built from such payloads carry 0 instead of
     * failing.
     */
    private Long toTimestamp(TimestampPayloadValueDTO value) {
        return value.getTimestamp() != null ? value.getTimestamp().longValue() : 0L;
    }

    /**
     * Copies the resource and subject ids from the payload's transaction, which must be present.
     */
    private TransactionInfo buildTransactionInfo(final TransactionPayloadValueDTO value) {
        return TransactionInfo.builder()
                .resourceId(value.getTransaction().getResourceId())
                .subjectId(value.getTransaction().getSubjectId())
                .build();
    }

    /**
     * Submits the dispatch to the single-thread executor and returns at once; an exception from
     * the dispatch is thrown on the executor thread, not to the caller.
     */
    private void sendPackageAsync(
            final TransactionInfo transactionInfo,
            final String apdu,
            final String aboutSubjectId,
            final int intMvkVersion
    ) {
        executor.execute(
                () -> dispatchMessage(apdu, aboutSubjectId, intMvkVersion, transactionInfo)
        );
    }

    /**
     * Runs on the executor thread: builds the metadata from response, subject, version and
     * transaction, then hands it to the dispatcher.
     */
    private void dispatchMessage(
            final String apduResponse,
            final String subjectId,
            final int version,
            final TransactionInfo transactionInfo
    ) {
        dispatcher.dispatch(vdpMetadataFactory.create(
                apduResponse,
                subjectId,
                version,
                transactionInfo
        ));
    }

    /**
     * Runs {@code onDuplicate} and queues {@code command} in the {@link RequestQueue}, unless an
     * equal command is already queued for {@code keyInfoId}.
     */
    private void runOnce(
            final String keyInfoId,
            final KeyInfoCommand command,
            final Runnable onDuplicate
    ) {
        // Equality is whatever requestQueue.contains applies. Example: if a state command for key
        // info K is found in the queue, a repeated update changes nothing; if not found, the side
        // effects run and the command is then queued.
        if (!requestQueue.contains(keyInfoId, command)) {
            // The side effects run before the add, so if they throw, the command is not queued and
            // a later message can try again.
            onDuplicate.run();
            requestQueue.add(keyInfoId, command);
        }
    }

    /**
     * Unlike the direct path in handleDeactivationData, this also asks the session store to
     * deactivate the about key info id after the package is processed.
     */
    private void retryDeactivation(
            final IoTCMessageDTO messageDTO,
            final DeactivationDataPayloadValueDTO value
    ) {
        processDeactivation(messageDTO, value);
        requestDeactivation(value);
    }

    private void retryKeyInfoUpdate(final KeyInfoUpdateValueDTO value) {
        processKeyInfoUpdate(value);
    }

    private void retryRecoveryCompleted(final RecoveryProcessCompletedPayloadValueDTO value) {
        processRecoveryCompleted(value);
    }

    private void retryUserEnrolment(
            final IoTCMessageDTO messageDTO,
            final UserEnrolmentPayloadValueDTO value
    ) {
        processUserEnrolment(messageDTO, value);
    }

    private void retryCardIdInit(final NsCardIdInitializationPayloadValueDTO value) {
        storeCardIdInit(value);
    }

    private void retryLukDeactivation(
            final IoTCMessageDTO messageDTO,
            final DeactivationDataPayloadValueDTO value
    ) {
        processLukDeactivation(messageDTO, value);
        requestDeactivation(value);
    }

    /**
     * Listener handed to session store calls; it holds the payload it was created for, and both
     * callbacks leave all state unchanged.
     */
    private static class SyncCallback implements SessionStore.RecoverySyncListener {
        private final PayloadValueDTO payload;

        private SyncCallback(final PayloadValueDTO payload) {
            this.payload = payload;
        }

        @Override
        public void onSuccess() {
            // Nothing to do on success.
        }

        @Override
        public void onError(final Throwable throwable, final String errorMessage) {
            // Failures are not acted upon here.
        }
    }
}
