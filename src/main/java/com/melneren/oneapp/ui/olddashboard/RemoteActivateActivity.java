/*
 * Screen where the user types an activation code, driven by a RemoteActivatePresenter obtained
 * from Koin. onCreate wires the views and buttons, asks the presenter for a code at once when the
 * SVL_FLOW extra is true, and opens the keyboard after a short delay. The presenter then picks one
 * of two layouts. showResendCode hides code entry and shows the head unit hint and resend button,
 * while showSosState shows the code field and submit button. Leaving by back, by toolbar home or
 * after a successful activation sets RESULT_OK.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melneren.oneapp.ui.MVPBaseActivity;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.util.ActivityHelper;

import dialogs.DialogHelper;

import java.util.Objects;

import kotlin.Lazy;

import oneapp.domain.dto.vehicle.Vehicle2;
import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.domain.internal.toasts.OAToast;
import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.vercode.VerificationCodeEditText;

public class RemoteActivateActivity extends MVPBaseActivity<RemoteActivatePresenter> implements RemoteActivatePresenter.RemoteActivateView {
    /**
     * This boolean extra is read in onCreate; when it is absent it counts as false.
     */
    public static String flowExtraKey = "SVL_FLOW";
    /**
     * The presenter is resolved with getValue when the activity object is built, so it already
     * exists when getPresenter is first called. Preferences stay lazy and are read only when a
     * vehicle lookup is needed.
     */
    RemoteActivatePresenter presenter = (RemoteActivatePresenter) KoinJavaComponent.inject(RemoteActivatePresenter.class).getValue();
    private final Lazy<PreferenceHolder> preferences14 = KoinJavaComponent.inject(PreferenceHolder.class);
    //UI Views
    private VerificationCodeEditText codeEditText;
    private TextView codeTopText;
    private TextView bottomText;
    private Button resendButton;
    private Button accountButton;
    private TextView headUnitBottomText;
    private ImageView headUnitImage;

    @NonNull @Override
    public RemoteActivatePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_remote_activate);
        codeEditText = findViewById(ViewIds.active_code_edit);
        codeTopText = findViewById(ViewIds.active_code_top_txt);
        bottomText = findViewById(ViewIds.active_bottom_txt);
        resendButton = findViewById(ViewIds.active_resend_btn);
        accountButton = findViewById(ViewIds.active_your_account_btn);
        headUnitBottomText = findViewById(ViewIds.head_unit_bottom_txt);
        headUnitImage = findViewById(ViewIds.remote_head_unit_image);
        // accountButton submits the typed code through onAccountClick, and resendButton asks for a
        // new code.
        accountButton.setOnClickListener(this::onAccountClick);
        resendButton.setOnClickListener(this::onResendClick);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        boolean isFromSVLFlow = getIntent().getBooleanExtra(flowExtraKey, false);
        if(isFromSVLFlow){
            //If coming straight from SVL Flow - request the Activation code.
            presenter.requestActivationCode();
        }
        // The call is posted with a 100 ms delay instead of made directly, so it runs after
        // onCreate has returned and the views are laid out.
        new Handler().postDelayed(this::showKeyboard, 100);
    }

    private void showKeyboard(){
        codeEditText.showSoftKeyboard(this);
    }

    private void onResendClick(View view) {
        requestActivationCode();
    }

    private void onAccountClick(View view) {
        submitCode();
    }

    public void submitCode() {
        presenter.sendActivationCode(codeEditText.getText().toString());
    }

    /**
     * For isCY17 vehicles, resend dials the customer agent number instead of calling the
     * presenter. Other vehicles, and the case with no stored vehicle, go to the presenter, which
     * itself does nothing without a vehicle. The SVL flow path in onCreate calls the presenter
     * directly, so an isCY17 vehicle there gets showResendNotSupported instead of the dialer.
     */
    public void requestActivationCode() {
        Vehicle2 vehicle = preferences14.getValue().getVehicleInfo();
        if(vehicle != null && vehicle.isCY17()) {
            ActivityHelper.dialPhoneNumber(this, getString(StringIds.customer_agent_number));
        } else {
            presenter.requestActivationCode();
        }
    }

    @Override
    public void showResendCode() {
        codeEditText.setVisibility(View.GONE);
        accountButton.setVisibility(View.GONE);
        bottomText.setVisibility(View.GONE);
        headUnitBottomText.setVisibility(View.VISIBLE);
        headUnitImage.setVisibility(View.VISIBLE);
        bottomText.setText(StringResourceIds.RemoteActivation_resend_code_note);
        bottomText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        resendButton.setVisibility(View.VISIBLE);
        Vehicle2 vehicle = preferences14.getValue().getVehicleInfo();

        // requireNonNull throws if no vehicle is stored. The presenter calls showResendCode only
        // after its onCreate has checked that getVehicleInfo is not null.
        if(Objects.requireNonNull(vehicle).isCY17()) {
            resendButton.setText(StringResourceIds.toyota_remote_auth_activate_resend_button_cy17);
        }else {
            resendButton.setText(StringResourceIds.toyota_remote_auth_activate_resend_button_cy17plus);
        }
        // String.format fills the activation note with the vehicle's nickname from
        // getNoteArgument, or an empty string when no vehicle is stored.
        codeTopText.setText(String.format(getString(StringResourceIds.RemoteActivation_activate_note), presenter.getNoteArgument()) );
    }

    @Override
    public void showResendNotSupported() {
        DialogHelper.showAlertDialog(this, null,  new DialogTextModel(StringResourceIds.RemoteActivation_resend_not_supported),
                new DialogTextModel(StringResourceIds.general_ok));
    }

    @Override
    public void onActivationSuccess() {
        getToastManager().showToast(new OAToast(OAToast.Type.SUCCESS,  new DialogTextModel(StringResourceIds.RemoteActivation_InProgress), null, null, true));
        // Leaving through onBackPressed means the success path also sets RESULT_OK.
        onBackPressed();
    }

    @Override
    public void showSosState() {
        codeEditText.setVisibility(View.VISIBLE);
        accountButton.setVisibility(View.VISIBLE);
        headUnitBottomText.setVisibility(View.GONE);
        headUnitImage.setVisibility(View.GONE);
        bottomText.setVisibility(View.VISIBLE);
        bottomText.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomText.setText(StringResourceIds.RemoteActivation_sos_position);
        resendButton.setVisibility(View.GONE);

        Vehicle2 vehicle = preferences14.getValue().getVehicleInfo();
        if(vehicle != null){
            // The note variant is chosen by is21MMVehicle; without a stored vehicle, codeTopText
            // keeps its text from the layout.
            codeTopText.setText(getString(vehicle.is21MMVehicle() ? StringResourceIds.RemoteActivation_activate_note_lexus_21mm : StringResourceIds.RemoteActivation_activate_note_lexus));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no selection falls through to the superclass.
        return true;
    }

    @Override
    public void showResendSuccess() {
        getToastManager().showToast(new OAToast(OAToast.Type.SUCCESS, new DialogTextModel(StringResourceIds.RemoteActivation_resend_success), null, null, true));
        // The old code is cleared so the user types the newly sent one into an empty field.
        codeEditText.setText(null);
        codeEditText.showSoftKeyboard(this);
    }
}
