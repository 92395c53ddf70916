/*
 * Presenter for the speed limit screen. onCreate reads the stored guest profile and pushes its
 * limit value and on flag to the view. checkSpeed turns the displayed text into a number, snaps it
 * to the nearest allowed option and asks the view to open the picker there. saveSpeed writes
 * value, unit and flag to the profile, then closes the view.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.text.TextUtils;

import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.ui.BasePresenter;

import app.util.NearestValueSearch;

import java.util.ArrayList;
import java.util.List;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

public class SpeedPresenter extends BasePresenter<SpeedPresenter.SpeedView> {

    // Variables
    private final PreferenceHolder preferences;

    // Constructor

    public SpeedPresenter(PreferenceHolder preferences) {
        this.preferences = preferences;
    }

    // Private methods

    private String getSpeedWithoutUnit(String value) {
        // Splits on a single space: "65 mph" gives "65", while "65" has no space and is returned
        // whole.
        String[] values = value.split(" ");
        if (values.length > 1) {
            return values[0];
        }
        return value;
    }

    // Methods

    public void checkSpeed(List<String> options, String previousValue) {
        // Integer.valueOf throws NumberFormatException when the text before the space is not a
        // whole number, for example an empty string.
        int initialValue = Integer.valueOf(getSpeedWithoutUnit(previousValue));

        ArrayList<Integer> userOptions = new ArrayList<>();
        for (String option : options) {
            // Every option string must parse as an int, or the loop throws before the picker
            // opens.
            int selection = Integer.valueOf(option);
            userOptions.add(selection);
        }

        // The boxed list is passed as an Object[] from toArray, and the chosen option is returned
        // as the value to preselect.
        int result = NearestValueSearch.findNearestInt(userOptions.toArray(), initialValue);

        getView().openPicker(String.valueOf(result));
    }

    // Overrides

    @Override
    public void onCreate() {
        super.onCreate();
        GuestProfileSettingsProfile model = preferences.getGuestProfileData2().getProfile();
        // The limit is treated as on only when the stored flag is exactly "1"; TextUtils.equals
        // also accepts a null flag and returns false.
        getView().showSpeedLimit(model.getMaxSpeedLimit().getValue(), TextUtils.equals("1", model.getSpeedLimitOn()));
    }

    // API actions
    public void saveSpeed(final String currentValue, final String currentUnit, boolean enabled) {
        preferences.getGuestProfileData2().setSpeedLimit(currentValue, currentUnit, enabled);
        // The view is closed right after the write with no isViewAttached check, so this must be
        // called while a view is attached.
        getView().closeView();
    }

    interface SpeedView extends BaseView {

        void showSpeedLimit(String maxLimit, boolean enabled);

        void closeView();

        void openPicker(String previousValue);
    }
}
