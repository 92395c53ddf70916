/*
 * Edits a maximum speed limit and its on/off switch, backed by SpeedPresenter. onCreate binds the
 * views, starts with the switch off and the content blocked, and adds a hidden PickerFragment
 * whose options come from a string array chosen by the default speed unit. Tapping the limit row
 * makes the presenter snap the shown number to the nearest option and call openPicker, which shows
 * the picker on that value. Picker callbacks keep currentValue and the label text in step. The
 * check icon hands currentValue, the picker label and the switch state to the presenter, which
 * stores them and calls closeView.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import com.melneren.oneapp.ui.MVPBaseActivity;

import app.tallevik.TalleVikProvider;
import app.domain.mapping.MeasureItemUnitsKt;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.UiResourceIds;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

import oneapp.domain.models.units.SpeedUnit;
import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.layout.DispatchLinearLayout;
import elbenex.commonlib.mvpcore.EXMVPresenter;
import elbenex.commonlib.pickerview.PickerFragment;

public class SpeedActivity extends MVPBaseActivity implements PickerFragment.PickerListener, CompoundButton.OnCheckedChangeListener, SpeedPresenter.SpeedView {

    // Views

    ImageView menuCheckImg;
    SwitchCompat enableSwitch;
    TextView maxLimitText;
    /**
     * Blocks touches to the limit rows while the switch is off; see onCheckedChanged.
     */
    DispatchLinearLayout contentLayout;

    // Variables

    private final SpeedPresenter presenter = (SpeedPresenter) KoinJavaComponent.inject(SpeedPresenter.class).getValue();
    /**
     * Kept as a Kotlin Lazy, so the holder is resolved only on the first getValue call.
     */
    private final Lazy<PreferenceHolder> preferencesSource = KoinJavaComponent.inject(PreferenceHolder.class);
    private final TalleVikProvider unitsProvider = (TalleVikProvider) KoinJavaComponent.inject(TalleVikProvider.class).getValue();
    /**
     * Created once in setupPicker during onCreate; togglePicker returns early while it is still
     * null.
     */
    private PickerFragment picker;
    /**
     * Last number reported by the picker through onItemChanged or onConfirm; it is set nowhere
     * else and is what saveSettings sends.
     */
    private String currentValue;

    // Actions

    private void onMenuCheckClick(View v) {
        saveSettings();
    }

    private void onMaxLimitClick(View v) {
        checkLimit();
    }

    // Methods

    private void saveSettings() {
        // The unit saved is the picker's current label, not something parsed from maxLimitText, so
        // the label must already be valid when the check icon is tapped.
        presenter.saveSpeed(currentValue, picker.getCurrentLabel(), enableSwitch.isChecked());
    }

    private void setupPicker() {

        SpeedUnit defaultDistanceUnit = unitsProvider.getDefault().getSpeedUnit();

        // Kilometres select the km/h option array and any other speed unit selects the mph array;
        // checkLimit builds the same list, so the two must stay in step.
        List<String> options = Arrays.asList(getResources().getStringArray(defaultDistanceUnit == SpeedUnit.KILOMETERS ? UiResourceIds.speedKMph : UiResourceIds.speedMph));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The picker's label comes from the stored profile's speed limit unit, normalized against
        // the default unit, and becomes "mi" when normalization returns null.
        String currentUnit = MeasureItemUnitsKt.normalizeUnit(preferencesSource.getValue().getGuestProfileData2().getProfile().getMaxSpeedLimit(), defaultDistanceUnit);
        if (currentUnit == null) {
            currentUnit = "mi";
        }

        picker = PickerFragment.newInstance(options, currentUnit);
        picker.setListener(this);
        Slide slide = new Slide();
        picker.setEnterTransition(slide);
        picker.setExitTransition(slide);
        picker.setReenterTransition(slide);
        picker.setReturnTransition(slide);
        // The fragment is added and hidden in the same transaction, so it exists in the container
        // before the first togglePicker call only shows or hides it.
        if (!picker.isAdded()) {
            ft.add(ViewIds.speed_picker_fl, picker, picker.getClass().getName());
            ft.hide(picker);
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, but then
        // the change can be lost when the activity is restored.
        ft.commitAllowingStateLoss();
    }

    private void togglePicker(boolean visible, String previousValue) {
        if (picker == null) {
            // something went wrong calling picker before creating it
            return;
        }
        // Hide calls pass null here; only openPicker passes a value to preselect.
        picker.selectItem(previousValue);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (visible) {
            ft.show(picker);
        } else {
            ft.hide(picker);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Sends the options and the displayed text, for example "65 mph", to the presenter, which
     * strips the unit and snaps 65 to the nearest option before calling openPicker.
     */
    private void checkLimit() {
        SpeedUnit defaultDistanceUnit = unitsProvider.getDefault().getSpeedUnit();
        List<String> options = Arrays.asList(getResources().getStringArray(defaultDistanceUnit == SpeedUnit.KILOMETERS ? UiResourceIds.speedKMph : UiResourceIds.speedMph));
        presenter.checkSpeed(options, maxLimitText.getText().toString());
    }

    // SpeedView

    @Override
    public void showSpeedLimit(String maxLimit, boolean enabled) {
        SpeedUnit defaultSpeedUnit = unitsProvider.getDefault().getSpeedUnit();
        // The text is the value followed by the normalized stored unit, in the same "value unit"
        // shape that SpeedPresenter.getSpeedWithoutUnit later splits on a space.
        maxLimitText.setText(String.format("%s %s", maxLimit, MeasureItemUnitsKt.normalizeUnit(preferencesSource.getValue().getGuestProfileData2().getProfile().getMaxSpeedLimit(), defaultSpeedUnit)));
        enableSwitch.setChecked(enabled);
        // setChecked fires the listener only when the state changes, so this direct call applies
        // intercept and alpha even when enabled equals the current switch state.
        onCheckedChanged(enableSwitch, enabled);
    }

    @Override
    public void closeView() {
        // Goes through onBackPressed, so if the picker is visible it is only hidden and the screen
        // stays open.
        onBackPressed();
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
        setContentView(LayoutIds.activity_speed);
        menuCheckImg = (ImageView) findViewById(ViewIds.menu_check_img);
        enableSwitch = (SwitchCompat) findViewById(ViewIds.speed_enable_switch);
        maxLimitText = (TextView) findViewById(ViewIds.speed_maxlimit_txt);
        contentLayout = (DispatchLinearLayout) findViewById(ViewIds.speed_content_ll);
        menuCheckImg.setOnClickListener(this::onMenuCheckClick);
        findViewById(ViewIds.speed_maxlimit_ll).setOnClickListener(this::onMaxLimitClick);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        // The listener is set before setChecked(false), but since the switch starts unchecked that
        // call normally fires nothing, which is why intercept is set by hand on the next lines.
        enableSwitch.setOnCheckedChangeListener(this);
        enableSwitch.setChecked(false);
        contentLayout.setIntercept(true);
        setupPicker();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so all menu items are treated as handled even when they are
        // not Home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // A visible picker is closed first; only a second back press leaves the screen.
        if (picker != null && picker.isVisible()) {
            togglePicker(false, null);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfirm(String value) {
        currentValue = value;
        maxLimitText.setText(String.format("%s %s", value, picker.getCurrentLabel()));
        // Hiding passes null, so no item is reselected while the picker closes.
        togglePicker(false, null);
    }

    @Override
    public void onItemChanged(String currentValue) {
        this.currentValue = currentValue;
        maxLimitText.setText(String.format("%s %s", currentValue, picker.getCurrentLabel()));
    }

    @Override
    public void onCancelClick() {
        togglePicker(false, null);
    }

    @Override
    public void openPicker(String previousValue) {
        togglePicker(true, previousValue);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While the switch is off the layout intercepts touches and is drawn at 30% alpha; turning
        // it on restores full opacity and passes touches through.
        contentLayout.setIntercept(!isChecked);
        contentLayout.setAlpha(isChecked ? 1.0f : 0.3f);
    }
}
