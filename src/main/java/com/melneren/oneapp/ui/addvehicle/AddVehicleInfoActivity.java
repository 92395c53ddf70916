/*
 * Shows the details step of adding a vehicle, using the VehicleDetail passed in the intent, and
 * lets the user set a nickname and choose a dealer. On save the nickname is checked; a 21MM
 * vehicle's nickname goes to the view model, and any other vehicle goes on to the ownership-change
 * screen. View-model events open the dealer picker or dealer details, whose results return through
 * one launcher into onDealerResult, or they trigger navigateAfterAdd. navigateAfterAdd logs the
 * success screen and picks the next screen from the vehicle's generation and the subscriptions
 * flag. A separate loading event shows or dismisses the progress dialog.
 */
package com.melneren.oneapp.ui.addvehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import design.DesignViewIds;
import dialogs.DialogActionListener;
import dialogs.DialogHelper;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import resources.ViewIds;
import app.resources3.StringResourceIds;
import app.util.TextFormatter;

import com.melneren.oneapp.databinding.AddVehicleInfoLayoutBinding;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail;
import com.melneren.oneapp.ui.ChangeVehicleOwnerShipActivity;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.ui.accountsettings.CreatePinActivity;
import com.melneren.oneapp.ui.addedvehicle.AddedVehiclesActivity;
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity;
import com.melneren.oneapp.util.ImageLoadUtils;

import analytics.AnalyticsScreenData;
import analytics3.RegionalSettings;
import analytics3.ScreenAnalytics;

import json.GsonDomain;
import json.GsonExtKt;

import kotlin.Lazy;

import navigator.intents.ActivityNavigator;

import java.util.Collections;

import oneapp.analytics.flows.AddVehicleAnalyticsFlow;
import oneapp.analytics.flows.AnalyticsScreen;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.input.OABaseInputField;
import oneapp.design.widgets.toolbar.OAToolbar;
import oneapp.domain.dto.dealer.Dealer;
import oneapp.domain.dto.subscriptions.SubscriptionActivationType;
import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utils.extensions.ResourceExtensionsKt;
import oneapp.utilsnative.extensions.LogExtensionsKt;

import org.forgerock.android.auth.ui.FRNative;
import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

/**
 * Marked deprecated, along with its presenter.
 */
@Deprecated
public class AddVehicleInfoActivity extends MVPBaseActivity implements AddVehicleInfoPresenter.AddVehicleInfoView {

    private OABaseInputField nicknameInput;
    /**
     * List button bound to the preferred-dealer view id; it is hidden for fleet vehicles.
     */
    private OASmallListButton selriVexButton;

    /**
     * Read from the "KEY_VEHICLE_DETAILS" extra; save, navigateAfterAdd and the analytics builder
     * dereference it, so it must be non-null before they run.
     */
    private VehicleDetail vehicle;
    AddVehicleInfoPresenter presenter = KoinJavaComponent.<AddVehicleInfoPresenter>inject(AddVehicleInfoPresenter.class).getValue();
    AddVehicleInfoVM viewModel = KoinJavaComponent.<AddVehicleInfoVM>inject(AddVehicleInfoVM.class).getValue();
    private final Lazy<PreferenceHolder> preferences = KoinJavaComponent.inject(PreferenceHolder.class);
    private final Lazy<ActivityNavigator> navigator = KoinJavaComponent.inject(ActivityNavigator.class);
    private final Lazy<GsonDomain> jsonParser =
            KoinJavaComponent.inject(GsonDomain.class);
    /**
     * Used only to report this screen, through buildAnalyticsInfo.
     */
    private ScreenAnalytics vehicleLoader = KoinJavaComponent.<ScreenAnalytics>inject(ScreenAnalytics.class).getValue();
    private RegionalSettings analytics = KoinJavaComponent.<RegionalSettings>inject(RegionalSettings.class).getValue();

    /**
     * Passed into both analytics routes, the details route and the success route.
     */
    private boolean isManualCode = false;

    ActivityResultLauncher<Void> pinResultLauncher;
    ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Both launchers are registered in the constructor, before the activity is started, as the
     * Activity Result API requires.
     */
    public AddVehicleInfoActivity() {
        pinResultLauncher = registerForActivityResult(new CreatePinActivity.Contract(), this::onPinResult);
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onDealerResult
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and binds the view model; the lifecycle owner lets
        // LiveData-backed bindings update.
        AddVehicleInfoLayoutBinding binding = DataBindingUtil.setContentView(this, LayoutIds.add_vehicle_info_layout);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        TextView headerView = findViewById(ViewIds.tv_header);
        nicknameInput = findViewById(ViewIds.et_nickname);
        TextView vinView = findViewById(ViewIds.et_vin);
        selriVexButton = findViewById(ViewIds.list_button_preferred_dealer);
        TextView illustrationText = findViewById(ViewIds.et_illsuration_txt);
        OAButtonContainer button = findViewById(ViewIds.btn_save_changes);
        ImageView carImageView = findViewById(ViewIds.iv_car_image);

        Toolbar toolbar = (OAToolbar) findViewById(DesignViewIds.OA_Toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        button.setOnStartClickListener(this::onSaveClick);

        // getParcelableExtra returns null when the extra is missing, and then the header, VIN,
        // image and nickname are left unset.
        vehicle = getIntent().getParcelableExtra("KEY_VEHICLE_DETAILS");
        isManualCode = getIntent().getBooleanExtra("is_manual_code", false);
        // buildAnalyticsInfo reads vehicle, which is why vehicle is read from the intent just
        // before this call.
        vehicleLoader.reportScreen(this,this::buildAnalyticsInfo);

        if(vehicle != null) {
            headerView.setText(presenter.getVehicleTitle(vehicle));
            vinView.setText(vehicle.getVin());
            ImageLoadUtils.loadTransformed(this, vehicle.getStockPicReference(),
                    new ImageLoadUtils.CropTransparentTransform(), DrawableIds.image_not_found, carImageView);
            nicknameInput.setEditTextText(vehicle.getAlias());

            // The hidden nickname field still holds the alias set above, so a fleet vehicle's save
            // submits that alias.
            if(vehicle.getFleetInd()){
                selriVexButton.setVisibility(View.GONE);
                nicknameInput.setVisibility(View.GONE);
            }
        }

        FRNative.initResultLauncher(this);

        toolbar.setTitle(ResourceExtensionsKt.getActivityString(this, StringResourceIds.vehicleDetails_screen_title));
        nicknameInput.setLabelText(ResourceExtensionsKt.getActivityString(this, StringResourceIds.vehicleDetails_vehicleNickname_option));
        illustrationText.setText(ResourceExtensionsKt.getActivityString(this, StringResourceIds.vehicleDetails_imageIsForIllustrationOnly_text));

        viewModel.init();
        observeViewModel();
    }

    /**
     * true launches PIN creation, and false navigates at once; both paths end in
     * navigateAfterAdd(null), because onPinResult navigates whatever the result.
     */
    @Override
    public void onAuthRequired(boolean isAuthRequired) {
        if(isAuthRequired) {
            pinResultLauncher.launch(null);
        }
        else {
            navigateAfterAdd(null);
        }
    }

    /**
     * OK-only alert; both listener callbacks are empty, so the screen state is left unchanged.
     */
    private void showSpecialCharactersError() {
        DialogHelper.buildAlertDialog(this, null,
                new DialogTextModel(StringResourceIds.BillingAddress_no_special_characters),
                null, new DialogTextModel(StringResourceIds.general_ok),
                new DialogActionListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {

                    }
                }, false, null,
                true, null);
    }

    private void onPinResult(Boolean isSuccess) {
        navigateAfterAdd(null);
    }

    /**
     * Only a RESULT_OK reply carrying a non-null "selriVex" JSON string is parsed into a
     * Dealer; every other result is dropped.
     */
    private void onDealerResult(ActivityResult result) {
        if(result.getResultCode() == RESULT_OK && result.getData() != null) {
            if(result.getData().hasExtra("selriVex")) {
                String dealerJson = result.getData().getStringExtra("selriVex");
                if(dealerJson != null) {
                    Dealer dealer = GsonExtKt.fromJson(dealerJson, jsonParser.getValue(), Dealer.class);
                    viewModel.onDealerSelected(dealer);
                }
            }
        }
    }

    private void onSaveClick(View v) {
        submitVehicle();
    }

    /**
     * Builds the details-route screen data from the model code and its English description, so
     * vehicle and its model must be non-null.
     */
    private AnalyticsScreenData buildAnalyticsInfo() {
        return new AnalyticsScreenData((String)null,new AnalyticsScreen.AddVehicleScreen(new AddVehicleAnalyticsFlow.AddVehicleRoute.VehicleDetails(isManualCode)),vehicle.getModel().getModelCode(),vehicle.getModel().getModelDescription().getEnglish(),null,false,Collections.emptyList(),false,false,null,false,null);
    }

    /**
     * Independent checks: Empty opens the picker, OpenSelriVexDetails opens that dealer, and
     * SetNickNameStatus navigates with its subscriptions flag.
     */
    private void handleState(final AddVehicleSheetState.Event2 state) {

        if(state instanceof AddVehicleSheetState.Event2.Empty) {
            openSelriVexPicker();
        }
        if(state instanceof AddVehicleSheetState.Event2.OpenSelriVexDetails) {
            openDealerLookup(((AddVehicleSheetState.Event2.OpenSelriVexDetails) state).getDealer());
        }

        if(state instanceof AddVehicleSheetState.Event2.SetNickNameStatus) {
            navigateAfterAdd(((AddVehicleSheetState.Event2.SetNickNameStatus) state).getHasSubscriptions());
        }
    }

    /**
     * show is unboxed, so a null value would throw.
     */
    private void toggleLoading(Boolean show) {
        if(show) {
            showProgressDialog();
        }
        else {
            dismissDialog();
        }
    }

    private void observeViewModel(){

        // Both observers are bound to this activity's lifecycle.
        viewModel.getStateEvent().observe(this,this::handleState);
        viewModel.getLoadingScreenEvent().observe(this,this::toggleLoading);
    }

    /**
     * Example: with a generation set and hasSubscriptions null, as from onPinResult or the
     * presenter's success, Boolean.FALSE.equals(null) is false, so the subscription services
     * screen opens; only an explicit FALSE leads to the dashboard.
     */
    @Override
    public void navigateAfterAdd(Boolean hasSubscriptions) {

        // Logs the success route before any navigation, using the same model fields as the details
        // route.
        analytics.logScreen(new AnalyticsScreenData((String)null,new AnalyticsScreen.AddVehicleScreen(new AddVehicleAnalyticsFlow.AddVehicleRoute.VehicleSuccess(isManualCode)),vehicle.getModel().getModelCode(),vehicle.getModel().getModelDescription().getEnglish(),null,false,Collections.emptyList(),false,false,null,false,null));

        if(vehicle.is21MMVehicle() == false) {
            Toast.makeText(getApplicationContext(),getString(StringResourceIds.AddVehicle_vehicle_has_been_added),Toast.LENGTH_LONG).show();
        }

        Intent nextIntent;
        // With no generation, the added-vehicles screen opens with its description hidden;
        // paidFlow and Is_FLEET are not set, so they read false there.
        if(vehicle.getGeneration() == null)
            nextIntent = new Intent(AddVehicleInfoActivity.this, AddedVehiclesActivity.class)
                    .putExtra("IsWaiveFirstConsent", true)
                    .putExtra("KEY_VEHICLE_DETAILS", vehicle);
        else
        {
            if(Boolean.FALSE.equals(hasSubscriptions)) {
                nextIntent =  new Intent(this, DashboardOldActivity.class);
                // CLEAR_TOP reuses a dashboard already in the task and finishes the screens above
                // it.
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else
                nextIntent = navigator.getValue().subscriptionServicesIntent(this, vehicle.getVin(), SubscriptionActivationType.AddVehicle, null);
        }
        startActivity(nextIntent);
    }

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    /**
     * showNow commits at once; any Throwable it raises, for example after state is saved, is
     * logged instead of being thrown.
     */
    @Override
    public void showProgressDialog() {
        DialogFragment f = getProgressDialog();
        if(f != null) {
            try {
                f.showNow(getSupportFragmentManager(), "ProgressDialog");
            }
            catch (Throwable t) {
                LogExtensionsKt.logMessage(getClass(), t.toString());
            }
        }
    }

    /**
     * The dealer-details result returns through the same launcher as the picker, into
     * onDealerResult.
     */
    public void openDealerLookup(Dealer item) {
        Intent intent = navigator.getValue().showDealerDetails(this, item);
        activityResultLauncher.launch(intent);
    }

    /**
     * Results go through the shared launcher, so onDealerResult handles them the same way as
     * dealer details.
     */
    public void openSelriVexPicker() {
        Intent selriVexIntent = navigator.getValue().showEvreZaHelp(this);
        activityResultLauncher.launch(selriVexIntent);
    }

    /**
     * The nickname must pass TextFormatter.isAlphanumeric. If it fails, the error dialog shows and
     * nothing is sent. A 21MM vehicle's nickname is saved here; any other vehicle goes on to the
     * change-of-ownership confirmation with the nickname, the account's GUID and the vehicle.
     */
    public void submitVehicle(){

        // Both branches apply the same alphanumeric check to the input's current text.
        if (vehicle.is21MMVehicle()) {
            if (TextFormatter.isAlphanumeric(nicknameInput.getText())) {
                viewModel.updateNickName(nicknameInput.getText(), vehicle.getVin());
            } else {
                showSpecialCharactersError();
            }
        }
        else {
            if (TextFormatter.isAlphanumeric(nicknameInput.getText())) {
                // ChangeVehicleOwnerShipActivity receives the nickname, the GUID from the stored
                // ids model and the vehicle under these keys.
                startActivity(new Intent(this, ChangeVehicleOwnerShipActivity.class)
                        .putExtra("KEY_VEHICLE_NICK_NAME", nicknameInput.getText())
                        .putExtra("KEY_VEHICLE_ASSOCIATION_ID", preferences.getValue().getIdsPreferenceModel().getGuid())
                        .putExtra("KEY_VEHICLE_DETAILS", vehicle));
            } else {
                showSpecialCharactersError();
            }
        }
    }
}
