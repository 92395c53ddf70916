/*
 * Shows repair services from an intent payload as up to three tabs (general, dealer, factory), one
 * per non-empty list, with a MagicIndicator tab strip bound to a ViewPager. onCreate binds the
 * views and title array, reads the payload, then builds the tabs. The check button gathers the
 * page adapter's lists into a ServicesRepairsList for the shared schedule manager. It then returns
 * those lists, plus any customer comments received from a child activity, as the activity result.
 */
package com.melneren.oneapp.ui.scheduledmaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melneren.oneapp.adapter.RepairServicePageAdapter;
import com.melneren.oneapp.app.ScheduleMaintenanceManager;
import com.melneren.oneapp.domainoneapp.RepairServicesPayload;
import com.melneren.oneapp.domainoneapp.ServiceRepair;
import com.melneren.oneapp.domainoneapp.dealer.ServicesRepairsList;
import com.melneren.oneapp.ui.MVPBaseActivity;

import app.resources3.UiResourceIds;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import titleviews.ColorTitleView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class RepairServiceActivity extends MVPBaseActivity {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private RepairServicePageAdapter pageAdapter;
    private String customerComments;
    private RepairServicesPayload servicesPayload;
    private String[] repairTypeTitles;
    /**
     * Resolved through Koin on first getValue, which happens in onViewClicked.
     */
    private Lazy<ScheduleMaintenanceManager> scheduleManager = KoinJavaComponent.inject(ScheduleMaintenanceManager.class);

    private void loadServicesPayload() {
        // setupTabs reads this payload without a null check, so the launching intent must supply
        // KEY_SERVICE_REPAIRS.
        servicesPayload = getIntent().getParcelableExtra("KEY_SERVICE_REPAIRS");
    }

    private void setupTabs() {
        // Tags and titles are appended together, so index i in each refers to the same tab; tags
        // go to the page adapter and titles to the indicator.
        final ArrayList<String> tabTags = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // Only non-empty lists get a tab: an empty dealer list gives tags General_tag and
        // Factory_tag with titles 0 and 2. The title array needs at least three entries.
        if (!servicesPayload.getGrs().isEmpty()) {
            tabTags.add("General_tag");
            titles.add(repairTypeTitles[0]);
        }
        if (!servicesPayload.getDrs().isEmpty()) {
            tabTags.add("Dealer_tag");
            titles.add(repairTypeTitles[1]);
        }
        if (!servicesPayload.getFrs().isEmpty()) {
            tabTags.add("Factory_tag");
            titles.add(repairTypeTitles[2]);
        }

        // Null when the extra is absent; it is handed unchanged to the page adapter.
        ArrayList<ServiceRepair> selectedServices = getIntent().getParcelableArrayListExtra("KEY_SELECTED_SERVICE_REPAIRS");
        pageAdapter = new RepairServicePageAdapter(getSupportFragmentManager(), tabTags, selectedServices, servicesPayload);

        // A limit of 5 exceeds the at most three tabs, so all pages are kept rather than destroyed
        // and recreated while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pageAdapter);


        CommonNavigator tabIndicatorNavigator = new CommonNavigator(this);
        tabIndicatorNavigator.setAdjustMode(true);
        tabIndicatorNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setLineHeight(getResources().getDimensionPixelSize(DimenIds.elevation));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), ColorIds.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTitleView tabTitleView = new ColorTitleView(context);
                tabTitleView.setNormalColor(ContextCompat.getColor(getApplicationContext(), ColorIds.almost_black_54));
                tabTitleView.setSelectedColor(ContextCompat.getColor(getApplicationContext(), ColorIds.colorAccent));
                tabTitleView.setTextSize(14);
                tabTitleView.setText(titles.get(index));
                tabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects that page; the bind call below keeps the
                        // indicator following swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return tabTitleView;
            }
        });
        magicIndicator.setNavigator(tabIndicatorNavigator);
        tabIndicatorNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @NonNull
    @Override
    public EXMVPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null)
                    customerComments = data.getStringExtra("CustomerRequest");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_repair_service);
        magicIndicator = (MagicIndicator)findViewById(ViewIds.repair_service_tabindicator);
        viewPager = (ViewPager) findViewById(ViewIds.repair_service_viewpager);
        findViewById(ViewIds.menu_check_img).setOnClickListener(this::onViewClicked);
        // Titles and views are loaded before setupTabs, which reads repairTypeTitles, viewPager
        // and magicIndicator.
        repairTypeTitles = getResources().getStringArray(UiResourceIds.repair_type_titles);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);


        loadServicesPayload();
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts as back. True is returned for every item, so no menu selection falls through to
        // the superclass.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();


        return true;
    }

    /**
     * Handler for the check button: stores the adapter's dealer, factory and general lists in the
     * shared schedule manager, puts the same lists plus AllGeneralServices and the comments into
     * the result intent, and closes with RESULT_OK.
     */
    public void onViewClicked(View _view) {

        Intent returnIntent = new Intent();
        returnIntent.putParcelableArrayListExtra("AllGeneralServices", pageAdapter.getGeneralRepairs());

        ArrayList<ServiceRepair> selectedGeneralServices = pageAdapter.getGeneralRepairsAll();
        ArrayList<ServiceRepair> dealerServices = pageAdapter.getDealerRepairs();
        ArrayList<ServiceRepair> factoryServices = pageAdapter.getFactoryRepairs();

        ServicesRepairsList servicesRepairsList = new ServicesRepairsList(dealerServices, factoryServices, selectedGeneralServices);
        scheduleManager.getValue().setMservicesRepairsList(servicesRepairsList);

        returnIntent.putParcelableArrayListExtra("SelectedGeneralServices", pageAdapter.getGeneralRepairsAll());
        returnIntent.putParcelableArrayListExtra("SelectedDealerServices", pageAdapter.getDealerRepairs());
        returnIntent.putParcelableArrayListExtra("SelectedFactoryServices", pageAdapter.getFactoryRepairs());

        returnIntent.putExtra("CustomerComments", customerComments);
        setResult(RESULT_OK, returnIntent);

        finish();

    }
}
