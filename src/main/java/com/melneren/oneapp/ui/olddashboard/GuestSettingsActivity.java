/*
 * Lists guest profiles in a RecyclerView. The presenter supplies the rows through showProfiles and
 * confirms enable toggles through onProfileUpdated. Tapping a row stores that profile in
 * preferences and opens ValetActivity with request code 1. When that screen returns RESULT_OK, the
 * stored profile's id and active flag are sent to the presenter if the result reports the toggle
 * changed; otherwise the list is reloaded. Flipping a row's switch goes straight to the presenter.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.domainoneapp.remote.GuestSettingsModel;
import com.melneren.oneapp.ui.MVPBaseActivity;

import app.resources.LayoutIds;
import resources.ViewIds;

import java.util.List;

import kotlin.Lazy;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class GuestSettingsActivity extends MVPBaseActivity implements GuestSettingsListAdapter.Listener, GuestSettingsPresenter.GuestSettingsView {

    private GuestSettingsListAdapter adapter;
    GuestSettingsPresenter presenter = KoinJavaComponent.<GuestSettingsPresenter>inject(GuestSettingsPresenter.class).getValue();

    /**
     * The selected profile is stored here before the child screen opens and is read back from here
     * in onActivityResult, instead of from the tapped row.
     */
    private final Lazy<PreferenceHolder> preferenceHolder = KoinJavaComponent.inject(PreferenceHolder.class);

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onItemClicked(@NonNull GuestSettingsModel settingsModel) {
        preferenceHolder.getValue().getGuestProfileData2().setProfile(settingsModel.settingsProfile);
        Intent intent = new Intent(this, ValetActivity.class);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A toggle change sends one profile update using the values now in preferences; any
            // other OK result reloads the whole list.
            if (data.getBooleanExtra("IsToggleChanged", false)) {
                GuestProfileSettingsProfile guestSettingsProfile = preferenceHolder.getValue().getGuestProfileData2().getProfile();
                presenter.sendProfileUpdate(guestSettingsProfile.getProfileId(), guestSettingsProfile.getActive());
            } else {
                presenter.loadProfiles();
            }
        }
    }

    @Override
    public void onEnableChanged(@NonNull GuestSettingsModel settingsModel, boolean active) {
        presenter.setProfileEnabled(settingsModel.settingsProfile.getProfileId(), active);
    }

    @Override
    public void showProfiles(@NonNull List<GuestSettingsModel> items) {
        adapter.setItems(items);
    }

    @Override
    public void onProfileUpdated(@NonNull String profileId, boolean active) {
        // Passes the id and new flag to the adapter so it can update the matching row.
        adapter.setProgress(profileId, active);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_guest_settings);

        final RecyclerView recyclerView = findViewById(ViewIds.guest_settings_recyclerview);

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the presenter delivers profiles, since showProfiles writes
        // straight into it.
        adapter = new GuestSettingsListAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


}
