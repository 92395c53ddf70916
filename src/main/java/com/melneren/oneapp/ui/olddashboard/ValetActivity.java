/*
 * Activity that summarizes the guest profile settings, with one row per limit that opens its own
 * editor screen and switches for profile activation and ignition. Koin supplies the presenter in
 * the constructor and the preferences lazily. The presenter fills the text rows through the View2
 * setters, which need the views bound in onCreate first. Toggling the enable switch writes to
 * preferences at once and is recorded in toggleChanged. Save writes the ignition switch to
 * preferences and asks the presenter to send all profiles; on success the activity finishes with
 * toggleChanged as its result.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.ui.olddashboard.arealimit.AreaLimitActivity;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import kotlin.Lazy;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class ValetActivity extends MVPBaseActivity implements ValetPresenter.View2 {

    /**
     * Resolved eagerly in the constructor and returned by getPresenter.
     */
    ValetPresenter presenter;

    /**
     * Resolved on its first getValue call and shared by the toggle, save and onCreate paths.
     */
    private final Lazy<PreferenceHolder> preferencesLazy = KoinJavaComponent.inject(PreferenceHolder.class);

    private TextView profileNameText;
    private TextView areaLimitText;
    private TextView curfewText;
    private TextView speedText;
    private TextView totalMileText;
    private TextView totalTimeText;

    private SwitchCompat enableSwitch;
    private SwitchCompat ignitionSwitch;
    /**
     * Set once the user toggles the enable switch and never cleared; it is returned in the result
     * as IsToggleChanged.
     */
    private boolean toggleChanged;

    public ValetActivity() {
        this.presenter = KoinJavaComponent.<ValetPresenter>inject(ValetPresenter.class).getValue();
    }

    private void openAreaLimit() {
        Intent intent = new Intent(this, AreaLimitActivity.class);
        this.startActivity(intent);
    }

    private void openCurfew() {
        Intent intent = new Intent(this, CurfewActivity.class);
        this.startActivity(intent);
    }

    private void onSpeedClicked(View view) {
        openSpeed();
    }

    private void onCurfewClicked(View view) {
        openCurfew();
    }

    private void onTotalMileClicked(View view) {
        openTotalMiles();
    }

    private void onAreaLimitClicked(View view) {
        openAreaLimit();
    }

    private void onTotalTimeClicked(View view) {
        openTotalTime();
    }

    private void onSaveClicked(View view) {
        saveSettings();
    }

    /**
     * The active flag goes to preferences immediately but reaches the server only when Save calls
     * sendSettings.
     */
    private void onToggleChanged(CompoundButton view, boolean checked) {
        this.toggleChanged = true;
        PreferenceHolder preferenceHolder = this.preferencesLazy.getValue();
        preferenceHolder.getGuestProfileData2().setProfileActive(checked);
    }

    /**
     * Ignition must be written to preferences before sendSettings, because the request is built
     * from the profiles held there.
     */
    private void saveSettings() {
        PreferenceHolder preferenceHolder = this.preferencesLazy.getValue();
        preferenceHolder.getGuestProfileData2().setIgnition(this.ignitionSwitch.isChecked());
        this.presenter.sendSettings();
    }

    private void openSpeed() {
        Intent intent = new Intent(this, SpeedActivity.class);
        this.startActivity(intent);
    }

    private void openTotalMiles() {
        Intent intent = new Intent(this, TotalMilesLimitActivity.class);
        this.startActivity(intent);
    }

    private void openTotalTime() {
        Intent intent = new Intent(this, TotalTimeLimitActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void setSpeedText(String text) {
        speedText.setText(text);
    }

    @Override
    public void setProfileName(String name, boolean enabled) {
        this.profileNameText.setText(name);
        this.enableSwitch.setChecked(enabled);
    }

    @Override
    public void setTotalTimeText(String text) {
        totalTimeText.setText(text);
    }

    @Override
    public void setIgnitionChecked(boolean checked) {
        ignitionSwitch.setChecked(checked);
    }

    @Override
    public void setCurfewText(String text) {
        curfewText.setText(text);
    }

    @Override
    public void setTotalMileText(String text) {
        totalMileText.setText(text);
    }

    @Override
    public void setAreaLimitText(String text) {
        areaLimitText.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_valet);

        // These views must be bound before the presenter calls the setters above, which
        // dereference these fields.
        profileNameText = (TextView) findViewById(ViewIds.valet_profile_name_txt);
        areaLimitText = (TextView) findViewById(ViewIds.valet_arealimit_txt);
        curfewText = (TextView) findViewById(ViewIds.valet_curfew_txt);
        speedText = (TextView) findViewById(ViewIds.valet_speed_txt);
        totalMileText = (TextView) findViewById(ViewIds.valet_totalmile_txt);
        totalTimeText = (TextView) findViewById(ViewIds.valet_totaltime_txt);

        enableSwitch = (SwitchCompat) findViewById(ViewIds.valet_enable_switch);
        ignitionSwitch = (SwitchCompat) findViewById(ViewIds.valet_ignition_switch);

        findViewById(ViewIds.valet_speed_ll).setOnClickListener((view) -> onSpeedClicked(view));
        findViewById(ViewIds.valet_curfew_ll).setOnClickListener((view) -> onCurfewClicked(view));
        findViewById(ViewIds.valet_totalmile_ll).setOnClickListener((view) -> onTotalMileClicked(view));

        findViewById(ViewIds.valet_arealimit_ll).setOnClickListener((view) -> onAreaLimitClicked(view));
        findViewById(ViewIds.valet_totaltime_ll).setOnClickListener((view) -> onTotalTimeClicked(view));
        findViewById(ViewIds.valet_save_btn).setOnClickListener((view) -> onSaveClicked(view));

        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        PreferenceHolder preferenceHolder = this.preferencesLazy.getValue();
        GuestProfileSettingsProfile profile = preferenceHolder.getGuestProfileData2().getProfile();
        String active = profile != null ? profile.getActive() : null;
        // The switch is checked only when the stored active flag is "1" in any case; with no
        // profile it stays unchecked.
        this.enableSwitch.setChecked("1".equalsIgnoreCase(active));
        CompoundButton.OnCheckedChangeListener listener = (view, checked) -> onToggleChanged(view, checked);
        // The listener is attached after the initial setChecked, so loading the saved state does
        // not count as a user toggle.
        enableSwitch.setOnCheckedChangeListener(listener);

        String name = profile != null ? profile.getName() : null;
        // With no profile the title is set to null.
        toolbar.setTitle(name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home button is handled, but every item reports true as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return true;
    }

    @Override
    @NonNull
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    /**
     * The presenter calls this after a successful send. The caller reads IsToggleChanged from the
     * result to learn whether the active switch was touched.
     */
    @Override
    public void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("IsToggleChanged", toggleChanged);
        ValetActivity.this.setResult(Activity.RESULT_OK, resultIntent);
        ValetActivity.this.finish();

    }
}
