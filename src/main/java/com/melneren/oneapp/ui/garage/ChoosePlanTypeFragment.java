/*
 * Shows a full-screen overlay listing two plan options and reports the chosen one to the host
 * through ChoosePlanTypeListener. The adapter calls onPlanTypeSelected as rows are picked, which
 * updates selectedPlanType. The purchase button then hands that item to the listener, and a tap on
 * the background asks the host to go back. Neither tap does anything while no listener has been
 * set.
 */
package com.melneren.oneapp.ui.garage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.domainoneapp.garage.PlanTypeItem;

import java.util.ArrayList;

import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration;

public class ChoosePlanTypeFragment extends Fragment implements ChoosePlanTypeAdapter.OnPlanTypeSelectedListener {


	RecyclerView planTypeRecyclerView;
	private ChoosePlanTypeListener listener;
	/**
	 * Starts as the monthly item built in onViewCreated, so a purchase tap with no row change
	 * reports that plan; afterwards it holds whatever item the adapter last passed in.
	 */
	private PlanTypeItem selectedPlanType;


	/**
	 * The signature matches View.OnTouchListener so it can be passed as a method reference; both
	 * arguments are ignored.
	 */
	private static boolean consumeTouch(View view, MotionEvent event) {
		return true;
	}


	private void onBackgroundClick(View view) {
		if (listener != null) {
			listener.onBackRequested();
		}
	}

	private void onPurchaseClick(View view) {
		if (listener != null) {
			listener.onPlanTypePurchased(selectedPlanType);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(LayoutIds.fragment_plan_type, container, false);

		// This is the only place the field is assigned, and onViewCreated configures it, which
		// works because the lifecycle runs onCreateView first.
		planTypeRecyclerView = view.findViewById(ViewIds.plan_type_recyclerview);

		view.findViewById(ViewIds.plan_type_purchase_txt).setOnClickListener(this::onPurchaseClick);

		// the root view consumes all touches so they do not reach the views behind the fragment
		view.findViewById(ViewIds.plan_type_bg_view).setOnClickListener(this::onBackgroundClick);
		view.setOnTouchListener(ChoosePlanTypeFragment::consumeTouch);

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		planTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The divider is transparent and sized from space_20_dp, so it acts only as spacing
		// between the plan rows.
		planTypeRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.a_2(getActivity())
																.size(getResources().getDimensionPixelSize(DimenIds.space_20_dp))
																.color(Color.TRANSPARENT)
																.build());

		// The list is built locally with fixed values. The monthly item is created checked and the
		// yearly one unchecked, which matches the initial selectedPlanType.
		ArrayList<PlanTypeItem> planTypeItemList = new ArrayList<>();
		PlanTypeItem planTypeItem = new PlanTypeItem();
		planTypeItem.setTitle("Monthly");
		planTypeItem.setPrice(8);
		planTypeItem.setType(PlanTypeItem.Type.MONTH);
		planTypeItem.setPriceDescription("$8/month");
		planTypeItem.setDetail("");
		planTypeItem.setPromotion("");
		planTypeItem.setTaxRate(0.103125);
		planTypeItem.setChecked(true);
		planTypeItemList.add(planTypeItem);
		selectedPlanType = planTypeItem;
		PlanTypeItem planTypeItem1 = new PlanTypeItem();
		planTypeItem1.setTitle("Yearly");
		planTypeItem1.setType(PlanTypeItem.Type.YEAR);
		planTypeItem1.setPriceDescription("$80/year");
		planTypeItem1.setPrice(80);
		planTypeItem1.setDetail("");
		planTypeItem1.setPromotion("Save 25%");
		planTypeItem1.setTaxRate(0.103125);
		planTypeItem1.setChecked(false);
		planTypeItemList.add(planTypeItem1);


		ChoosePlanTypeAdapter planTypeAdapter = new ChoosePlanTypeAdapter(planTypeItemList);
		planTypeAdapter.setListener(this);
		planTypeRecyclerView.setAdapter(planTypeAdapter);
	}

	@Override
	public void onPlanTypeSelected(PlanTypeItem planTypeItem) {
		selectedPlanType = planTypeItem;
	}


	/**
	 * Callback contract for the host. onPlanTypePurchased receives the whole current PlanTypeItem,
	 * even though the parameter is named price, and onBackRequested follows a background tap.
	 */
	public interface ChoosePlanTypeListener {
		void onPlanTypePurchased(PlanTypeItem price);

		void onBackRequested();
	}

	public void setListener(ChoosePlanTypeListener listener) {
		this.listener = listener;
	}
}
