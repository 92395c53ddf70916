/*
 * Presenter for the distance limit screen. onCreate reads the guest profile, shows the formatted
 * limit and on flag, and stores the reset time and limit number in @State fields that the
 * generated StateSaver keeps across recreation. checkMiles snaps the displayed number to the
 * nearest option for the picker. showResetTimePicker opens a dialog seeded from resetTime, and
 * onResetTimeSet replaces it with the chosen time. saveMiles splits the label into value and unit,
 * formats resetTime and writes everything to the profile. showResetTimePicker and saveMiles both
 * read resetTime, so onCreate with an attached view, or a state restore, must come first.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evernote.android.state.State;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.ui.BasePresenter;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.tallevik.TalleVikProvider;
import app.datetime.DateFormatter;
import dialogs.TimePickerHelper;
import app.locale3.LocaleProvider;
import app.domain.mapping.GuestProfileResetTimesKt;
import app.domain.mapping.MeasureItemUnitsKt;
import app.util.NearestValueSearch;
import app.resources3.StringResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.extensions.JodaExtensionsKt;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TotalMilesLimitPresenter extends BasePresenter<TotalMilesLimitPresenter.TotalMilesLimitView> {

    // Interfaces

    interface TotalMilesLimitView extends BaseView {
        void showMilesLimit(String milesLimit, boolean enabled);

        void showSelectedMiles(String selectedMiles);

        void showTimePicker(String title, int hours, int minutes, boolean is24Hours, TimePickerHelper.TimePickerCallback callback);

        void setResetTimeText(String time);

        void closeView();
    }

    // State variables
    @State String maxMiles;
    /**
     * Reset time; onCreate sets it from the profile and onResetTimeSet replaces it with the picked
     * time.
     */
    @State DateTime resetTime;

    // Local variables
    private final PreferenceHolder preferences;
    private final TalleVikProvider unitsProvider;
    private final DateFormatter dateFormatter;
    private final LocaleProvider localeProvider;

    // Constructor

    public TotalMilesLimitPresenter(LocaleProvider localeProvider, PreferenceHolder preferences, TalleVikProvider unitsProvider, DateFormatter dateFormatter) {
        this.preferences = preferences;
        this.unitsProvider = unitsProvider;
        this.dateFormatter = dateFormatter;
        this.localeProvider = localeProvider;
    }
    // Private methods

    private void onResetTimeSet(TimePickerDialog view, int hours, int minutes, int seconds) {
        // The picked hours, minutes and seconds are applied to today's date in the device's
        // default zone, with milliseconds set to 0.
        resetTime = DateTime.now(DateTimeZone.getDefault()).withTime(hours, minutes, seconds, 0).toDateTime();
        // Unlike formatResetTime, this call has no try/catch, so a formatter exception reaches the
        // dialog callback.
        String displayTime = dateFormatter.getFullTimeOfDate(resetTime.toDate(), localeProvider.getFallbackLocale(), null);
        getView().setResetTimeText(displayTime);
    }

    // Methods

    private String getSpeedWithoutUnit(String value) {
        String[] values = value.split(" ");
        if (values.length > 1) {
            return values[0];
        }
        return value;
    }

    public void checkMiles(List<String> options, String previousValue) {
        // An empty label becomes "1" before parsing; otherwise "120 mi" gives 120. Text that is
        // not a whole number throws NumberFormatException.
        int initialValue = Integer.valueOf(TextUtils.isEmpty(previousValue) ? "1": getSpeedWithoutUnit(previousValue));

        ArrayList<Integer> userOptions = new ArrayList<>();
        for (String option : options) {
            int selection = Integer.valueOf(option);
            userOptions.add(selection);
        }

        // The boxed options go in as an Object[], and the returned option is the one the picker
        // preselects.
        int result = NearestValueSearch.findNearestInt(userOptions.toArray(), initialValue);

        getView().showSelectedMiles(String.valueOf(result));
    }

    // Overrides

    @Override
    public void onCreate() {
        super.onCreate();

        SpeedUnit unit = unitsProvider.getDefault().getSpeedUnit();

        // The profile is read only with an attached view, so without one maxMiles and resetTime
        // keep any previous or restored values.
        if (isViewAttached()) {
            GuestProfileSettingsProfile model = preferences.getGuestProfileData2().getProfile();

            // The limit is on only when the stored flag equals "1"; Objects.equals also copes with
            // a null flag.
            getView().showMilesLimit(MeasureItemUnitsKt.formatMeasure(model.getMaxDistanceLimit(), unit), Objects.equals(model.getDistanceLimitOn(), "1"));
            resetTime = GuestProfileResetTimesKt.getDistanceResetTime(model);
            maxMiles = model.getMaxDistanceLimit().getValue();
            getView().setResetTimeText(formatResetTime(resetTime));
        }
    }

    private String formatResetTime(@NonNull DateTime time) {
        try {
            return dateFormatter.getFullTimeOfDate(time.toDate(), localeProvider.getFallbackLocale(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void showResetTimePicker() {
        // resetTime must be non-null here; only the hour and minute seed the dialog.
        int hours = resetTime.getHourOfDay();
        int minutes = resetTime.getMinuteOfHour();
        // this::onResetTimeSet is the callback, so a confirmed time updates resetTime and the
        // label.
        getView().showTimePicker(getStringRes(StringResourceIds.GuestProfile_reset_time), hours, minutes, dateFormatter.is24HourFormat(), this::onResetTimeSet);
    }

    // API actions
    public void saveMiles(final String currentValue, boolean enabled) {
        String currentUnit = null;
        // "150 mi" gives maxMiles "150" and unit "mi"; any words after the second are ignored.
        final String[] value = currentValue.split(" ");
        if (value.length > 1) {
            maxMiles = value[0];
            currentUnit = value[1];
        } else {
            // Without a space the whole text becomes maxMiles and the unit stays null.
            maxMiles = currentValue; // TODO Verify if it's possible get an odd response (example: 1000miles -> value = "1000miles")
        }

        // The reset time is turned into an "HH:mm:ss" string by formatUtc before it is stored.
        String resetTimeFormatted = JodaExtensionsKt.formatUtc(resetTime, "HH:mm:ss");

        preferences.getGuestProfileData2().setDistanceLimit(maxMiles, currentUnit, resetTimeFormatted, enabled);
        // The write happens even with no view; only closing depends on an attached view.
        if (isViewAttached()) {
            getView().closeView();
        }
    }
}
