/*
 * Lets the user rename a vehicle. The launching screen passes the current nickname and the VIN as
 * intent extras. Each keystroke is pushed into the view model, and its observed nickname state
 * sets whether the update button is enabled and whether the field shows a validation error.
 * Tapping update sends the VIN and the field text to the presenter. When the presenter reports
 * success, the activity returns the new nickname under the same "Nickname" key with RESULT_OK and
 * finishes.
 */
package com.melneren.oneapp.ui.garage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.viewmodel.VehicleNicknameViewModel;

import app.resources.LayoutIds;
import resources.ViewIds;

import designresources.DesignViewIds;

import app.resources3.StringResourceIds;

import app.util.TextFormatter;

import kotlin.Lazy;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.input.OABaseInputField;
import oneapp.design.widgets.toolbar.OAToolbar;
import oneapp.utils.extensions.ResourceExtensionsKt;
import oneapp.utilsnative.extensions.StringExtensionsKt;

import org.koin.android.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class VehicleNicknameEditActivity extends MVPBaseActivity implements VehicleNicknameEditPresenter.View2 {

    /**
     * Resolved from Koin as soon as the activity object is built, because getValue is called at
     * once; getPresenter hands this same instance to the base class.
     */
    VehicleNicknameEditPresenter presenter = KoinJavaComponent.<VehicleNicknameEditPresenter>inject(VehicleNicknameEditPresenter.class).getValue();
    private OABaseInputField nicknameField;
    private String originalNickname, vin;

    /**
     * Lazy holder; the view model is only looked up on the first getValue, which happens in
     * onCreate.
     */
    private Lazy<VehicleNicknameViewModel> viewModel = ViewModelCompat.viewModel(this, VehicleNicknameViewModel.class);

    private void onUpdateClick(View view) {
        submitUpdate();
    }


    /**
     * The button is enabled only when the text differs from the original and passes the
     * alphanumeric check, and then the error is cleared with an empty string. If the text equals
     * the original and is valid, the button is disabled and the error is left as it was. Text that
     * fails the check shows the validation message and disables the button.
     */
    private void updateButtonState(OAPrimaryButton button, String nickname) {
        if (!TextUtils.equals(nickname, originalNickname) && TextFormatter.isAlphanumeric(nickname)) {
            button.setEnabled(true);
            nicknameField.setError(StringExtensionsKt.emptyStringFor(getClass()));
        } else {
            if (!TextFormatter.isAlphanumeric(nickname)) {
                nicknameField.setError(ResourceExtensionsKt.getActivityString(this, StringResourceIds.Garage_Alias_Validation_Failed));
            }
            button.setEnabled(false);
        }
    }

    /**
     * The extra keys here must match the ones read in onCreate; a missing nickname extra leaves
     * originalNickname null.
     */
    public static Intent createIntent(Context context, String nickname, String vin) {
        Intent intent = new Intent(context, VehicleNicknameEditActivity.class);
        intent.putExtra("Nickname", nickname);
        intent.putExtra("Vin", vin);
        return intent;
    }

    public void submitUpdate() {
        // Sends the live field text, not the view model's copy; both normally hold the same value
        // because the watcher updates the view model on every change.
        presenter.updateNickname(vin, nicknameField.getText().toString());
    }

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_vehicle_nickname);

        nicknameField = findViewById(ViewIds.vehicle_nickname_edit);
        OAPrimaryButton updateButton = findViewById(ViewIds.vehicle_nickname_update_btn);
        updateButton.setOnClickListener(this::onUpdateClick);
        OAToolbar toolbar = findViewById(DesignViewIds.OA_Toolbar);

        toolbar.setNavigationOnClickListener(this::onBackClick);

        // The observer is registered before the field is prefilled and before the watcher is
        // added. The prefill therefore never reaches the view model, and the button keeps its
        // layout state until the first edit.
        viewModel.getValue().getNicknameState().observe(this, nickname -> updateButtonState(updateButton, nickname));

        // Either value can be null if the extra is absent; TextUtils.equals in updateButtonState
        // accepts a null original.
        originalNickname = getIntent().getStringExtra("Nickname");
        vin= getIntent().getStringExtra("Vin");
        if(originalNickname != null) {
            nicknameField.setEditTextText(originalNickname);
        }

        nicknameField.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The whole current text is sent on every change, so the view model always holds
                // the full nickname rather than a delta.
                viewModel.getValue().setNickname(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        toolbar.setTitle(StringResourceIds.Garage_Nickname_Option);
        updateButton.setText(Integer.valueOf(StringResourceIds.general_update));
        nicknameField.setLabelText(StringResourceIds.Garage_Nickname_Option);

    }

    /**
     * Called by the presenter only after a successful request; the caller receives the nickname
     * that was sent.
     */
    @Override
    public void onNicknameUpdated(String nickname) {
        Intent data = new Intent();
        data.putExtra("Nickname", nickname);
        setResult(RESULT_OK, data);
        finish();
    }

}
