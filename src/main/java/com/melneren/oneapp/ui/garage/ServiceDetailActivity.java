/*
 * Shows one subscription's details and lets the user choose a plan type to buy it. onCreate binds
 * the views, adds a hidden ChoosePlanTypeFragment, and then fills the screen from the launching
 * intent; onNewIntent fills it again from any later intent. The purchase button slides the plan
 * panel and its background in, while back, the toolbar home button and the fragment's own back
 * request slide them out. Once a plan is chosen, the activity sends the subscription service
 * updated with that plan, plus the services list it received, to RenewSubscriptionActivity.
 */
package com.melneren.oneapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.domainoneapp.garage.PlanTypeItem;
import com.melneren.oneapp.domainoneapp.garage.SubscriptionService;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem;
import com.melneren.oneapp.ui.MVPBaseActivity;

import java.util.ArrayList;

import kotlin.Lazy;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class ServiceDetailActivity extends MVPBaseActivity implements ChoosePlanTypeFragment.ChoosePlanTypeListener {

    private final Lazy<PreferenceHolder> preferencesLazy = KoinJavaComponent.inject(PreferenceHolder.class);

    private TextView titleText;
    private TextView contentText;
    private TextView expireDateText;
    private Button purchaseButton;
    private Toolbar toolbar;
    private View planTypeBackground;

    /**
     * This field is set in setupPlanTypeFragment during onCreate, and setPlanTypeVisible still
     * checks it for null before running a transaction.
     */
    private ChoosePlanTypeFragment planTypeFragment;

    private SubscriptionUIItem subscriptionItem;
    private ArrayList<SubscriptionUIItem> services;
    private boolean hidePurchase;

    private void onPurchaseClicked(View view) {
        setPlanTypeVisible(true);
    }

    private void applyIntent(Intent intent) {
        subscriptionItem = intent.getParcelableExtra("SubscriptionUIItem");
        services = intent.getParcelableArrayListExtra("Services");
        hidePurchase = intent.getBooleanExtra("HidePurchase", false);

        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so hiding it does not
        // shift the views around it.
        purchaseButton.setVisibility(hidePurchase ? View.INVISIBLE : View.VISIBLE);

        // The texts are filled only when both the item and its preview are present; otherwise the
        // views keep what they already show, which can include values from an earlier intent.
        if(subscriptionItem != null &&
                subscriptionItem.getPreviewSubscriptionItem()!=null)
        {
            final String title = subscriptionItem.getPreviewSubscriptionItem().getProductName();
            toolbar.setTitle(title);
            titleText.setText(title);
            purchaseButton.setText(String.format("Purchase %s", title));
            contentText.setText(subscriptionItem.getPreviewSubscriptionItem().getDescription());
            updateExpireDate();
        }
    }

    /**
     * This method reads the preview with no null checks of its own, so it relies on the guard in
     * applyIntent that surrounds its only call.
     */
    private void updateExpireDate() {
        final String subscriptionDate = subscriptionItem.getPreviewSubscriptionItem().getSubscriptionEndDate();
        expireDateText.setText(String.format("%s %s",getString(StringResourceIds.Subscription_expires_on),subscriptionDate));
    }

    private void setupPlanTypeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After recreation the fragment manager may already hold the fragment under its class-name
        // tag. Reusing it avoids adding a second copy, and setListener below points it at this new
        // activity instance.
        this.planTypeFragment = (ChoosePlanTypeFragment) fragmentManager.findFragmentByTag(ChoosePlanTypeFragment.class.getName());
        if (planTypeFragment == null) {
            planTypeFragment = new ChoosePlanTypeFragment();
        }
        planTypeFragment.setListener(this);

        // A single Slide instance serves all four transitions, so the panel slides the same way in
        // and out.
        Slide bgSlideTransition = new Slide();
        planTypeFragment.setEnterTransition(bgSlideTransition);
        planTypeFragment.setExitTransition(bgSlideTransition);
        planTypeFragment.setReenterTransition(bgSlideTransition);
        planTypeFragment.setReturnTransition(bgSlideTransition);

        // A new fragment is added and hidden in the same transaction, so the panel starts closed;
        // a fragment that is already added keeps its current visibility.
        if (!planTypeFragment.isAdded()) {
            fragmentTransaction.add(ViewIds.service_detail_plan_type_fl, planTypeFragment, planTypeFragment.getClass().getName());
            fragmentTransaction.hide(planTypeFragment);
        }
        // commitAllowingStateLoss commits even after the activity state was saved, so this
        // transaction can be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void setPlanTypeVisible(boolean planTypeVisible) {
        // GONE removes the background from layout as well as from view, and it is toggled even
        // when no fragment exists.
        planTypeBackground.setVisibility(planTypeVisible ? View.VISIBLE : View.GONE);
        if (planTypeFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (planTypeVisible) {
                fragmentTransaction.show(planTypeFragment);
            } else {
                fragmentTransaction.hide(planTypeFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onPlanTypePurchased(PlanTypeItem item) {
        // The panel is closed before the next screen starts, so it is not left open when the user
        // comes back.
        setPlanTypeVisible(false);

        Intent intent = new Intent(this, RenewSubscriptionActivity.class);
        // The stored subscription's service is merged with the chosen plan, so this relies on
        // applyIntent having set subscriptionItem from the intent.
        intent.putExtra("SubscriptionService", SubscriptionService.update(subscriptionItem.getSubscriptionService(), item));
        intent.putParcelableArrayListExtra("Services", services);
        startActivity(intent);
    }

    @NonNull
    @Override
    public EXMVPresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackRequested() {
        setPlanTypeVisible(false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open plan panel, and only a press while the panel is hidden leaves
        // the screen.
        if (planTypeFragment != null && planTypeFragment.isVisible()) {
            setPlanTypeVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_service_detail);

        titleText = findViewById(ViewIds.service_detail_title_txt);
        expireDateText = findViewById(ViewIds.service_detail_expiredate_txt);
        contentText = findViewById(ViewIds.service_detail_content_txt);
        purchaseButton = findViewById(ViewIds.service_detail_purchase_btn);
        planTypeBackground = findViewById(ViewIds.service_detail_plan_type_bg_view);

        purchaseButton.setOnClickListener(v -> onPurchaseClicked(v));

        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        setupPlanTypeFragment();
        applyIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // started the activity.
        setIntent(intent);
        applyIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, so it also closes an open panel before it leaves, and
        // true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

}
