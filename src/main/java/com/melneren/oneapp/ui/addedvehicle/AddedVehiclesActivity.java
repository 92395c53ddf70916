/*
 * Shows the vehicles on the account once a vehicle has been added, and offers buttons to finish
 * setup or add another vehicle. Each resume shows a progress dialog and schedules a fetch through
 * the view model. The state it posts comes back to handleState, which shows the list, filtered to
 * the stored current vehicle when that vehicle is present, or shows an error toast and can open
 * the add-vehicle screen. Tapping a row sends its VIN to the view model, and the VehicleSelected
 * state that comes back opens the dashboard. The intent extras from createIntent set the
 * description text, its visibility and the fleet layout.
 */
package com.melneren.oneapp.ui.addedvehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import resources.ViewIds;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.adapter.VehiclesListAdapter;
import com.melneren.oneapp.ui.BasePresenter;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity;
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity;
import com.melneren.oneapp.ui.olddashboard.DashboardOldViewModel;
import com.melneren.oneapp.util.LoginActivityHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import oneapp.domain.dto.vehicle.Vehicle2;
import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.domain.internal.toasts.OAToast;
import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

/**
 * Back presses are swallowed, so this screen is left only through finish, add-another, a vehicle
 * row or the error path.
 */
public class AddedVehiclesActivity extends MVPBaseActivity implements
        BasePresenter.BaseView,
        VehiclesListAdapter.OnVehicleClickListener {

    private RecyclerView vehiclesList;
    private TextView descriptionText;
    private TextView congratulationsText;
    private TextView instructionsText;
    private TextView addAnotherButton;
    private ImageView allSetImage;
    private VehiclesListAdapter adapter;
    /**
     * List handed to the adapter; showVehicles replaces it with a new list on each call.
     */
    private List<Vehicle2> vehicles;

    /**
     * Resolved on each getValue() call, so every read below goes through the same injected holder.
     */
    private final Lazy<PreferenceHolder> preferences = KoinJavaComponent.inject(PreferenceHolder.class);
    /**
     * Presenter and view model are resolved eagerly, while the activity object is being built.
     */
    AddedVehiclesPresenter presenter = KoinJavaComponent.<AddedVehiclesPresenter>inject(AddedVehiclesPresenter.class).getValue();
    AddedVehiclesVM viewModel = KoinJavaComponent.<AddedVehiclesVM>inject(AddedVehiclesVM.class).getValue();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Kept as one instance so that removeCallbacks in onResume and onPause matches the posted
     * runnable; a fresh method reference would be a different object and would not be removed.
     */
    private final Runnable refreshRunnable = this::refreshVehicles;

    /**
     * The extra keys must match the ones onCreate reads; an extra that is left out reads as false
     * there.
     */
    public static Intent createIntent(Context context, boolean isWaivedFirConsent, boolean paidFlow, boolean isFleetVehicle) {
        Intent intent = new Intent(context, AddedVehiclesActivity.class);
        intent.putExtra("IsWaiveFirstConsent", isWaivedFirConsent);
        intent.putExtra("paidFlow", paidFlow);
        intent.putExtra("Is_FLEET", isFleetVehicle);
        return intent;
    }

    /**
     * Runs after the paid-flow text is set in onCreate, so the fleet title replaces it; the
     * visibility set from the waived-consent flag is left as it was.
     */
    private void showFleetSuccess() {

        vehiclesList.setVisibility(View.GONE);
        addAnotherButton.setVisibility(View.GONE);
        allSetImage.setImageDrawable(getDrawable(DrawableIds.ic_success_check_mark_green));
        congratulationsText.setText(StringResourceIds.Fleet_Vehicle_HeaderTitle);
        descriptionText.setText(StringResourceIds.Fleet_Vehicle_Title);
        instructionsText.setVisibility(View.VISIBLE);

    }

    /**
     * The two checks are independent ifs, and a state of any other type is ignored.
     */
    private void handleState(AddedVehiclesContract.UiState uiState) {


        if (uiState instanceof AddedVehiclesContract.UiState.FetchVehiclesResult) {
            AddedVehiclesContract.UiState.FetchVehiclesResult state = (AddedVehiclesContract.UiState.FetchVehiclesResult) uiState;
            // On error the toast shows first, and the add-vehicle screen opens only when the cache
            // holds no vehicle.
            if (state.getError() != null) {
                showError();
                openAddVehicleIfNeeded(state.getHasVehicleInCache());
            } else {
                showVehicles(state.getVehicles());
            }
        }

        if (uiState instanceof AddedVehiclesContract.UiState.VehicleSelected) {
            Intent intent = new Intent(AddedVehiclesActivity.this, DashboardOldActivity.class);
            // CLEAR_TOP finishes any activities above an existing dashboard in the task instead of
            // stacking a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Runs only through refreshRunnable, 10 s after a resume.
     */
    private void refreshVehicles() {
        viewModel.fetchVehiclesList();
    }

    @Override
    public void onVehicleSelected(Vehicle2 vehicle) {
        // Only the VIN is passed; navigation waits for the VehicleSelected state that the view
        // model posts back.
        viewModel.setSelectedVehicle(vehicle.getVin());
    }

    public void clickAddAnother(View view) {
        startActivity(new Intent(AddedVehiclesActivity.this, AddVehicleActivity.class));
    }

    public void showError() {
        getToastManager().showToast(new OAToast(
                OAToast.Type.ERROR,
                new DialogTextModel(StringResourceIds.error_error_occurred),
                null, null, true)
        );
    }

    public void showVehicles(List<Vehicle2> vehicles) {

        // A new list on each call, so the adapter never holds the caller's list.
        this.vehicles = new ArrayList<>();
        vehiclesList.setLayoutManager(new LinearLayoutManager(this));

        // Show only the stored current vehicle when it is in the list, otherwise show all of them
        if (preferences.getValue().getVehicleInfo() != null && !TextUtils.isEmpty(preferences.getValue().getVehicleInfo().getVin())) {
            // Example: a stored VIN "abc1" against rows "ABC1" and "XYZ2" keeps only "ABC1",
            // because the match ignores case.
            for (int i = 0; i < vehicles.size(); i++) {
                if (vehicles.get(i).getVin().equalsIgnoreCase(preferences.getValue().getVehicleInfo().getVin()))
                    this.vehicles.add(vehicles.get(i));
            }
        }

        // Covers no stored vehicle, a blank stored VIN and no matching row; an empty input list
        // still ends up as an empty adapter.
        if (this.vehicles.isEmpty())
            this.vehicles.addAll(vehicles);

        // A new adapter is built on each result, with this activity as the row click listener.
        adapter = new VehiclesListAdapter(this, this.vehicles, this);
        vehiclesList.setAdapter(adapter);
    }

    /*
     * Non-fleet vehicle without selected vehicles goes to the screen from the intent factory,
     * otherwise move to dashboard
     * */
    public void finishClick(View view) {

        // Empties the cached vehicle list in place; the null check keeps a missing list from
        // throwing.
        if (preferences.getValue().getAppData2().getVehicleList() != null && !preferences.getValue().getAppData2().getVehicleList().isEmpty())
            preferences.getValue().getAppData2().getVehicleList().clear();

        // The login-factory route is taken only when there are no saved vehicles and the current
        // vehicle is not fleet; both conditions must hold.
        if (preferences.getValue().getAppData2().getSavedVehicles().isEmpty() && !preferences.getValue().getVehicleInfo().getFleetInd()) {
            Intent intent = LoginActivityHolder.intentFactory.createIntent(this);
            intent.putExtra("NewVehicle", true);
            startActivity(intent);
        } else {
            // The static flag is set before the dashboard is started, so it is already in place
            // when that screen opens.
            DashboardOldViewModel.Companion.setStaticFlag(true);

            Intent intent = new Intent(AddedVehiclesActivity.this, DashboardOldActivity.class);
            intent.putExtra("NewVehicle", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TASK together with NEW_TASK clears the whole task first, so the dashboard
            // becomes its root and back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Does nothing when the cache has a vehicle; otherwise it opens the add screen with NEW_TASK
     * and CLEAR_TOP.
     */
    public void openAddVehicleIfNeeded(boolean hasVehicleInCache) {
        if (!hasVehicleInCache) {
            Intent intent = new Intent(AddedVehiclesActivity.this, AddVehicleActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.added_vehicles_layout);

        // The view lookups must follow setContentView, or findViewById returns null.
        vehiclesList = findViewById(ViewIds.rv_vehicles_list);
        descriptionText = findViewById(ViewIds.all_set_description_txt);
        congratulationsText = findViewById(ViewIds.all_set_congratulations_txt);
        instructionsText = findViewById(ViewIds.all_set_instructions_txt);
        addAnotherButton = findViewById(ViewIds.btn_add_another);
        allSetImage = findViewById(ViewIds.iv_all_set);
        findViewById(ViewIds.btn_finish_setup).setOnClickListener(this::finishClick);
        addAnotherButton.setOnClickListener(this::clickAddAnother);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Hides the up arrow, which matches the swallowed back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        boolean paidFlow = getIntent().getBooleanExtra("paidFlow", false);
        if (paidFlow) {

            // The format argument is chosen by the brand check first, then the 21MM check, and
            // otherwise the remaining service string.
            descriptionText.setText(String.format(getString(StringResourceIds.AddedVehicles_Paid_description),
                    getString(preferences.getValue().getVehicleInfo().isToyotaBrand() ? StringResourceIds.Connected_Service :
                            (preferences.getValue().getVehicleInfo().is21MMVehicle() ? StringResourceIds.Lexus_Interface :
                                    StringResourceIds.Lexus_Enform))));
        }

        boolean isWaivedInFirstConsent = getIntent().getBooleanExtra("IsWaiveFirstConsent", false);
        // INVISIBLE hides the text but keeps its layout space, unlike GONE.
        descriptionText.setVisibility(isWaivedInFirstConsent ? View.INVISIBLE : View.VISIBLE);

        boolean is_mv_fleet = getIntent().getBooleanExtra("Is_FLEET", false);
        if (is_mv_fleet)
            showFleetSuccess();

        // The lifecycle-bound observer gets states only while this activity is started.
        viewModel.getState().observe(this, this::handleState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume shows progress and schedules a fetch 10000 ms (10 s) later on the
        // main looper.
        showProgressDialog();
        // Removing the callback before posting keeps repeated resumes from queuing two fetches.
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshHandler.postDelayed(refreshRunnable, 10000);
    }

    @Override
    protected void onPause() {
        // If the activity pauses within the 10 s, the fetch never runs, and the next resume starts
        // the wait again.
        refreshHandler.removeCallbacks(refreshRunnable);
        super.onPause();


    }
}
