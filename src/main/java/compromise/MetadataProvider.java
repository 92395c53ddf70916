/*
 * Assembles a compromise report payload from the caller's code and the device: its id, battery
 * charge, hardware and OS details, current time zone abbreviation, locale and an ISO-8601 UTC
 * timestamp. Each call reads these values again, so payloads built at different times can differ.
 */
package compromise;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.auth.DeviceIdProvider;
import compromise2.CompromiseMetadataPayload;

public final class MetadataProvider {
    public final DeviceIdProvider deviceIdProvider;
    public final Context context;

    public MetadataProvider(DeviceIdProvider deviceIdProvider, Context context) {
        this.deviceIdProvider = deviceIdProvider;
        this.context = context;
    }

    public final CompromiseMetadataPayload buildMetadata(String compromiseCode) {
        // A null code is replaced by "0_0". Battery level is the charge percentage as text, e.g.
        // "87", and the OS version is the SDK number as text, e.g. "33".
        CompromiseMetadataPayload.CompromiseMetadataPayloadBuilder builder = CompromiseMetadataPayload.builder()
            .compromiseCode(compromiseCode != null ? compromiseCode : "0_0")
            .deviceId(deviceIdProvider.getDeviceId())
            .batteryLevel(String.valueOf(((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)))
            .deviceManufacturer(Build.MANUFACTURER)
            .deviceModel(Build.MODEL)
            .osVersion(String.valueOf(Build.VERSION.SDK_INT));

        // The "z" pattern gives only the short zone name, e.g. "CET", formatted in the default
        // locale and zone.
        DateFormat formatter = new SimpleDateFormat("z", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        String timeZone = formatter.format(new Date());

        // The locale string is lower-cased, so en_US becomes "en_us".
        return builder.timezone(timeZone)
            .locale(Locale.getDefault().toString().toLowerCase())
            .platform("ANDROID")
            .daVersion("4.3.1")
            .timestamp(Instant.now().toString())
            .build();
    }
}
