/*
 * Edits a total distance limit, its on/off switch and a daily reset time, backed by
 * TotalMilesLimitPresenter. onCreate binds the views, adds a hidden PickerFragment filled from
 * buildMilesOptions, and starts with the content dimmed and blocked. Tapping the miles row asks
 * the presenter to snap the shown number to an option, and the picker then opens on it through
 * showSelectedMiles. Tapping the reset row makes the presenter call showTimePicker. Save sends the
 * miles text, value and unit together, so that text is the single source of the saved limit.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import com.melneren.oneapp.ui.MVPBaseActivity;

import app.tallevik.TalleVikProvider;
import dialogs.TimePickerHelper;
import app.domain.mapping.MeasureItemUnitsKt;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;

import kotlin.Lazy;

import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.layout.DispatchLinearLayout;
import elbenex.commonlib.mvpcore.EXMVPresenter;
import elbenex.commonlib.pickerview.PickerFragment;

public class TotalMilesLimitActivity extends MVPBaseActivity implements CompoundButton.OnCheckedChangeListener, TotalMilesLimitPresenter.TotalMilesLimitView, PickerFragment.PickerListener {

    /**
     * Builds 49 increasing values: 2 to 5 in steps of 1 (4), 10 to 100 in steps of 5 (19), 125 to
     * 500 in steps of 25 (16) and 550 to 1000 in steps of 50 (10).
     */
    public static ArrayList<String> buildMilesOptions() {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 2; i < 6; i++) {
            list.add(String.valueOf(i));
        }

        for (int i = 10; i < 101; i += 5) {
            list.add(String.valueOf(i));
        }

        for (int i = 125; i < 501; i += 25) {
            list.add(String.valueOf(i));
        }

        for (int i = 550; i <= 1000; i += 50) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    // Variables

    private final TotalMilesLimitPresenter presenter = (TotalMilesLimitPresenter) KoinJavaComponent.inject(TotalMilesLimitPresenter.class).getValue();

    // Views

    private SwitchCompat enableSwitch;
    private DispatchLinearLayout contentLayout;
    private TextView milesText;
    private TextView resetTimeText;

    private PickerFragment picker;
    private final Lazy<PreferenceHolder> preferencesSource = KoinJavaComponent.inject(PreferenceHolder.class);
    private final TalleVikProvider unitsProvider = (TalleVikProvider) KoinJavaComponent.inject(TalleVikProvider.class).getValue();

    // Actions

    private void onSaveClick(View v) {
        saveMiles();
    }

    private void onMilesClick(View view) {
        validateMiles();
    }

    private void onResetTimeClick(View view) {
        resetTime();
    }

    // Methods

    private void saveMiles() {
        // Sends the whole label, for example "150 mi"; the presenter splits it on a space into
        // value and unit.
        presenter.saveMiles(milesText.getText().toString(), enableSwitch.isChecked());
    }

    private void validateMiles() {
        // The option list is rebuilt on every tap, so it always matches what setupPicker gave the
        // picker.
        presenter.checkMiles(buildMilesOptions(), milesText.getText().toString());
    }

    private void resetTime() {
        presenter.showResetTimePicker();
    }

    private void setupPicker() {
        String currentUnit;
        SpeedUnit defaultUnit = unitsProvider.getDefault().getSpeedUnit();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The stored distance limit's unit is normalized against the default speed unit; when that
        // returns null the default unit's symbol becomes the label.
        if (MeasureItemUnitsKt.normalizeUnit(preferencesSource.getValue().getGuestProfileData2().getProfile().getMaxDistanceLimit(), defaultUnit) != null) {
            currentUnit = MeasureItemUnitsKt.normalizeUnit(preferencesSource.getValue().getGuestProfileData2().getProfile().getMaxDistanceLimit(), defaultUnit);
        } else {
            currentUnit = defaultUnit.getSymbol();
        }
        picker = PickerFragment.newInstance(buildMilesOptions(), currentUnit);
        picker.setListener(this);
        Slide slide = new Slide();
        picker.setEnterTransition(slide);
        picker.setExitTransition(slide);
        picker.setReenterTransition(slide);
        picker.setReturnTransition(slide);
        // Added and hidden in one transaction, so later togglePicker calls only need to show or
        // hide it.
        if (!picker.isAdded()) {
            ft.add(ViewIds.mileslimit_picker_fl, picker, picker.getClass().getName());
            ft.hide(picker);
        }
        ft.commitAllowingStateLoss();
    }

    private void togglePicker(boolean visible, String previousValue) {
        if (picker == null) {
            // something went wrong calling picker before creating it
            return;
        }
        picker.selectItem(previousValue);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (visible) {
            ft.show(picker);
        } else {
            ft.hide(picker);
        }
        ft.commitAllowingStateLoss();
    }

    // TotalMilesLimitView

    @Override
    public void showSelectedMiles(String selectedMiles) {
        // Opens the picker and preselects the option the presenter snapped to.
        togglePicker(true, selectedMiles);
    }

    @Override
    public void showTimePicker(String title, int hours, int minutes, boolean is24Hours, TimePickerHelper.TimePickerCallback callback) {
        // The presenter's callback runs when the user confirms a time and updates the reset time
        // label.
        TimePickerHelper.show(this, title, hours, minutes, is24Hours, callback);
    }

    @Override
    public void setResetTimeText(String time) {
        resetTimeText.setText(time);

    }

    // Overrides

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void closeView() {
        // Goes through onBackPressed, so a visible picker is hidden instead of the screen closing.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_total_miles_limit);
        enableSwitch = (SwitchCompat) findViewById(ViewIds.mileslimit_enable_switch);
        contentLayout = (DispatchLinearLayout) findViewById(ViewIds.mileslimit_content_ll);
        milesText = (TextView) findViewById(ViewIds.mileslimit_miles_txt);
        resetTimeText = (TextView) findViewById(ViewIds.mileslimit_reset_time_txt);

        findViewById(ViewIds.menu_check_img).setOnClickListener(this::onSaveClick);
        findViewById(ViewIds.mileslimit_miles_ll).setOnClickListener(this::onMilesClick);
        findViewById(ViewIds.mileslimit_reset_time_ll).setOnClickListener(this::onResetTimeClick);

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        // The picker is set up before the switch listener and initial state, so it already exists
        // when the presenter pushes data.
        setupPicker();
        enableSwitch.setOnCheckedChangeListener(this);
        // setChecked(false) on an unchecked switch does not fire the listener, so intercept and
        // alpha are set by hand on the next two lines.
        enableSwitch.setChecked(false);
        contentLayout.setIntercept(true);
        contentLayout.setAlpha(0.3f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        if (picker != null && picker.isVisible()) {
            togglePicker(false, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfirm(String currentValue) {
        // Only the label text records the choice; saveMiles later reads it back from milesText.
        milesText.setText(String.format("%s %s", currentValue, picker.getCurrentLabel()));
        togglePicker(false, null);
    }

    @Override
    public void onItemChanged(String currentValue) {
        // The label follows the picker while it scrolls, so leaving with back still keeps the last
        // value shown.
        milesText.setText(String.format("%s %s", currentValue, picker.getCurrentLabel()));
    }

    @Override
    public void onCancelClick() {
        togglePicker(false, null);
    }

    @Override
    public void showMilesLimit(String milesLimit, boolean enabled) {
        // The text is shown as formatted by the presenter, and the presenter's saveMiles expects
        // it in "value unit" form.
        milesText.setText(milesLimit);
        enableSwitch.setChecked(enabled);
        // Called directly because setChecked does not notify the listener when the state is
        // unchanged.
        onCheckedChanged(enableSwitch, enabled);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While off, the layout intercepts touches and is drawn at 30% alpha.
        contentLayout.setIntercept(!isChecked);
        contentLayout.setAlpha(isChecked ? 1.0f : 0.3f);
    }
}
