/*
 * Holds the curfew settings of the guest profile currently stored in preferences. onCreate reads
 * the profile's curfew items, takes the times from the first item, and marks a day for each item
 * whose day code matches, then pushes all of this to the view. The time-picker callbacks replace
 * startTime or endTime and show the formatted text. saveCurfew builds one item per checked day,
 * all sharing one start and end, writes them back with the enabled flag, and closes the screen.
 * The two times are @State fields, saved and restored by the state saver.
 */
package com.melneren.oneapp.ui.olddashboard;

import com.evernote.android.state.State;
import com.melneren.oneapp.domainoneapp.remote.CurfewItem;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.ui.BasePresenter;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.datetime.DateFormatter;

import dialogs.TimePickerHelper;

import app.domain.mapping.CurfewItemTimesKt;

import app.resources3.StringResourceIds;

import app.locale3.LocaleProvider;

import java.util.ArrayList;
import java.util.Objects;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CurfewPresenter extends BasePresenter<CurfewPresenter.View2> {
    private final PreferenceHolder preferenceHolder;
    private final LocaleProvider localeProvider;
    private final DateFormatter dateFormatter;

    /**
     * Package-private so the state saver can read and write them. Both stay null until loaded from
     * the profile or picked.
     */
    @State
    DateTime startTime, endTime;

    public CurfewPresenter(PreferenceHolder preferenceHolder, LocaleProvider localeProvider, DateFormatter dateFormatter) {
        this.preferenceHolder = preferenceHolder;
        this.localeProvider = localeProvider;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final GuestProfileSettingsProfile guestSettingsProfile = preferenceHolder.getGuestProfileData2().getProfile();
        // With no curfew items nothing is sent to the view, the times stay null, and the switch
        // keeps its default.
        if (!guestSettingsProfile.getCurfew().isEmpty()) {
            // Only the first item's times are used; the screen models a single time range shared
            // by all days.
            CurfewItem curfewItem = guestSettingsProfile.getCurfew().get(0);
            startTime = CurfewItemTimesKt.getStartTime(curfewItem);
            endTime = CurfewItemTimesKt.getEndTime(curfewItem);
            getView().setStartTimeText(CurfewItemTimesKt.formatStartTime(curfewItem, dateFormatter));
            getView().setEndTimeText(CurfewItemTimesKt.formatEndTime(curfewItem, dateFormatter));
            boolean sunday = false,
                    monday = false,
                    tuesday = false,
                    wednesday = false,
                    thursday = false,
                    friday = false,
                    saturday = false;
            // Day codes match without regard to case, unknown codes are ignored, and repeats just
            // set the same flag again. For example, items "mon" and "FRI" give monday and friday
            // true and the rest false.
            for (CurfewItem item : guestSettingsProfile.getCurfew()) {
                if ("Sun".equalsIgnoreCase(item.getDay())) {
                    sunday = true;
                } else if ("Mon".equalsIgnoreCase(item.getDay())) {
                    monday = true;
                } else if ("Tue".equalsIgnoreCase(item.getDay())) {
                    tuesday = true;
                } else if ("Wed".equalsIgnoreCase(item.getDay())) {
                    wednesday = true;
                } else if ("Thu".equalsIgnoreCase(item.getDay())) {
                    thursday = true;
                } else if ("Fri".equalsIgnoreCase(item.getDay())) {
                    friday = true;
                } else if ("Sat".equalsIgnoreCase(item.getDay())) {
                    saturday = true;
                }
            }
            // The curfew counts as on only when getCurfewOn is exactly "1"; null or any other
            // string leaves the switch off.
            getView().setCurfewState(Objects.equals(guestSettingsProfile.getCurfewOn(), "1"), monday, tuesday, wednesday, thursday, friday, saturday, sunday);
        }
    }


    private void onEndTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The date is today in the default time zone, with the picked hour, minute and second and
        // millis set to zero. For example, picking 22:30 gives today at 22:30:00.000.
        endTime = (DateTime.now(DateTimeZone.getDefault()).withTime(hourOfDay, minute, second, 0).toDateTime());
        // Formatted with the fallback locale rather than the device locale.
        String formattedTime = dateFormatter.getFullTimeOfDate(
                endTime.toDate(),
                localeProvider.getFallbackLocale(),
                null);
        getView().setEndTimeText(formattedTime);
    }

    public void showEndTimePicker() {
        final DateTime shownTime = endTime != null ? endTime : DateTime.now(DateTimeZone.getDefault());
        final int hour = shownTime.getHourOfDay();
        final int minute = shownTime.getMinuteOfHour();
        // The picker opens at the current end time, or at the present time when none is set. Its
        // 12- or 24-hour mode follows the formatter, not the picker default.
        getView().showTimePicker(getStringRes(StringResourceIds.GuestProfile_end_time), hour, minute, dateFormatter.is24HourFormat(), (TimePickerDialog view, int hourOfDay, int minute1, int second) -> onEndTimeSet(view, hourOfDay, minute1, second));
    }

    private void onStartTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        startTime = (DateTime.now(DateTimeZone.getDefault()).withTime(hourOfDay, minute, second, 0).toDateTime());
        String formattedTime = dateFormatter.getFullTimeOfDate(
                startTime.toDate(),
                localeProvider.getFallbackLocale(),
                null);
        getView().setStartTimeText(formattedTime);
    }

    public void saveCurfew(boolean enabled, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        // Passes whatever times are held now; either can still be null if none was loaded or
        // picked.
        saveCurfewItems(startTime, endTime, enabled, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
    }

    /**
     * Items are built in Monday-to-Sunday order, and every item gets the same start and end. With
     * no day checked, an empty list is saved along with the enabled flag.
     */
    private void saveCurfewItems(DateTime startTime, DateTime endTime, boolean enabled, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        ArrayList<CurfewItem> curfewItems = new ArrayList<>();
        if (monday) {
            CurfewItem curfewItem = new CurfewItem();
            curfewItem.setDay("Mon");
            CurfewItemTimesKt.setStartTime(curfewItem, startTime);
            CurfewItemTimesKt.setEndTime(curfewItem, endTime);
            curfewItems.add(curfewItem);
        }
        if (tuesday) {
            CurfewItem curfewItem = new CurfewItem();
            curfewItem.setDay("Tue");
            CurfewItemTimesKt.setStartTime(curfewItem, startTime);
            CurfewItemTimesKt.setEndTime(curfewItem, endTime);
            curfewItems.add(curfewItem);
        }
        if (wednesday) {
            CurfewItem curfewItem = new CurfewItem();
            curfewItem.setDay("Wed");
            CurfewItemTimesKt.setStartTime(curfewItem, startTime);
            CurfewItemTimesKt.setEndTime(curfewItem, endTime);
            curfewItems.add(curfewItem);
        }
        if (thursday) {
            CurfewItem curfewItem = new CurfewItem();
            curfewItem.setDay("Thu");
            CurfewItemTimesKt.setStartTime(curfewItem, startTime);
            CurfewItemTimesKt.setEndTime(curfewItem, endTime);
            curfewItems.add(curfewItem);
        }
        if (friday) {
            CurfewItem curfewItem = new CurfewItem();
            curfewItem.setDay("Fri");
            CurfewItemTimesKt.setStartTime(curfewItem, startTime);
            CurfewItemTimesKt.setEndTime(curfewItem, endTime);
            curfewItems.add(curfewItem);
        }
        if (saturday) {
            CurfewItem curfewItem = new CurfewItem();
            curfewItem.setDay("Sat");
            CurfewItemTimesKt.setStartTime(curfewItem, startTime);
            CurfewItemTimesKt.setEndTime(curfewItem, endTime);
            curfewItems.add(curfewItem);
        }
        if (sunday) {
            CurfewItem curfewItem = new CurfewItem();
            curfewItem.setDay("Sun");
            CurfewItemTimesKt.setStartTime(curfewItem, startTime);
            CurfewItemTimesKt.setEndTime(curfewItem, endTime);
            curfewItems.add(curfewItem);
        }
        // Replaces the stored curfew list as a whole rather than merging with the old items.
        preferenceHolder.getGuestProfileData2().setCurfew(curfewItems, enabled);
        // Only this path checks attachment; onCreate and the picker callbacks call getView
        // directly.
        if (isViewAttached()) {
            getView().closeScreen();
        }
    }

    public void showStartTimePicker() {
        final DateTime shownTime = startTime != null ? startTime : DateTime.now(DateTimeZone.getDefault());
        final int hour = shownTime.getHourOfDay();
        final int minute = shownTime.getMinuteOfHour();
        // The picker opens at the current start time, or at the present time when none is set,
        // with 12- or 24-hour mode taken from the formatter.
        getView().showTimePicker(getStringRes(StringResourceIds.GuestProfile_start_time), hour, minute, dateFormatter.is24HourFormat(), (TimePickerDialog view, int hourOfDay, int minute1, int second) -> onStartTimeSet(view, hourOfDay, minute1, second));
    }


    /**
     * Contract CurfewActivity implements; setCurfewState takes the on flag first, then Monday
     * through Sunday.
     */
    interface View2 extends BasePresenter.BaseView {
        void setStartTimeText(String startTimeText);

        void setEndTimeText(String endTimeText);

        void showTimePicker(String title, int hour, int minute, boolean is24hour, TimePickerHelper.TimePickerCallback callback);

        void setCurfewState(boolean defaultState, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday);

        void closeScreen();
    }
}
