/*
 * Lets the user choose between two fixed plans, monthly and yearly, which are built in code with
 * titles, prices, descriptions and a tax rate, and returns the chosen PlanTypeItem under the
 * "PlanTypeItem" result extra. An incoming item under the same key sets which plan starts checked;
 * without one, the monthly plan starts checked. Selecting a row finishes the screen at once with
 * RESULT_OK.
 */
package com.melneren.oneapp.ui.garage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.domainoneapp.garage.PlanTypeItem;
import com.melneren.oneapp.ui.MVPBaseActivity;

import java.util.ArrayList;

import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class ChoosePlanTypeActivity extends MVPBaseActivity implements ChoosePlanTypeAdapter.OnPlanTypeSelectedListener {
    RecyclerView planList;

    @NonNull
    @Override
    public EXMVPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_choose_plan_type);
        planList = findViewById(ViewIds.choose_plan_type_recyclerview);
        setSupportActionBar(findViewById(ViewIds.toolbar));

        planList.setLayoutManager(new LinearLayoutManager(this));
        // A transparent divider 20 dp tall acts only as spacing between plan rows.
        planList.addItemDecoration(
                new HorizontalDividerItemDecoration.a_2(this)
                        .size(getResources().getDimensionPixelSize(DimenIds.space_20_dp))
                        .color(Color.TRANSPARENT)
                        .build());

        // Default used when the intent has no "PlanTypeItem" extra.
        PlanTypeItem.Type type = PlanTypeItem.Type.MONTH;
        PlanTypeItem preSelectedItem = getIntent().getParcelableExtra("PlanTypeItem");
        if (preSelectedItem != null) {
            type = preSelectedItem.getType();
        }

        ArrayList<PlanTypeItem> list = new ArrayList<>();

        PlanTypeItem monthBasedPlan = new PlanTypeItem();
        monthBasedPlan.setTitle("Monthly");
        monthBasedPlan.setPrice(8);
        monthBasedPlan.setType(PlanTypeItem.Type.MONTH);
        monthBasedPlan.setPriceDescription("$8/month");
        monthBasedPlan.setDetail("");
        monthBasedPlan.setPromotion("");
        monthBasedPlan.setTaxRate(0.103125d);
        // Each plan is checked by comparing its type with the incoming type, so at most one starts
        // checked; a type other than MONTH or YEAR leaves both unchecked.
        monthBasedPlan.setChecked(type == PlanTypeItem.Type.MONTH);
        list.add(monthBasedPlan);

        PlanTypeItem yearBasedPlan = new PlanTypeItem();
        yearBasedPlan.setTitle("Yearly");
        yearBasedPlan.setType(PlanTypeItem.Type.YEAR);
        yearBasedPlan.setPriceDescription("$80/year");
        yearBasedPlan.setPrice(80);
        yearBasedPlan.setDetail("");
        // The promotion text is only for display; price and tax rate are set separately.
        yearBasedPlan.setPromotion("Save 25%");
        yearBasedPlan.setTaxRate(0.103125d);
        yearBasedPlan.setChecked(type == PlanTypeItem.Type.YEAR);
        list.add(yearBasedPlan);

        // The listener is set before the adapter is attached, so the first tap already reaches
        // onPlanTypeSelected.
        ChoosePlanTypeAdapter planTypeAdapter = new ChoosePlanTypeAdapter(list);
        planTypeAdapter.setListener(this);
        planList.setAdapter(planTypeAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPlanTypeSelected(PlanTypeItem item) {
        Intent intent = new Intent();
        intent.putExtra("PlanTypeItem", item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
