/*
 * Runs an Android foreground service that watches one beacon region per key id. When a watched
 * region is entered while the library reports the app destroyed, it posts a user notification.
 * onCreate stores the context and gets the shared BeaconManager with a parser layout.
 * onStartCommand creates the service channel, goes foreground and installs the monitor notifier.
 * The static startMonitoring and stopMonitoringAll share regionList and beaconManager with the
 * instance, so they return early until onCreate has run. didEnterRegion reads dKLibControl, which
 * initialize sets.
 */
package jp.co.brivovik.dklib;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;

public class BeaconReceiverService extends Service {
    /**
     * Set in onCreate and used for the system service lookup and for building notifications.
     */
    private static Context context;

    /**
     * Maps key id to its region; the region's unique id is that key id, which lets didEnterRegion
     * find the key.
     */
    private static HashMap<String, Region> regionList = new HashMap<String, Region>();

    private static BeaconManager beaconManager = null;
    private static MonitorNotifier monitorNotifier;
    /**
     * Whether monitorNotifier is registered, so startMonitoring adds it at most once until
     * stopMonitoringAll clears it.
     */
    private static boolean isAddMonitorNotifier;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static DKLib dKLibControl;

    private static NotificationManager notificationManager;
    private static Notification notificationBeacon;
    private static NotificationChannel notificationChannelBeacon;
    /**
     * Notification id for beacon alerts, separate from id 1 used by the foreground notification;
     * each new alert replaces the previous one.
     */
    private static int serviceIDBeacon = 2;

    private static String channelIdBeacon = "DKLibBeacon";

    /**
     * Does nothing until onStartCommand has set notificationManager. Exceptions from the delete
     * are only logged.
     */
    static void deleteNotification() {
        DebugLog.out("BeaconReceiverService", "deleteNotification Start");
        if (notificationManager != null) {
            try {
                notificationManager.deleteNotificationChannel(channelIdBeacon);
            } catch (Exception e) {
                DebugLog.out("BeaconReceiverService", "deleteNotification Exception=" + e.toString());
            }
        }
    }

    static void initialize(@NonNull DKLib dKLibControl) {
        BeaconReceiverService.dKLibControl = dKLibControl;
    }

    /**
     * Replaces any region already held for the key. If stopping the old region throws, the method
     * returns with the old entry removed and no new region. E.g. ("K1", 100, 5) monitors the fixed
     * UUID with major 100 and minor 5 under id "K1".
     */
    static void startMonitoring(String keyInfoId, int major, int minor) {
        DebugLog.out("BeaconReceiverService", "startMonitoring():keyInfoId=" + keyInfoId + ", major=" + major + ", minor=" + minor);
        if (beaconManager == null) {
            DebugLog.out("BeaconReceiverService", "startMonitoring():beaconManager is null");
            return;
        }
        if (regionList.containsKey(keyInfoId)) {
            DebugLog.out("BeaconReceiverService", "startMonitoring():keyInfoId Found");
            Region region_old = regionList.get(keyInfoId);
            if (region_old != null) {
                DebugLog.out("BeaconReceiverService", "startMonitoring():region_old Found");
                regionList.remove(keyInfoId);
                try {
                    DebugLog.out("BeaconReceiverService", "startMonitoring():stopMonitoring region_old");
                    beaconManager.stopMonitoring(region_old);
                } catch (Exception e) {
                    DebugLog.out("BeaconReceiverService", "startMonitoring():stopMonitoring Exception=" + e.toString());
                    return;
                }
            }
        }
        Identifier identifier_sub1 = null;
        Identifier identifier_sub2 = null;
        Identifier identifier_sub3 = null;
        Region region = null;
        try {
            DebugLog.out("BeaconReceiverService", "startMonitoring():set Beacon parameters =DBC6B52C-810F-40E1-B316-BB5D94C275F7, " + major + ", " + minor);
            identifier_sub1 = Identifier.parse ("DBC6B52C-810F-40E1-B316-BB5D94C275F7");
            identifier_sub2 = Identifier.fromInt (major);
            identifier_sub3 = Identifier.fromInt (minor);
        } catch (Exception e) {
            DebugLog.out("BeaconReceiverService", "startMonitoring():Identifier.parse Exception=" + e.toString());
            return;
        }
        DebugLog.out("BeaconReceiverService", "startMonitoring():set Region parameters =" + keyInfoId + ", " + identifier_sub1.toString() + ", " + identifier_sub2.toString() + ", " + identifier_sub3.toString());
        region = new Region(keyInfoId, identifier_sub1, identifier_sub2, identifier_sub3);
        try {
            DebugLog.out("BeaconReceiverService", "startMonitoring():startMonitoringBeaconsInRegion:" + region.toString());
            beaconManager.startMonitoring(region);
        } catch (Exception e) {
            DebugLog.out("BeaconReceiverService", "startMonitoring():startMonitoring Exception=" + e.toString());
            return;
        }
        // The notifier is added here only if addMotionNotifier or an earlier call has not already
        // registered it.
        if(!isAddMonitorNotifier) {
            beaconManager.addMonitorNotifier(monitorNotifier);
            DebugLog.out("BeaconReceiverService", "startMonitoring():addMonitorNotifier");
            isAddMonitorNotifier = true;
        }
        // Recorded only after the library accepted the region, so the map holds only regions that
        // started monitoring.
        regionList.put(keyInfoId, region);
        DebugLog.out("BeaconReceiverService", "startMonitoring():regionList count=" + regionList.size());
    }
    /**
     * A region that fails to stop is logged and skipped so the rest still stop. The map, notifiers
     * and flag are then reset, so the next startMonitoring registers the notifier again.
     */
    static void stopMonitoringAll() {
        DebugLog.out("BeaconReceiverService", "stopMonitoringAll()");
        if (beaconManager == null) {
            DebugLog.out("BeaconReceiverService", "stopMonitoringAll():beaconManager is null");
            return;
        }
        for(Region region : regionList.values()) {
            try {
                DebugLog.out("BeaconReceiverService", "stopMonitoringAll():stopMonitoring:" + region.toString());
                beaconManager.stopMonitoring(region);
            } catch (Exception e) {
                DebugLog.out("BeaconReceiverService", "stopMonitoringAll():stopMonitoring Exception=" + e.toString());
            }
        }
        regionList.clear();
        DebugLog.out("BeaconReceiverService", "stopMonitoringAll():regionList count=" + regionList.size());
        beaconManager.removeAllMonitorNotifiers();
        DebugLog.out("BeaconReceiverService", "removeAllMonitorNotifiers()");
        isAddMonitorNotifier = false;
    }

    /**
     * Builds a fresh notifier and removes every registered one. It stops monitoring each listed
     * region but leaves it in regionList, then registers the new notifier. A later startMonitoring
     * for a listed key stops that region and replaces it.
     */
    public void addMotionNotifier() {
        monitorNotifier = new MonitorNotifier() {
            @Override
            public void didDetermineStateForRegion(int i, Region region) {
                DebugLog.out("BeaconReceiverService", "didDetermineStateForRegion():i=" + i + ", region=" + region.toString());
            }

            @Override
            public void didEnterRegion(Region region) {
                DebugLog.out("BeaconReceiverService", "didEnterRegion():keyInfoId=" + region.getUniqueId() + ", region=" + region.toString());
                String keyInfoId = region.getUniqueId();
                // Alerts are raised only for regions still listed and only while
                // dKLibControl.isAppDestroy is true; other entries are just logged.
                if (regionList.containsKey(keyInfoId) && dKLibControl.isAppDestroy ) {
                    // The beacon channel is deleted and rebuilt on each entry, using the current
                    // title from DKSettings.
                    BeaconReceiverService.deleteNotification();
                    notificationChannelBeacon = new NotificationChannel(channelIdBeacon, DKSettings.getUserNotificationTitle(), NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannelBeacon.enableVibration(false);
                    notificationChannelBeacon.setSound(null, null);
                    // The PendingIntent and notification are built and posted on the main thread
                    // via handler.
                    handler.post(() -> {
                        String str_notificationText = DKSettings.getUserNotificationText();
                        PendingIntent pendingIntent;
                        // From API 34 an options bundle allows a background activity start for the
                        // PendingIntent; older versions use the plain overload. Request code 0
                        // with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
                        // intent.
                        if (Build.VERSION.SDK_INT >= 34 /* Android 14 */) {
                            Bundle activityStartOption = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle();
                            pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, dKLibControl.notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT, activityStartOption);
                        }
                        else {
                            pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, dKLibControl.notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        notificationManager.createNotificationChannel(notificationChannelBeacon);
                        notificationBeacon = new Notification.Builder(context.getApplicationContext(), channelIdBeacon)
                                .setContentTitle(DKSettings.getUserNotificationTitle())
                                .setSmallIcon(DKSettings.getUserNotificationIconId()) // アイコンを設定
                                .setContentText(str_notificationText)
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setStyle(new Notification.BigTextStyle().setBigContentTitle(DKSettings.getUserNotificationTitle()).bigText(str_notificationText))
                                .build();
                        notificationManager.notify(serviceIDBeacon, notificationBeacon);
                        DebugLog.out("BeaconReceiverService", "didEnterRegion():Notification instruction completed");
                    });
                }
            }
            @Override
            public void didExitRegion(Region region) {
                DebugLog.out("BeaconReceiverService", "didExitRegion():keyInfoId=" + region.getUniqueId() + ", region=" + region.toString());
            }
        };

        DebugLog.out("BeaconReceiverService", "addMotionNotifier():remove MonitorNotifiers");
        beaconManager.removeAllMonitorNotifiers();
        for(Region region : regionList.values()) {
            try {
                DebugLog.out("BeaconReceiverService", "addMotionNotifier():stopMonitoring:" + region.toString());
                beaconManager.stopMonitoring(region);
            } catch (Exception e) {
                DebugLog.out("BeaconReceiverService", "addMotionNotifier():stopMonitoring Exception=" + e.toString());
            }
        }
        beaconManager.addMonitorNotifier(monitorNotifier);
        DebugLog.out("BeaconReceiverService", "addMotionNotifier():addMonitorNotifier");
        isAddMonitorNotifier = true;
    }


    @Nullable
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        beaconManager = BeaconManager.getInstanceForApplication(this);
        // Adds a parser with this layout so the manager recognizes matching frames; each onCreate
        // appends it to the shared manager's list.
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.out("BeaconReceiverService", "onDestroy");
        // Stops every region and clears the notifier, so monitoring does not outlive the service.
        BeaconReceiverService.stopMonitoringAll();
    }
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Notification notification;
        DebugLog.out("BeaconReceiverService", "onStartCommand");
        String CHANNEL_ID = "DKLib";
        // Stored statically because deleteNotification and didEnterRegion also post through it.
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Digital Key Application", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle("Digital Key Application")
                    .setSmallIcon(Constants.DK_LIB_USERNOTIFICATION.SERVICE_DISPLAY_ICON) // アイコンを設定
                    .setContentText("The digital key app has been launched. \u30c7\u30b8\u30bf\u30eb\u30ad\u30fc\u30a2\u30d7\u30ea\u3092\u8d77\u52d5\u3057\u307e\u3057\u305f")
                    .setAutoCancel(true)
                    .setStyle(new Notification.BigTextStyle().setBigContentTitle(DKSettings.getUserNotificationTitle()).bigText("The digital key app has been launched. \u30c7\u30b8\u30bf\u30eb\u30ad\u30fc\u30a2\u30d7\u30ea\u3092\u8d77\u52d5\u3057\u307e\u3057\u305f"))
                    .build();
            // From API 29 the foreground start declares the location service type; both branches
            // use notification id 1.
            if (Build.VERSION.SDK_INT >= 29 /* Android 10 */) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION); // IDを指定してフォアグランドサービスを開始させる
            }
            else {
                startForeground(1, notification); // IDを指定してフォアグランドサービスを開始させる
            }

            // The notifier is installed only when a NotificationManager was obtained.
            addMotionNotifier();
        }

        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
