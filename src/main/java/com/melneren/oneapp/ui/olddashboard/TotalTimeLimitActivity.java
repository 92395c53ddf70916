/*
 * Edits a total time limit in hours, its on/off switch and a reset time, backed by
 * TotalTimeLimitPresenter through its View2 callbacks. onCreate binds the views, wires the row
 * clicks and adds a hidden PickerFragment filled with half-hour steps. Tapping the time row passes
 * the options and current label to the presenter's showAverage; the picker opens when setLimitText
 * is called back. Save sends the label text with the fixed unit "h", and onSaveSuccess leaves the
 * screen.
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

import dialogs.TimePickerHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.layout.DispatchLinearLayout;
import elbenex.commonlib.mvpcore.EXMVPresenter;
import elbenex.commonlib.pickerview.PickerFragment;

public class TotalTimeLimitActivity extends MVPBaseActivity implements CompoundButton.OnCheckedChangeListener, TotalTimeLimitPresenter.View2, PickerFragment.PickerListener {

    /**
     * Builds 48 half-hour steps. An even i gives a double string such as "0.5" for i=0, and an odd
     * i gives an int string such as "1" for i=1, so whole hours have no ".0" and the list runs
     * "0.5", "1", "1.5" … "23.5", "24".
     */
    public static ArrayList<String> buildTimeOptions() {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < 48; i++) {
            if (i % 2 != 0) {
                list.add(String.valueOf((int) (0.5 * (i + 1))));
            } else {
                list.add(String.valueOf(0.5 * (i + 1)));
            }
        }
        return list;
    }

    // Variables

    private final TotalTimeLimitPresenter presenter = (TotalTimeLimitPresenter) KoinJavaComponent.inject(TotalTimeLimitPresenter.class).getValue();

    private SwitchCompat enableSwitch;
    private DispatchLinearLayout contentLayout;
    private TextView maxTimeText;
    private TextView resetTimeText;

    private PickerFragment picker;

    // Actions
    private void onSaveClick(View v) {
        saveTime();
    }

    private void onMaxTimeClick(View view) {
        validateTime();
    }

    private void onResetTimeClick(View view) {
        resetTime();
    }

    // Methods

    private void saveTime() {
        // The full label, number and picker label, is sent with a fixed "h" unit, whatever label
        // the picker shows.
        presenter.saveLimit(maxTimeText.getText().toString(), "h", enableSwitch.isChecked());
    }

    private void showPicker() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The picker gets both singular and plural labels ("Hour" and "Hours") instead of a single
        // unit label.
        picker = PickerFragment.newInstanceWithPlural(buildTimeOptions(), "Hour", "Hours");
        picker.setListener(this);
        Slide slide = new Slide();
        picker.setEnterTransition(slide);
        picker.setExitTransition(slide);
        picker.setReenterTransition(slide);
        picker.setReturnTransition(slide);

        // Added and hidden right away, so togglePicker later only shows or hides it.
        if (!picker.isAdded()) {
            ft.add(ViewIds.time_limit_picker_fl, picker, picker.getClass().getName());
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

    private void validateTime() {
        // The options and the current label go to the presenter, which replies through
        // setLimitText with the value to preselect.
        presenter.showAverage(buildTimeOptions(), maxTimeText.getText().toString());
    }

    private void resetTime() {
        presenter.onResetTimeClicked();
    }

    // View2
    @Override
    public void setDurationLimit(String timeLimit, boolean enabled) {
        maxTimeText.setText(timeLimit);
        enableSwitch.setChecked(enabled);
        // setChecked does not notify the listener when the state is unchanged, so the call here
        // applies intercept and alpha either way.
        onCheckedChanged(enableSwitch, enabled);
    }

    @Override
    public void setLimitText(String average) {
        // Opens the picker with the given value preselected.
        togglePicker(true, average);
    }

    @Override
    public void showTimePicker(String title, int hours, int minutes, boolean is24Hours, TimePickerHelper.TimePickerCallback callback) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_total_time_limit);
        enableSwitch = (SwitchCompat) findViewById(ViewIds.timelimit_enable_switch);
        contentLayout = (DispatchLinearLayout) findViewById(ViewIds.timelimit_content_ll);
        maxTimeText = (TextView) findViewById(ViewIds.timelimit_max_time_txt);
        resetTimeText = (TextView) findViewById(ViewIds.timelimit_reset_time_txt);

        findViewById(ViewIds.menu_check_img).setOnClickListener(this::onSaveClick);
        findViewById(ViewIds.timelimit_max_time_ll).setOnClickListener(this::onMaxTimeClick);
        findViewById(ViewIds.timelimit_reset_time_ll).setOnClickListener(this::onResetTimeClick);

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        // No initial setChecked or intercept is applied here, so the content's blocked state is
        // first set when setDurationLimit or a switch change runs onCheckedChanged.
        enableSwitch.setOnCheckedChangeListener(this);

        // The picker is created last, after the listener is wired.
        showPicker();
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
    public void onSaveSuccess() {
        // Goes through onBackPressed, so a visible picker is only hidden and the screen stays
        // open.
        onBackPressed();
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
        // The label becomes the picked value followed by the picker's current label, and saveTime
        // later sends that text.
        maxTimeText.setText(String.format("%s %s", currentValue, picker.getCurrentLabel()));
        togglePicker(false, null);
    }

    @Override
    public void onItemChanged(String currentValue) {
        maxTimeText.setText(String.format("%s %s", currentValue, picker.getCurrentLabel()));
    }

    @Override
    public void onCancelClick() {
        togglePicker(false, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While off, the layout intercepts touches and is drawn at 30% alpha.
        contentLayout.setIntercept(!isChecked);
        contentLayout.setAlpha(isChecked ? 1.0f : 0.3f);
    }
}
