/*
 * Screen for editing a guest curfew: an on/off switch, start and end times, and seven day
 * checkboxes. The presenter fills the controls through setCurfewState and the time-text setters,
 * and opens time pickers through showTimePicker. The save icon collects the switch and checkbox
 * states and hands them to the presenter, which stores them and calls closeScreen. While the
 * switch is off, the content area is set to intercept and is dimmed.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.melneren.oneapp.ui.MVPBaseActivity;

import dialogs.TimePickerHelper;

import app.resources.LayoutIds;
import resources.ViewIds;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.layout.DispatchLinearLayout;
import elbenex.commonlib.mvpcore.EXMVPresenter;

public class CurfewActivity extends MVPBaseActivity implements CompoundButton.OnCheckedChangeListener, CurfewPresenter.View2 {

    private SwitchCompat enableSwitch;
    private DispatchLinearLayout contentLayout;
    private TextView startTimeText;
    private TextView endTimeText;
    private AppCompatCheckBox mondayCheckbox;
    private AppCompatCheckBox tuesdayCheckbox;
    private AppCompatCheckBox wednesdayCheckbox;
    private AppCompatCheckBox thursdayCheckbox;
    private AppCompatCheckBox fridayCheckbox;
    private AppCompatCheckBox saturdayCheckbox;
    private AppCompatCheckBox sundayCheckbox;


    /**
     * Resolved from Koin immediately at construction and returned by getPresenter.
     */
    private final CurfewPresenter presenter = KoinJavaComponent.<CurfewPresenter>inject(CurfewPresenter.class).getValue();


    private void openEndTimePicker() {
        presenter.showEndTimePicker();
    }

    private void openStartTimePicker() {
        presenter.showStartTimePicker();
    }

    private void onSaveClick(View view) {
        saveCurfew();
    }

    private void onStartTimeClick(View view) {
        openStartTimePicker();
    }

    private void onEndTimeClick(View view) {
        openEndTimePicker();
    }

    /**
     * Arguments go Monday first and Sunday last, matching the presenter's signature. The times are
     * not passed because the presenter keeps the picked start and end itself.
     */
    private void saveCurfew() {
        presenter.saveCurfew(
               enableSwitch.isChecked(),
               mondayCheckbox.isChecked(),
               tuesdayCheckbox.isChecked(),
               wednesdayCheckbox.isChecked(),
               thursdayCheckbox.isChecked(),
               fridayCheckbox.isChecked(),
               saturdayCheckbox.isChecked(),
               sundayCheckbox.isChecked()
        );
    }

    @Override
    public void setStartTimeText(String startTimeText) {
        this.startTimeText.setText(startTimeText);
    }

    @Override
    public void setEndTimeText(String endTimeText) {
        this.endTimeText.setText(endTimeText);
    }

    /**
     * The callback runs presenter code that stores the chosen time and updates the matching text
     * field.
     */
    @Override
    public void showTimePicker(String title, int hourOfDay, int minute, boolean is24HourView, TimePickerHelper.TimePickerCallback callback) {
        TimePickerHelper.show(this, title, hourOfDay, minute, is24HourView, callback);
    }

    @Override
    public void setCurfewState(boolean turnedOn, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        enableSwitch.setChecked(turnedOn);
        // The switch listener only fires when the checked state actually changes. Calling it
        // directly makes sure the content layout's intercept flag and alpha match the loaded
        // state, including the case where the switch was already off.
        onCheckedChanged(enableSwitch, turnedOn);

        mondayCheckbox.setChecked(monday);
        tuesdayCheckbox.setChecked(tuesday);
        wednesdayCheckbox.setChecked(wednesday);
        thursdayCheckbox.setChecked(thursday);
        fridayCheckbox.setChecked(friday);
        saturdayCheckbox.setChecked(saturday);
        sundayCheckbox.setChecked(sunday);
    }

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void closeScreen() {
        onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Off gives intercept on and alpha 0.3; on gives intercept off and full opacity.
        contentLayout.setIntercept(!isChecked);
        contentLayout.setAlpha(isChecked ? 1.0f : 0.3f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_curfew);

        enableSwitch = findViewById(ViewIds.curfew_enable_switch);
        contentLayout = findViewById(ViewIds.curfew_content_ll);
        startTimeText = findViewById(ViewIds.curfew_starttime_txt);
        endTimeText = findViewById(ViewIds.curfew_endtime_txt);
        // The lookup order does not matter; each checkbox field just has to be bound before
        // setCurfewState can run.
        sundayCheckbox = findViewById(ViewIds.curfew_sunday_checkbox);
        mondayCheckbox = findViewById(ViewIds.curfew_monday_checkbox);
        tuesdayCheckbox = findViewById(ViewIds.curfew_tuesday_checkbox);
        wednesdayCheckbox = findViewById(ViewIds.curfew_wednesday_checkbox);
        thursdayCheckbox = findViewById(ViewIds.curfew_thursday_checkbox);
        fridayCheckbox = findViewById(ViewIds.curfew_friday_checkbox);
        saturdayCheckbox = findViewById(ViewIds.curfew_saturday_checkbox);

        // The save action is a plain view click on the toolbar image, not a menu item.
        findViewById(ViewIds.menu_check_img).setOnClickListener(this::onSaveClick);
        findViewById(ViewIds.curfew_starttime_ll).setOnClickListener(this::onStartTimeClick);
        findViewById(ViewIds.curfew_endtime_ll).setOnClickListener(this::onEndTimeClick);

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        enableSwitch.setOnCheckedChangeListener(this);
        // Interception starts on before any state is loaded, but alpha is left alone here, so the
        // dimming appears only once onCheckedChanged runs.
        contentLayout.setIntercept(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back. Returning true for every item marks all menu
        // selections as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

}
