/*
 * Shows a package-information screen whose header text is chosen by a boolean intent extra and
 * whose description ends with a bold, highlighted, clickable contact line. onCreate reads the
 * vehicle from the "Vehicle" parcelable extra before it builds that line, because both the contact
 * text and the tap target come from the vehicle's region, looked up through talleVikProvider.
 * Without a vehicle, the contact text falls back to a fixed string resource and tapping it does
 * nothing. The toolbar close button and the home menu item both go back.
 */
package com.melneren.oneapp.ui.dataconsent;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.tallevik.TalleVikProvider;
import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail;
import com.melneren.oneapp.ui.BasePresenter;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.util.CommonUtils;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class PackageInfoActivity extends MVPBaseActivity {
    /**
     * Resolved from Koin when the activity is constructed, because getValue is called in the field
     * initializer; getByCountryCode returns the entry that supplies both the contact text resource
     * and the argument for openWebPage.
     */
    private TalleVikProvider talleVikProvider = KoinJavaComponent.<TalleVikProvider>inject(TalleVikProvider.class).getValue();
    /**
     * Null when the launching intent has no "Vehicle" extra; getContactInfoText and the click
     * handler both check for that case.
     */
    private VehicleDetail vehicle;

    @Override
    public EXMVPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_package_info);
        TextView header = findViewById(ViewIds.tv_pkg_info_header);
        TextView packageInfo = findViewById(ViewIds.tv_pkg_info_description);
        findViewById(ViewIds.toolbar_close).setOnClickListener(this::onCloseClicked);
        setSupportActionBar(findViewById(ViewIds.toolbar));

        // Must be assigned before getContactInfoText runs a few lines below, since that method
        // reads this field.
        vehicle = getIntent().getParcelableExtra("Vehicle");
        // A missing extra counts as true, so the first header resource is shown.
        boolean isToyota = getIntent().getBooleanExtra("IsToyota", true);
        int val = isToyota ? StringResourceIds.Subscription_available_services_toyota : StringResourceIds.Subscription_package_header_lexus;
        header.setText(val);

        String extra = getContactInfoText();
        // The plain description is set first; append then adds the spanned contact text after it
        // without losing its spans.
        packageInfo.setText(getString(StringResourceIds.Subscription_package_info_detail));
        // The leading space separates the contact text from the description, and every span below
        // covers the whole string, space included.
        SpannableString contactInfo = new SpannableString(" " + extra);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        contactInfo.setSpan(boldSpan, 0, contactInfo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        contactInfo.setSpan(new ForegroundColorSpan(getColor(ColorIds.high_light)), 0, contactInfo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A tap opens the web page for the vehicle region's entry; with no vehicle the tap is
        // ignored.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (vehicle != null) {
                    CommonUtils.openWebPage(PackageInfoActivity.this, talleVikProvider.getByCountryCode(vehicle.getRegion()));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        contactInfo.setSpan(clickableSpan, 0, contactInfo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        packageInfo.append(contactInfo);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        packageInfo.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Uses the region entry's contact text resource when a vehicle is present; otherwise returns
     * the default contact string.
     */
    private String getContactInfoText() {
        if (vehicle != null) {
            return getString(talleVikProvider.getByCountryCode(vehicle.getRegion()).getContactInfo().getTextRes());
        }
        return getString(StringResourceIds.DataConsent_contact_toyota_info);
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
