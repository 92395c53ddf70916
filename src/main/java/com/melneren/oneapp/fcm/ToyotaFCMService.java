/*
 * Handles Firebase push messages and token refreshes. onMessageReceived gives MessagingCallbacks
 * the first chance to claim a message, then processMessage reads the data map and routes it by
 * category and oneapp_category to a PushDataHandler, the EvreZa listener, EventHandler dispatches,
 * FcmNotificationMapper or system notifications. Notifications go through showNotification to the
 * static postNotification, which picks a tap target from login state and event, posts with an id
 * from a process-wide counter, and wakes the screen. onNewToken passes the token to listeners and
 * then stores it, queuing locale work once a GUID exists. Dependencies come from Koin, some while
 * the service is constructed and the Lazy ones on first getValue.
 */
package com.melneren.oneapp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melneren.oneapp.domainoneapp.remote.OneAppPayload;
import com.melneren.oneapp.network.api.repository.VehiclePendingRegistrationRepository;
import com.melneren.oneapp.ui.accountsettings.ResetPinActivity;
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity;
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity;
import com.melneren.oneapp.ui.splash.SplashActivity;
import com.melneren.oneapp.util.LoginActivityHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.evreza.EvreZaFileLogger;
import app.evreza.EvreZaPushListener;

import app.info.AppInfoSource;
import analytics2.EventTracker;
import app.init.MessagingCallbacks;
import app.res.DrawableIds;
import app.resources.ColorIds;
import app.resources3.StringResourceIds;
import evreza.PushDataHandler;
import events.EventHandler;

import kotlin.Lazy;

import oneapp.evreza.utils.EvreZaTestCategories;
import oneapp.framework.sources.preferences.old.IDPData;
import oneapp.framework.sources.preferences.old.IDsPreferenceModel;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.framework.sources.privorio.PrivorioNotificationEventsManager;
import oneapp.framework.work.worker.SetDeviceLocaleWorker;
import oneapp.utils.extensions.ResourceExtensionsKt;
import oneapp.utilsnative.NativeConstants;
import oneapp.utilsnative.extensions.LogExtensionsKt;
import oneapp.utilsnative.extensions.StringExtensionsKt;

import org.koin.java.KoinJavaComponent;

public class ToyotaFCMService extends FirebaseMessagingService {
    /**
     * The counter is static, so ids keep rising across service instances for the life of the
     * process. The first id is 1, and after Integer.MAX_VALUE incrementAndGet wraps to
     * Integer.MIN_VALUE.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);
    /**
     * getNotificationHelper creates this on first use, and the instance is then reused for the
     * life of this service object.
     */
    private FcmNotificationMapper notificationHelper;
    /**
     * This field and the next three call getValue or get in their initializers, so they resolve
     * from Koin when the service is constructed. The Lazy fields below resolve only on their first
     * getValue.
     */
    private final WorkManager workManager = (WorkManager) KoinJavaComponent.inject(WorkManager.class).getValue();
    private final PrivorioNotificationEventsManager privorioEventsManager = (PrivorioNotificationEventsManager) KoinJavaComponent.get(PrivorioNotificationEventsManager.class);
    private final EventHandler eventPublisher = (EventHandler) KoinJavaComponent.inject(EventHandler.class).getValue();
    private final VehiclePendingRegistrationRepository pendingRegistrationRepository = (VehiclePendingRegistrationRepository) KoinJavaComponent.inject(VehiclePendingRegistrationRepository.class).getValue();

    private final Lazy<PreferenceHolder> preferencesProvider = KoinJavaComponent.inject(PreferenceHolder.class);
    private final Lazy<EventTracker> dataHandler = KoinJavaComponent.inject(EventTracker.class);
    private final Lazy<AppInfoSource> appStateProvider = KoinJavaComponent.inject(AppInfoSource.class);
    private final Lazy<MessagingCallbacks> messagingRepository = KoinJavaComponent.inject(MessagingCallbacks.class);
    private final Lazy<EvreZaFileLogger> debugLogger = KoinJavaComponent.inject(EvreZaFileLogger.class);
    private final Lazy<EvreZaPushListener> evreZaService = KoinJavaComponent.inject(EvreZaPushListener.class);

    private FcmNotificationMapper getNotificationHelper() {
        if (this.notificationHelper == null) {
            this.notificationHelper = new FcmNotificationMapper(this.privorioEventsManager);
        }
        return this.notificationHelper;
    }

    /**
     * The cast keeps the low 32 bits of the millisecond clock, so the value can be negative and
     * repeats every 2^32 ms, about 49.7 days. It serves as a PendingIntent request code, so
     * notifications posted in different milliseconds get separate PendingIntents rather than one
     * updated by FLAG_UPDATE_CURRENT.
     */
    private static int currentTimeId() {
        return (int) System.currentTimeMillis();
    }

    /**
     * The same number becomes the notify id and the NotificationID intent extra of one
     * notification. A navi message that ends up not posted still consumes a number.
     */
    public static int nextNotificationId() {
        return notificationIdCounter.incrementAndGet();
    }

    /**
     * Routing order matters. Digital key test categories and EvreZa payloads return before
     * RECEIVE_NEW_PUSH is dispatched, and every later branch sees that event first. The first
     * matching branch returns, so a message takes at most one handling path.
     */
    private void processMessage(@NonNull RemoteMessage message) {
        // Every key is read up front. Each may be absent, which gives null except for vin and
        // command, which default to "".
        Map<String, String> data = message.getData();
        // Every message is tracked, including those the next two branches return early on.
        this.dataHandler.getValue().track(data);
        String category = data.get("category");
        String status = data.get("status");
        String title = data.get("title");
        String message2 = data.get("message");
        String type = data.get("type");
        String vin = data.get("vin") != null ? data.get("vin") : "";
        String oneappCategory = data.get("oneapp_category");
        String command = data.get("command") != null ? data.get("command") : "";
        String remoteCommandType = data.get("remoteCommandType");
        String payloadJson = data.get("oneapp_payload");

        // When no PushDataHandler is registered, a test-category message is dropped without
        // logging. Both paths return.
        if (EvreZaTestCategories.Companion.findByCategoryName(category) != null) {
            PushDataHandler pushDataHandler = (PushDataHandler) KoinJavaComponent.getOrNull(PushDataHandler.class);
            if (pushDataHandler != null) {
                pushDataHandler.onPushData(data);
                return;
            }
            return;
        }
        if (oneappCategory != null && oneappCategory.equalsIgnoreCase("EvreZa")) {
            this.debugLogger.getValue().logD(getClass(), "DKLog receive new push msg " + payloadJson, true);
            // payloadJson is passed as read and may be null.
            this.evreZaService.getValue().onPushPayload(payloadJson);
            return;
        }
        OneAppPayload payload = null;
        if (payloadJson != null) {
            // Malformed JSON makes Gson throw, which aborts the message through the catch in
            // onMessageReceived before RECEIVE_NEW_PUSH is sent.
            payload = new Gson().fromJson(payloadJson, OneAppPayload.class);
        }
        // This single map is shared by every later branch. It carries "silent" from the start, and
        // branches add their own keys to it before their dispatches.
        HashMap hashMap = new HashMap();
        // Silent is true if either the top-level type or the parsed payload type equals "silent",
        // ignoring case. For example, type "SILENT" with no payload gives true.
        boolean silent = (type != null && type.equalsIgnoreCase("silent")) || (payload != null && payload.getType().equalsIgnoreCase("silent"));
        hashMap.put("silent", Boolean.valueOf(silent));
        this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.NotificationEvent.RECEIVE_NEW_PUSH.getEventAction(), null, hashMap));
        // Non-numeric text makes parseInt throw, and the outer catch then drops the message after
        // RECEIVE_NEW_PUSH has already gone out.
        int autoFixPopupId = data.get("autoFixPopupId") != null ? Integer.parseInt(data.get("autoFixPopupId")) : -1;
        // Some names are tested against category and others against oneappCategory, and a non-null
        // status is also required. For example, category "ChargeNow" with no status skips this
        // branch and ends in the final fallback, which shows a notification unless the message is
        // silent.
        if (("RemoteCommand".equalsIgnoreCase(category) || "RealTimeStatus".equalsIgnoreCase(category) || "ChargeNow".equalsIgnoreCase(category) || "StartCharging".equalsIgnoreCase(oneappCategory) || "RandomDelayOverride".equalsIgnoreCase(oneappCategory) || "StopCharging".equalsIgnoreCase(oneappCategory) || "OpenStatusUpdated".equalsIgnoreCase(oneappCategory) || "ReserveCharge".equalsIgnoreCase(category) || "CreateSchedule".equalsIgnoreCase(category) || "UpdateSchedule".equalsIgnoreCase(category) || "DeleteSchedule".equalsIgnoreCase(category) || "ScheduledClimate".equalsIgnoreCase(category) || "SetChargeTime".equalsIgnoreCase(category) || "SwipeRfid".equalsIgnoreCase(oneappCategory) || "EnableTormeVik".equalsIgnoreCase(oneappCategory) || "DisableTormeVik".equalsIgnoreCase(oneappCategory) || "UpdateTormeVik".equalsIgnoreCase(oneappCategory) || "UnlockCable".equalsIgnoreCase(oneappCategory) || "StellantisClimateScheduleAdd".equalsIgnoreCase(category) || "StellantisClimateScheduleEdit".equalsIgnoreCase(category) || "StellantisClimateScheduleDelete".equalsIgnoreCase(category) || "EnergyContractUpdate".equalsIgnoreCase(oneappCategory) || "FirmwareUpdate".equalsIgnoreCase(oneappCategory) || "ConnectorStatusUpdated".equalsIgnoreCase(oneappCategory) || "OffPeaksUpdated".equalsIgnoreCase(oneappCategory)) && status != null) {
            hashMap.put("status", status);
            hashMap.put("message", message2);
            hashMap.put("vin", vin);
            hashMap.put("category", category);
            hashMap.put("command", command);
            // This is stored boxed as Integer, and -1 means the key was absent.
            hashMap.put("autoFixPopupId", autoFixPopupId);
            // Only alert messages in a final status get a notification. With type "alert", status
            // "completed" shows one, while any status outside these five shows none. The event
            // passed is category, which may be null for matches on oneappCategory only.
            if ("alert".equalsIgnoreCase(type) && ("completed".equalsIgnoreCase(status) || "error".equalsIgnoreCase(status) || "interrupted".equalsIgnoreCase(status) || "terminated".equalsIgnoreCase(status) || "timeout".equalsIgnoreCase(status))) {
                showNotification(this, title, message2, category, vin, null, null, oneappCategory);
            }
            // remoteCommandType is added only for RemoteCommand, and the dispatch happens only
            // when findByType knows the type. The key then stays in the map handed to the mapper.
            if (category != null && category.equalsIgnoreCase("RemoteCommand")) {
                hashMap.put("remoteCommandType", remoteCommandType);
                NativeConstants.RemoteControlNotificationEvents commandEvent = remoteCommandType != null ? NativeConstants.RemoteControlNotificationEvents.Companion.findByType(remoteCommandType) : null;
                if (commandEvent != null) {
                    this.eventPublisher.dispatch(new EventHandler.Event(commandEvent.getEventAction(), null, hashMap));
                }
            }
            // category holds a single value, so at most one of these independent checks
            // dispatches. Matches made only on oneappCategory, such as StartCharging, get no
            // specific dispatch and only reach the mapper.
            if (category != null && category.equalsIgnoreCase("ScheduledClimate")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.ScheduledClimateEvents.SCHEDULED_CLIMATE_START.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("RealTimeStatus")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.RealTimeNotificationEvents.REFRESH.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("ChargeNow")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.ActionEvents.EvEvents.ChargeNow.INSTANCE.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("ReserveCharge")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.ActionEvents.EvEvents.ReserveCharge.INSTANCE.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("CreateSchedule")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.ActionEvents.EvEvents.EvCreateSchedule.INSTANCE.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("UpdateSchedule")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.ActionEvents.EvEvents.EvUpdateSchedule.INSTANCE.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("DeleteSchedule")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.ActionEvents.EvEvents.EvDeleteSchedule.INSTANCE.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("SetChargeTime")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.ActionEvents.EvEvents.SetChargeTime.INSTANCE.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("StellantisClimateScheduleAdd")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_ADD.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("StellantisClimateScheduleEdit")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_EDIT.getEventAction(), null, hashMap));
            }
            if (category != null && category.equalsIgnoreCase("StellantisClimateScheduleDelete")) {
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.StellantisClimateScheduleEvents.STELLANTIS_CLIMATE_SCHEDULE_DELETE.getEventAction(), null, hashMap));
            }

            // The mapper receives both the built map and the raw data for every category in this
            // group.
            this.getNotificationHelper().handleNotificationData(hashMap, data);
            return;
        }
        if ("GuestDriverProfileActivate".equalsIgnoreCase(category) && status != null) {
            hashMap.put("status", status);
            hashMap.put("message", message2);
            hashMap.put("vin", vin);
            // An alert here shows a notification whatever the status value is. The dispatch below
            // happens either way.
            if ("alert".equalsIgnoreCase(type)) {
                showNotification(this, title, message2, category, vin, null, null, oneappCategory);
            }
            this.eventPublisher.dispatch(new EventHandler.Event("com.melneren.oneapp.GUEST_DRIVER_SILENCE_ACTION", null, hashMap));
            return;
        }
        // ubi, ServiceWarnings and SUBSCRIPTIONS each need a parsed payload whose type is alert,
        // and anything else is dropped without a notice. Only ubi also passes the raw JSON, which
        // postNotification reads only when the user is logged out.
        if ("ubi".equalsIgnoreCase(oneappCategory)) {
            if (payload == null || !"alert".equalsIgnoreCase(payload.getType())) {
                return;
            }
            showNotification(this, title, message2, oneappCategory, payload.getVin(), data.get("oneapp_payload"), payload, oneappCategory);
            return;
        }
        if ("navi_send_to_phone".equalsIgnoreCase(oneappCategory)) {
            // This is shown even for silent messages. postNotification posts it only when logged
            // out, or when the access token is empty, or when the payload has non-empty lat and
            // lon.
            showNotification(this, title, message2, oneappCategory, vin, null, payload, oneappCategory);
            return;
        }
        if ("ServiceWarnings".equalsIgnoreCase(oneappCategory)) {
            if (payload == null || !"alert".equalsIgnoreCase(payload.getType())) {
                return;
            }
            showNotification(this, title, message2, oneappCategory, payload.getVin(), null, payload, oneappCategory);
            return;
        }
        if ("SUBSCRIPTIONS".equalsIgnoreCase(oneappCategory)) {
            if (payload == null || !"alert".equalsIgnoreCase(payload.getType())) {
                return;
            }
            showNotification(this, title, message2, oneappCategory, payload.getVin(), null, payload, oneappCategory);
            return;
        }
        if ("VehicleAssociation".equalsIgnoreCase(oneappCategory)) {
            // The event is dispatched only when a payload parsed, but the notification below is
            // shown either way. Its message is looked up as a resource key.
            if (payload != null) {
                hashMap.put("status", payload.getStatus());
                hashMap.put("message", message2);
                hashMap.put("vin", payload.getVin());
                hashMap.put("category", category);
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.AddVehicleFlowEvents.VEHICLE_ASSOCIATION_ACTION.getEventAction(), null, hashMap));
            }
            showNotification(this, StringExtensionsKt.emptyStringFor(getClass()), ResourceExtensionsKt.getStringByKey(this, message2), oneappCategory, vin, null, payload, oneappCategory);
            return;
        }
        // oneappCategory is compared to the MM_LOGIN event action string itself, and that same
        // string is used as the dispatched action.
        if (NativeConstants.AddVehicleFlowEvents.MM_LOGIN.getEventAction().equalsIgnoreCase(oneappCategory)) {
            if (payload != null) {
                hashMap.put("status", payload.getStatus());
                hashMap.put("message", message2);
                hashMap.put("vin", payload.getVin());
                hashMap.put("category", category);
                this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.AddVehicleFlowEvents.MM_LOGIN.getEventAction(), null, hashMap));
            }
            showNotification(this, title, ResourceExtensionsKt.getStringByKey(this, message2), oneappCategory, vin, null, payload, oneappCategory);
            return;
        }
        if ("remove_vehicle".equalsIgnoreCase(oneappCategory)) {
            if (payload != null) {
                // When a payload exists, its vin replaces the data vin for the event, the
                // repository removal and the notification.
                vin = payload.getVin();
                hashMap.put("vin", vin);
                this.eventPublisher.dispatch(new EventHandler.Event("com.melneren.oneapp.VEHICLE_DE_ASSOCIATION_ACTION", null, hashMap));

                LogExtensionsKt.logInfo(getClass(), "Deleting the vin from vprs: " + vin, true);
                this.pendingRegistrationRepository.removeVinAsync(vin);
            }

            // The notification is skipped only when a payload exists and its type is silent.
            // Without a payload it is always shown.
            if (payload == null || !payload.getType().equalsIgnoreCase("silent")) {
                showNotification(this, title, ResourceExtensionsKt.getStringByKey(this, message2), oneappCategory, vin, null, payload, oneappCategory);
                return;
            }
            return;
        }
        if (NativeConstants.AddVehicleFlowEvents.REMOTE_USER_ACTIVATED.getEventAction().equalsIgnoreCase(oneappCategory)) {
            // This dispatch uses a fresh empty map, so the "silent" flag is not passed on.
            this.eventPublisher.dispatch(new EventHandler.Event(NativeConstants.AddVehicleFlowEvents.REMOTE_USER_ACTIVATED.getEventAction(), null, new HashMap()));
            showNotification(this, title, message2, oneappCategory, vin, null, null, oneappCategory);
        } else if ("ClaimChargeBox".equalsIgnoreCase(oneappCategory)) {
            // Here both title and message are resource keys resolved through getStringByKey.
            showNotification(this, ResourceExtensionsKt.getStringByKey(this, title), ResourceExtensionsKt.getStringByKey(this, message2), oneappCategory, vin, null, payload, oneappCategory);
        } else if (!silent) {
            // The event here is oneappCategory, which may be null. A null event matches none of
            // the named cases in postNotification and leads to the dashboard when the user is
            // logged in.
            showNotification(this, title, message2, oneappCategory, vin, null, null, oneappCategory);
        } else {
            LogExtensionsKt.logInfo(getClass(), "UNKNOWN SILENT PUSH - ignore", true);
        }
    }

    /**
     * This method is static so it can post without a service instance, which is why the preference
     * and app-info providers are passed in. When no tap target could be built it returns without
     * posting.
     */
    public static void postNotification(Context context, String title, String message, String event, String vin, String oa_payload, OneAppPayload payload, PreferenceHolder preferencesProvider, AppInfoSource appStateProvider, String oneAppCatergory) {
        IDPData idpData = preferencesProvider.getIDPData2();
        // statusForIntent stays null and subcategory stays "" unless the payload supplies them.
        String statusForIntent = null;
        String subcategory = "";
        if (payload != null) {
            if (payload.getStatus() != null) {
                statusForIntent = payload.getStatus();
            }
            if (payload.getSubcategory() != null) {
                subcategory = payload.getSubcategory();
            }
        }
        // The id is drawn before it is known whether anything will be posted.
        int nextNotificationId = nextNotificationId();
        PendingIntent pendingIntent = null;
        if (preferencesProvider.getIdsPreferenceModel().isLoggedIn()) {
            // A logged-in user with an empty access token is sent to login whatever the event is.
            if (idpData.getAccessToken().isEmpty()) {
                Intent intent = LoginActivityHolder.intentFactory.createIntent(context);
                intent.putExtra("NotificationID", nextNotificationId);
                pendingIntent = PendingIntent.getActivity(context, currentTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else if ("navi_send_to_phone".equalsIgnoreCase(event)) {
                if (payload != null && payload.getDestinationInfo() != null && payload.getDestinationInfo().getCoordinate() != null) {
                    String lat = payload.getDestinationInfo().getCoordinate().getLat();
                    String lon = payload.getDestinationInfo().getCoordinate().getLon();
                    if (!Strings.isNullOrEmpty(lat) && !Strings.isNullOrEmpty(lon)) {
                        // The directions URL format receives lat first and then lon. setPackage
                        // limits the VIEW intent to the configured maps package, and the request
                        // code is fixed at 1.
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(String.format(context.getString(StringResourceIds.maps_directions_url), Strings.nullToEmpty(lat), Strings.nullToEmpty(lon))));
                        intent2.setPackage(context.getString(StringResourceIds.google_map_package));
                        pendingIntent = PendingIntent.getActivity(context, 1, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                }
            } else if ("UPDATE_NOTIFICATION".equalsIgnoreCase(event) || "INSTALL_NOTIFICATION".equalsIgnoreCase(event) || "RELEASE_NOTES".equalsIgnoreCase(event)) {
                Intent intent3 = new Intent(context, VehicleSwitcherActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.putExtra("category", event);
                intent3.putExtra("vin", vin);
                intent3.putExtra("status", statusForIntent);
                intent3.putExtra("NotificationID", nextNotificationId);
                pendingIntent = PendingIntent.getActivity(context, currentTimeId(), intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else if ("PIN_UPDATE".equalsIgnoreCase(event)) {
                Intent intent4 = new Intent(context, ResetPinActivity.class);
                // This intent gets no extras, not even NotificationID.
                pendingIntent = PendingIntent.getActivity(context, currentTimeId(), intent4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                Intent intent5 = new Intent(context, DashboardOldActivity.class);
                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent5.putExtra("category", event);
                intent5.putExtra("vin", vin);
                intent5.putExtra("status", statusForIntent);
                intent5.putExtra("subcategory", subcategory);
                if (payload != null) {
                    intent5.putExtra("deeplink_url", payload.getDeeplink());
                }
                intent5.putExtra("NotificationID", nextNotificationId);
                pendingIntent = PendingIntent.getActivity(context, currentTimeId(), intent5, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            // A logged-out user always lands on the splash screen with the routing extras. Only
            // this path reads oa_payload.
            Intent intent6 = new Intent(context, SplashActivity.class);
            intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent6.putExtra("category", event);
            intent6.putExtra("vin", vin);
            intent6.putExtra("status", statusForIntent);
            intent6.putExtra("subcategory", subcategory);
            if (payload != null) {
                intent6.putExtra("deeplink_url", payload.getDeeplink());
            }
            // The raw payload is read by position: first entry holds the image URL, fourth the quote URL.
            if (oa_payload != null) {
                JsonObject payloadObject = new Gson().fromJson(oa_payload, JsonObject.class);
                // Gson keeps keys in their JSON text order. For {"a":"x","b":1,"c":2,"d":"y"},
                // imageURL becomes "x" and quoteURL "y", and entries that are not primitives are
                // skipped.
                List<Map.Entry<String, JsonElement>> entries = payloadObject != null ? new ArrayList<>(payloadObject.entrySet()) : new ArrayList<>();
                if (entries.size() > 0 && entries.get(0).getValue().isJsonPrimitive()) {
                    intent6.putExtra("imageURL", entries.get(0).getValue().getAsString());
                }
                if (entries.size() > 3 && entries.get(3).getValue().isJsonPrimitive()) {
                    intent6.putExtra("quoteURL", entries.get(3).getValue().getAsString());
                }
            }
            intent6.putExtra("NotificationID", nextNotificationId);
            pendingIntent = PendingIntent.getActivity(context, currentTimeId(), intent6, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Only the navi branch can leave this null, when coordinates are missing or empty.
        if (pendingIntent == null) {
            return;
        }
        String channelId = context.getString(StringResourceIds.default_notification_channel_id);
        // BigTextStyle lets a long message expand beyond one line, and setAutoCancel dismisses the
        // notification when it is tapped.
        NotificationCompat.Builder autoCancel = new NotificationCompat.Builder(context, channelId).setDefaults(NotificationCompat.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_HIGH).setTicker(message).setSmallIcon(DrawableIds.oa_ic_app_notification).setColor(context.getColor(ColorIds.high_light)).setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message).setAutoCancel(true);
        // Categories the mapper supports get no tap action, though a PendingIntent was still
        // required above.
        if (!FcmNotificationMapper.Companion.isSupportedCategory(oneAppCatergory)) {
            autoCancel = autoCancel.setContentIntent(pendingIntent);
        }
        // Only RemoteCommand notifications may be bridged to other devices. All others are marked
        // local-only.
        autoCancel.setLocalOnly(!"RemoteCommand".equalsIgnoreCase(event));
        NotificationManagerCompat from = NotificationManagerCompat.from(context);
        // The channel is created on every post, and Android keeps an existing channel with the
        // same id instead of adding another.
        from.createNotificationChannel(new NotificationChannel(channelId, context.getString(StringResourceIds.oa_app_name), NotificationManager.IMPORTANCE_HIGH));
        // Each post uses a new counter id, so earlier notifications stay visible instead of being
        // replaced.
        from.notify(nextNotificationId, autoCancel.build());
        wakeScreen(context, appStateProvider);
    }

    private void storeDeviceToken(String token) {
        IDsPreferenceModel preferences = this.preferencesProvider.getValue().getIdsPreferenceModel();
        // The token is always saved. The locale work waits until a GUID is stored, and an empty or
        // null GUID skips it.
        preferences.setDeviceToken(token);
        if (!TextUtils.isEmpty(preferences.getGuid())) {
            enqueueLocaleWork();
        }
    }

    private void enqueueLocaleWork() {
        // KEEP drops this request while work with the same unique name is still pending or
        // running.
        this.workManager.enqueueUniqueWork("SetDeviceLocaleWork", ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(SetDeviceLocaleWorker.class).build());
    }

    private static void wakeScreen(@NonNull Context context, AppInfoSource appStateProvider) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // This happens only when the screen is not interactive. Both wake locks release themselves
        // after 2000 ms, and the full lock with ACQUIRE_CAUSES_WAKEUP is the one that turns the
        // screen on.
        if (powerManager != null && !powerManager.isInteractive()) {
            powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, appStateProvider.getCountry() + ":MH24_SCREENLOCK").acquire(2000L);
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ":MH24_SCREENLOCK").acquire(2000L);
        }
    }

    public void showNotification(Context context, String title, String message, String event, String vin, String oa_payload, OneAppPayload payload, String oneAppCategory) {
        // This resolves the Lazy providers on first use and hands them to the static poster.
        postNotification(context, title, message, event, vin, oa_payload, payload, this.preferencesProvider.getValue(), this.appStateProvider.getValue(), oneAppCategory);
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        try {
            // The whole data map is logged before any routing.
            LogExtensionsKt.logInfo(getClass(), "STR_MESSAGE2: " + remoteMessage.getData(), true);
            // A true result means MessagingCallbacks handled the message, so the app's own routing
            // is skipped.
            if (this.messagingRepository.getValue().handleRemoteMessage(remoteMessage)) {
                return;
            }
            processMessage(remoteMessage);
        } catch (Exception e) {
            LogExtensionsKt.logMessage(getClass(), "Exception receiving push notification : " + e);
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String token) {
        LogExtensionsKt.logInfo(getClass(), "Refreshed token: " + token, true);
        // EvreZa receives the token first, then MessagingCallbacks, and only after that is it
        // saved to preferences.
        this.evreZaService.getValue().onNewToken(token);
        this.debugLogger.getValue().logD(getClass(), "DKLog receive new push token " + token, true);
        this.messagingRepository.getValue().onNewToken(token);
        storeDeviceToken(token);
    }
}
