/*
 * Backs the total time limit screen. It loads the guest profile's duration limit and reset time
 * from preferences, converts the limit to hours for display, lets the user pick a new reset time,
 * and writes the limit and reset time back to preferences. onCreate must run first because it
 * fills resetTime, which onResetTimeClicked and saveLimit both read. The time picker callback
 * replaces resetTime through onTimeSet, and the @State mark lets the generated state saver keep
 * it. showAverage separately maps a limit string onto the nearest numeric entry of a list of
 * choices.
 */
package com.melneren.oneapp.ui.olddashboard;

import androidx.annotation.NonNull;

import com.evernote.android.state.State;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.ui.BasePresenter;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.datetime.DateFormatter;

import app.tallevik.TalleVikProvider;

import app.resources3.StringResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.NearestValueSearch;

import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.extensions.JodaExtensionsKt;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.domain.mapping.MeasureItemUnitsKt;
import app.domain.mapping.GuestProfileResetTimesKt;
import app.locale3.LocaleProvider;
import dialogs.TimePickerHelper.TimePickerCallback;

public class TotalTimeLimitPresenter extends BasePresenter<TotalTimeLimitPresenter.View2> {

    /**
     * Callbacks the presenter uses to update its screen; showTimePicker hands back a listener that
     * feeds onTimeSet.
     */
    interface View2 extends BasePresenter.BaseView {

        void showTimePicker(String title,
                            int hours,
                            int minutes,
                            boolean is24HourFormat,
                            TimePickerCallback listener);

        void setResetTimeText(String stringRes);

        void onSaveSuccess();

        void setDurationLimit(String durationValue, boolean limit);

        void setLimitText(String stringRes);
    }

    private final PreferenceHolder preferences;

    private final DateFormatter timeFormatter;
    private final TalleVikProvider unitSettings;

    private final LocaleProvider localeProvider;

    /**
     * The generated StateSaver in this package reads and writes this field directly, so it must
     * stay reachable from there; it is null until onCreate or a restore fills it.
     */
    @State DateTime resetTime;

    public TotalTimeLimitPresenter(PreferenceHolder preferences,
                                   LocaleProvider localeProvider,
                                   DateFormatter timeFormatter,
                                   TalleVikProvider unitSettings) {
        this.preferences = preferences;

        this.timeFormatter = timeFormatter;
        this.unitSettings = unitSettings;
        this.localeProvider = localeProvider;
    }

    /**
     * Any exception from formatting is printed and turned into an empty string, so the screen
     * shows blank text instead of failing.
     */
    private String formatResetTime(@NonNull DateTime resetTime) {
        try {
            return timeFormatter.getFullTimeOfDate(resetTime.toDate(), localeProvider.getFallbackLocale(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Keeps today's date in the default zone and replaces only the time of day: picking
        // 07:30:00 gives today at 07:30:00.000.
        resetTime = DateTime.now(DateTimeZone.getDefault()).withTime(hourOfDay, minute, second, 0).toDateTime();
        String fullTimeOfDate = timeFormatter.getFullTimeOfDate(resetTime.toDate(), localeProvider.getFallbackLocale(), null);
        getV().setResetTimeText(fullTimeOfDate);
    }

    // Converts a duration given in seconds or minutes to hours.
    private String convertLimitValue(String durationValue, String durationUnit) {
        // Units other than s, m or min pass through unchanged. For example ("7200", "s") gives
        // "2.0" and ("90", "min") gives "1.5"; a non-numeric value throws NumberFormatException
        // from Float.valueOf.
        if (durationValue == null) return null;
        if("s".equalsIgnoreCase(durationUnit)) {
            durationValue = String.valueOf(Float.valueOf(durationValue) / 3600f);
        } else if("m".equalsIgnoreCase(durationUnit) || "min".equalsIgnoreCase(durationUnit)) {
            durationValue = String.valueOf(Float.valueOf(durationValue) / 60f);
        }
        return durationValue;
    }

    // Parses "<value> <unit>" into hours; input without a unit is returned unchanged.
    private String parseDurationHours(String limit) {
        String[] items = limit.split(" ");
        String durationValue = null, durationUnit = null;
        // Only input containing a space yields a value and a unit: "90 min" becomes "1.5", while
        // "3" leaves both null and is returned as is.
        if(items.length > 1) {
            durationValue = items[0];
            durationUnit = items[1];
        }

        if("s".equalsIgnoreCase(durationUnit)) {
            durationValue = String.valueOf(Float.valueOf(durationValue) / 3600f);
        } else if("m".equalsIgnoreCase(durationUnit) || "min".equalsIgnoreCase(durationUnit)) {
            durationValue = String.valueOf(Float.valueOf(durationValue) / 60f);
        }

        return durationValue != null ? durationValue : limit;

    }

    // Shows the entry of the range that is nearest to the given limit.
    public void showAverage(List<String> range, String avg) {
        // The limit and every range entry must be numeric, or Float.valueOf throws
        // NumberFormatException out of this method.
        float target = Float.valueOf(parseDurationHours(avg));
        ArrayList<Float> floatList = new ArrayList<Float>();
        for (String item : range) {
            floatList.add(Float.valueOf(item));
        }
        float result = NearestValueSearch.findNearestFloat(floatList.toArray(),target);
        // Whole results are shown without a fraction, so 2.0 becomes "2". For 2.5 the int cast
        // truncates to 2, the comparison fails, and "2.5" is shown.
        int roundInt = (int)result;
        if(result == (float)roundInt) {
            getV().setLimitText(String.valueOf(roundInt));
        } else {
            getV().setLimitText(String.valueOf(result));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Read before the attach check; it is passed to normalizeUnit to resolve the unit of the
        // duration limit.
        SpeedUnit speedUnits = unitSettings.getDefault().getSpeedUnit();
        if (isViewAttached()) {

            GuestProfileSettingsProfile guestProfileSettingsProfile = preferences.getGuestProfileData2().getProfile();

            // Kept in the @State field so that the time picker and saveLimit can use it later.
            resetTime = GuestProfileResetTimesKt.getDurationResetTime(guestProfileSettingsProfile);

            getV().setResetTimeText(formatResetTime(resetTime));

            String durationValue = guestProfileSettingsProfile.getMaxDurationLimit().getValue();
            // For example, a stored "5400" whose normalized unit is "s" becomes "1.5". A null
            // value stays null and skips the display below.
            durationValue = convertLimitValue(durationValue, MeasureItemUnitsKt.normalizeUnit(guestProfileSettingsProfile.getMaxDurationLimit(), speedUnits));
            if(durationValue != null) {
                // The singular string is used only when the hours equal exactly 1, so "1.0" takes
                // hour and "1.5" takes hours.
                String durationUnit = getStringRes(Float.valueOf(durationValue) == 1 ? StringResourceIds.hour : StringResourceIds.hours);
                // The limit counts as on only for exactly "1"; Objects.equals makes the check
                // case-sensitive and null-safe.
                getV().setDurationLimit(String.format("%s %s", durationValue, durationUnit), Objects.equals(guestProfileSettingsProfile.getDurationLimitOn(), "1"));
            }
        }
    }

    /**
     * Needs resetTime to be set, either by onCreate or by a state restore. The picker opens at
     * that hour and minute and reports the choice to onTimeSet.
     */
    public void onResetTimeClicked() {
        int hours = resetTime.getHourOfDay();
        int minutes = resetTime.getMinuteOfHour();
        final TotalTimeLimitPresenter presenter = this;

        getV().showTimePicker(
                getStringRes(StringResourceIds.GuestProfile_reset_time),
                hours,
                minutes,
                timeFormatter.is24HourFormat(),
                (view, hourOfDay, minute, second) -> presenter.onTimeSet(view, hourOfDay, minute, second)
        );
    }

    public void saveLimit(String limitWithUnit, String on, boolean b) {
        String limitValue = null;
        // Only the part before the first space is saved, so "2.5 hours" gives "2.5"; input with no
        // space leaves limitValue null.
        String[] items = limitWithUnit.split(" ");
        if (items.length > 1) {
            limitValue = items[0];
        }

        // The reset time is stored as an HH:mm:ss string produced by formatUtc.
        String resetTimeString = JodaExtensionsKt.formatUtc(resetTime, "HH:mm:ss");
        preferences.getGuestProfileData2().setDurationLimit(limitValue, on, resetTimeString, b);

        // Preferences are written even when no view is attached; only the success callback needs
        // the view.
        if (isViewAttached()) {
            getV().onSaveSuccess();
        }
    }
}
