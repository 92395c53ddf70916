/*
 * Shows the result of a failed subscription change and routes the user onward. onCreate reads an
 * optional SubscriptionEditFailure from the launching intent. When one is present, it replaces the
 * toolbar title, hides the try-again button and may fill the description from the vehicle's brand
 * and region. Try again goes to connected services for the first saved vehicle, or to the vehicle
 * switcher, while back and the toolbar home button always go to the switcher. Stored vehicle info
 * and the regional provider come from Koin.
 */
package com.melneren.oneapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.tallevik.TalleVikProvider;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;
import com.melneren.oneapp.ui.ConnectedServicesActivity;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity;
import com.melneren.oneapp.util.CommonUtils;

import java.util.List;

import kotlin.Lazy;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class PaymentFailedActivity extends MVPBaseActivity {

	/**
	 * Resolved only on the first getValue(), whereas regionHelper below is resolved eagerly while
	 * the activity object is constructed.
	 */
	private final Lazy<PreferenceHolder> preferencesLazy = KoinJavaComponent.inject(PreferenceHolder.class);
	private final TalleVikProvider regionHelper = (TalleVikProvider) KoinJavaComponent.inject(TalleVikProvider.class).getValue();

	public static final class PaymentFailedArgs {
		private final SubscriptionEditFailure failure;

		public PaymentFailedArgs(SubscriptionEditFailure failure) {
			this.failure = failure;
		}

		/**
		 * The extra key must match the one the sender used. A missing extra yields a null failure,
		 * which onCreate treats as keeping the layout's defaults.
		 */
		public static PaymentFailedArgs fromIntent(Intent intent) {
			SubscriptionEditFailure subscriptionEditFailure = (SubscriptionEditFailure) intent.getSerializableExtra(
					"subscriptionEditFailureKey");

			return new PaymentFailedArgs(subscriptionEditFailure);
		}

		public SubscriptionEditFailure getFailure() {
			return failure;
		}
	}

	private void onTryAgainClick(View view) {
		openNextScreen();
	}

	private void onContactSupportClick(View view) {
		contactSupport();
	}

	/**
	 * Opens the web page the provider returns for the stored vehicle's region code.
	 */
	public void contactSupport() {
		final VehicleInfo vehicleInfo = preferencesLazy.getValue().getVehicleInfo();
		CommonUtils.openWebPage(this, regionHelper.getByCountryCode(vehicleInfo.getRegion()));
	}

	/**
	 * Only the first saved vehicle is passed on. With a null or empty list, the switcher is
	 * started with CLEAR_TOP and NEW_TASK, so activities above an existing switcher instance are
	 * removed.
	 */
	public void openNextScreen() {
		final List<VehicleDetail> vehicleDetailList = preferencesLazy.getValue().getAppData2().getSavedVehicles();

		Intent intent = null;
		if (vehicleDetailList != null && !vehicleDetailList.isEmpty()) {
			intent = new Intent(PaymentFailedActivity.this, ConnectedServicesActivity.class);
			intent.putExtra("KEY_VEHICLE_DETAILS", vehicleDetailList.get(0));
		} else {
			intent = new Intent(PaymentFailedActivity.this, VehicleSwitcherActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		startActivity(intent);
	}

	@Override
	public EXMVPresenter createPresenter() {
		return null;
	}

	@Override
	public void onBackPressed() {
		// Back does not call super. It always starts the vehicle switcher with the same flags as
		// the empty-vehicle branch of openNextScreen.
		Intent intent = new Intent(PaymentFailedActivity.this, VehicleSwitcherActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_payment_failed);

		Button tryAgainButton = findViewById(ViewIds.btn_try_again);
		TextView purchaseDescription1Text = findViewById(ViewIds.purchase_description1_txt);
		tryAgainButton.setOnClickListener(this::onTryAgainClick);
		findViewById(ViewIds.btn_contact_support).setOnClickListener(
				this::onContactSupportClick);

		Toolbar toolbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);

		PaymentFailedArgs args = PaymentFailedArgs.fromIntent(getIntent());

		if (args.getFailure() != null) {
			toolbar.setTitle(args.getFailure().getTitleResId());

			tryAgainButton.setVisibility(View.GONE);

			if (args.getFailure().getDescriptionResId() != null) {
				final VehicleInfo vehicleInfo = preferencesLazy.getValue().getVehicleInfo();
				// The description resource is used as a format string with two arguments, in this
				// order: the engagement-center name chosen by the vehicle's brand flag, then the
				// target URL derived from the regional page.
				purchaseDescription1Text.setText(String.format(getString(args.getFailure().getDescriptionResId()),
															   getString(vehicleInfo.isToyotaBrand() ? StringResourceIds.Toyota_Business_Engagement_Center : StringResourceIds.Lexus_Business_Engagement_Center),
															   CommonUtils.getTargetUrl(regionHelper.getByCountryCode(vehicleInfo.getRegion()))));
			}
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		// Every menu item is reported as handled, but only home does anything, by routing through
		// onBackPressed.
		return true;
	}
}
