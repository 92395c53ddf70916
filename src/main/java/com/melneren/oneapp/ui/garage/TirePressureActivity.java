/*
 * Shows the four tire pressures of a vehicle from the intent's "TirePressure" extra, with a
 * container, a progress ring and a label for each wheel. onCreate binds the views and picks the
 * description text from the "Region" extra's feature support. It then either fills each wheel from
 * its reading or marks all four as N/A. Each per-wheel setter puts its wheel into an alert state
 * or a normal state, and the four setters share the same logic while differing only in the views
 * they touch. When the reading reports any warnings, onCreate also builds a low-pressure alert
 * dialog.
 */
package com.melneren.oneapp.ui.garage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.tallevik.TalleVikProvider;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.domainoneapp.garage.TirePressure;
import com.melneren.oneapp.ui.MVPBaseActivity;
import oneapp.utils.extensions.ContextExtensionsKt;

import dialogs.DialogHelper;

import shadow.ShadowDrawable;

import java.util.Locale;

import oneapp.design.widgets.progress.OACircleProgress;
import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.utilsnative.extensions.LogExtensionsKt;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class TirePressureActivity extends MVPBaseActivity {

    /**
     * Unlike the Lazy fields on other screens, getValue resolves this dependency as soon as the
     * activity object is constructed.
     */
    private final TalleVikProvider featureService = KoinJavaComponent.<TalleVikProvider>inject(TalleVikProvider.class).getValue();

    private View frontLeftContainer;
    private OACircleProgress frontLeftCircle;
    private TextView frontLeftText;

    private View frontRightContainer;
    private OACircleProgress frontRightCircle;
    private TextView frontRightText;

    private View rearRightContainer;
    private OACircleProgress rearRightCircle;
    private TextView rearRightText;

    private View rearLeftContainer;
    private OACircleProgress rearLeftCircle;
    private TextView rearLeftText;


    /**
     * The alert state draws a lipstick-tinted shadow, lipstick text, the alert icon above the text
     * and a full ring of 100. The normal state draws a black-tinted shadow, black text, no icon
     * and an empty ring of 0. Both shadow colors use alpha 77 of 255, about 30% opacity, and 54 dp
     * and 10 dp are converted to pixels for the screen's density.
     */
    private void setRearLeftPressure(double pressure, String unit, boolean hasAlert) {

        try {
            rearLeftContainer.setVisibility(View.VISIBLE);

            if(hasAlert){
                ShadowDrawable.apply(rearLeftContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.lipstick), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                // The int cast truncates toward zero and Locale.ENGLISH fixes the digits, so 32.8
                // with unit "psi" prints "32 psi".
                rearLeftText.setText(String.format(Locale.ENGLISH,"%d %s", (int) pressure, unit));
                rearLeftText.setTextColor(ContextCompat.getColor(this, ColorIds.lipstick));
                rearLeftText.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.tirepressure_alert, 0, 0);
                rearLeftCircle.setProgress(100);
            }else{
                ShadowDrawable.apply(rearLeftContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.black), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                // -1 marks a missing reading and shows N/A in place of a number, and only an exact
                // -1.0 matches.
                if (pressure == -1) {
                    rearLeftText.setText(getString(StringResourceIds.Common_N_A));
                } else {
                    rearLeftText.setText(String.format(Locale.ENGLISH,"%d %s", (int) pressure, unit));
                }
                rearLeftText.setTextColor(ContextCompat.getColor(this, ColorIds.black));
                rearLeftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                rearLeftCircle.setProgress(0);
            }
        } catch (Exception e) {
            LogExtensionsKt.logMessage(this.getClass(), e.getMessage() + ": " + e);
        }
    }

    /**
     * Same two states as the rear left setter, applied to the rear right container, ring and
     * label.
     */
    private void setRearRightPressure(double pressure, String unit, boolean hasAlert) {
        try {
            rearRightContainer.setVisibility(View.VISIBLE);

            if(hasAlert){
                ShadowDrawable.apply(rearRightContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.lipstick), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                rearRightText.setText(String.format(Locale.ENGLISH,"%d %s", (int) pressure, unit));
                rearRightText.setTextColor(ContextCompat.getColor(this, ColorIds.lipstick));
                rearRightText.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.tirepressure_alert, 0, 0);
                rearRightCircle.setProgress(100);
            }else{
                ShadowDrawable.apply(rearRightContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.black), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                if (pressure == -1) {
                    rearRightText.setText(getString(StringResourceIds.Common_N_A));
                } else {
                    rearRightText.setText(String.format(Locale.ENGLISH,"%d %s",(int)  pressure, unit));
                }
                rearRightText.setTextColor(ContextCompat.getColor(this, ColorIds.black));
                rearRightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                rearRightCircle.setProgress(0);
            }
        } catch (Exception e) {
            LogExtensionsKt.logMessage(this.getClass(), e.getMessage() + ": " + e);
        }
    }

    /**
     * Same two states as the rear left setter, applied to the front left container, ring and
     * label.
     */
    private void setFrontLeftPressure(double pressure, String unit, boolean hasAlert) {
        try {
            frontLeftContainer.setVisibility(View.VISIBLE);

            if (hasAlert) {
                ShadowDrawable.apply(frontLeftContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.lipstick), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                frontLeftText.setText(String.format(Locale.ENGLISH,"%d %s",(int) pressure, unit));
                frontLeftText.setTextColor(ContextCompat.getColor(this, ColorIds.lipstick));
                frontLeftText.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.tirepressure_alert, 0, 0);
                frontLeftCircle.setProgress(100);
            } else {
                ShadowDrawable.apply(frontLeftContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.black), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                if (pressure == -1) {
                    frontLeftText.setText(getString(StringResourceIds.Common_N_A));
                } else {
                    frontLeftText.setText(String.format(Locale.ENGLISH,"%d %s",(int) pressure, unit));
                }
                frontLeftText.setTextColor(ContextCompat.getColor(this, ColorIds.black));
                frontLeftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                frontLeftCircle.setProgress(0);
            }
        } catch (Exception e) {
            LogExtensionsKt.logMessage(this.getClass(), e.getMessage() + ": " + e);
        }
    }

    /**
     * Same two states as the rear left setter, applied to the front right container, ring and
     * label.
     */
    private void setFrontRightPressure(double pressure, String unit, boolean hasAlert) {
        try {
            frontRightContainer.setVisibility(View.VISIBLE);

            if (hasAlert) {
                ShadowDrawable.apply(frontRightContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.lipstick), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                frontRightText.setText(String.format(Locale.ENGLISH,"%d %s",(int) pressure, unit));
                frontRightText.setTextColor(ContextCompat.getColor(this, ColorIds.lipstick));
                frontRightText.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.tirepressure_alert, 0, 0);
                frontRightCircle.setProgress(100);
            } else {
                ShadowDrawable.apply(frontRightContainer, 2, Color.WHITE, ContextExtensionsKt.dpToPx(this, 54.0f), ColorUtils.setAlphaComponent(ContextCompat.getColor(this, ColorIds.black), 77), ContextExtensionsKt.dpToPx(this, 10.0f), 0, 0);
                if (pressure == -1) {
                    frontRightText.setText(getString(StringResourceIds.Common_N_A));
                } else {
                    frontRightText.setText(String.format(Locale.ENGLISH,"%d %s",(int) pressure, unit));
                }
                frontRightText.setTextColor(ContextCompat.getColor(this, ColorIds.black));
                frontRightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                frontRightCircle.setProgress(0);
            }
        } catch (Exception e) {
            LogExtensionsKt.logMessage(this.getClass(), e.getMessage() + ": " + e);
        }
    }

    @NonNull
    @Override
    public EXMVPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_tire_pressure);

        // Title and description stay local because only their text and visibility change, and only
        // here.
        TextView txtVTitle = findViewById(ViewIds.tirepressure_title);
        TextView txtVDesc  = findViewById(ViewIds.tirepressure_description);
        // The layout's top views hold the front wheels and its bottom views hold the rear wheels,
        // with left and right kept the same.
        frontLeftContainer  = findViewById(ViewIds.tirepressure_topleft_fl);
        frontLeftCircle     = findViewById(ViewIds.tirepressure_topleft_circle);
        frontLeftText       = findViewById(ViewIds.tirepressure_topleft_txt);

        frontRightContainer  = findViewById(ViewIds.tirepressure_topright_fl);
        frontRightCircle     = findViewById(ViewIds.tirepressure_topright_circle);
        frontRightText       = findViewById(ViewIds.tirepressure_topright_txt);

        rearRightContainer  = findViewById(ViewIds.tirepressure_bottomright_fl);
        rearRightCircle     = findViewById(ViewIds.tirepressure_bottomright_circle);
        rearRightText       = findViewById(ViewIds.tirepressure_bottomright_txt);

        rearLeftContainer  = findViewById(ViewIds.tirepressure_bottomleft_fl);
        rearLeftCircle     = findViewById(ViewIds.tirepressure_bottomleft_circle);
        rearLeftText       = findViewById(ViewIds.tirepressure_bottomleft_txt);


        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        TirePressure pressure = getIntent().getParcelableExtra("TirePressure");
        String region = getIntent().getStringExtra("Region");

        // The region string goes straight to getByCountryCode, and an unsupported result selects
        // the description written for vehicles without the feature.
        if(featureService.getByCountryCode(region).isUnsupported()) {
            txtVDesc.setText(getText(StringResourceIds.Garage_tire_pressure_description_without_feature));
        } else {
            txtVDesc.setText(getText(StringResourceIds.Garage_tire_pressure_description));
        }

        // With a reading present, the title and description are hidden, so only the four wheels
        // remain.
        if (pressure != null) {
            txtVTitle.setVisibility(View.GONE);
            txtVDesc.setVisibility(View.GONE);
            setFrontLeftPressure(pressure.getFlTirePressure().getValue(), pressure.getFlTirePressure().getUnit(), pressure.getFlTirePressure().hasTirePressureWarning());
            setFrontRightPressure(pressure.getFrTirePressure().getValue(), pressure.getFrTirePressure().getUnit(), pressure.getFrTirePressure().hasTirePressureWarning());
            setRearLeftPressure(pressure.getRlTirePressure().getValue(), pressure.getRlTirePressure().getUnit(), pressure.getRlTirePressure().hasTirePressureWarning());
            setRearRightPressure(pressure.getRrTirePressure().getValue(), pressure.getRrTirePressure().getUnit(), pressure.getRrTirePressure().hasTirePressureWarning());

            // A dialog with the low-pressure title, a warning message and an OK label is built
            // only when the warning count is above zero.
            if (pressure.getWarningCount() > 0) {
                DialogHelper.buildAlertDialog(this, new DialogTextModel(StringResourceIds.Garage_low_tire_pressure), new DialogTextModel(StringResourceIds.Garage_low_tire_pressure_warning_message), new DialogTextModel(StringResourceIds.ok_label), null, null, false, null, true, null);
            }

        } else {

            // No reading available: -1 shows N/A on every tire
            setFrontLeftPressure(-1, "", false);
            setFrontRightPressure(-1, "", false);
            setRearLeftPressure(-1, "", false);
            setRearRightPressure(-1, "", false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back, and true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
