/*
 * Lets the user assemble a subscription renewal from two lists and shows running price totals. The
 * selected list starts with the single service passed in the intent. The horizontal list offers
 * the other intent services, leaving out any whose product ID matches the selected one. Tapping an
 * additional service moves it into the selected list, and the swipe Remove action moves a selected
 * service back. The selected-services adapter reports changes through onDataChanged, which
 * recomputes the totals, and onChangePlanType opens a plan chooser whose result updates the row
 * remembered in pendingPlanPosition.
 */
package com.melneren.oneapp.ui.garage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale3.LocaleProvider;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.domainoneapp.garage.PlanTypeItem;
import com.melneren.oneapp.domainoneapp.garage.SubscriptionService;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import resources.StyleResources;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

public class RenewSubscriptionActivity extends MVPBaseActivity implements
																		  AdditionalServiceAdapter.OnItemClickListener,
																		  SelectServicesAdapter.SelectServicesListener {

	private SwipeMenuRecyclerView serviceRecyclerView;
	private RecyclerView additionalServiceRecyclerView;
	private TextView subtotalText;
	private TextView taxText;
	private TextView totalText;
	private SelectServicesAdapter selectServicesAdapter;
	private AdditionalServiceAdapter additionalServiceAdapter;
	/**
	 * Holds the row whose plan change is awaiting a result; -1 means none. It is saved with the
	 * instance state, so the result still reaches the right row if the activity is recreated while
	 * the chooser is open.
	 */
	private int pendingPlanPosition = -1;
	private final Lazy<LocaleProvider> settingsLazy = KoinJavaComponent.inject(LocaleProvider.class);

	/**
	 * Each row gets a single Remove item, placed in its right-side menu, sized to the space_100_dp
	 * width and the full row height.
	 */
	private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
		@Override
		public void onCreateMenu(final SwipeMenu leftMenu, final SwipeMenu rightMenu,
					  int viewType) {
			int size = getResources().getDimensionPixelSize(
					DimenIds.space_100_dp);
			SwipeMenuItem deleteItem = new SwipeMenuItem(RenewSubscriptionActivity.this)
					.setBackgroundColorResource(ColorIds.colorAccent)
					.setText("Remove")
					.setTextSize(16)
					.setTextAppearance(StyleResources.TextAppearance_OneUi_Body)
					.setTextColorResource(ColorIds.white)
					.setWidth(size)
					.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			rightMenu.addMenuItem(deleteItem);
		}
	};
	private SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
		@Override
		public void onItemClick(SwipeMenuBridge menuBridge) {
			// The position is read before the menu closes. Only a click reporting direction -1
			// acts, moving the service at that position from the selected list into the additional
			// list.
			int position = menuBridge.getAdapterPosition();
			menuBridge.closeMenu();
			int direction = menuBridge.getDirection();
			if (direction == -1) {
				additionalServiceAdapter.addService(
						selectServicesAdapter.getService(position));
				selectServicesAdapter.removeService(position);
			}
		}
	};

	private void setupRecyclerViews() {
		serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		serviceRecyclerView.addItemDecoration(// 添加分隔线。
											  new HorizontalDividerItemDecoration.a_2(
													  this).size(
													  getResources()
															  .getDimensionPixelSize(
																	  DimenIds.separator_height))
																		.setColor(
																				ColorIds.silver)
																		.build());
		serviceRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
		serviceRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
		// The service read from the "SubscriptionService" extra also supplies the product ID used
		// below to filter the additional list.
		ArrayList<SubscriptionService> serviceList = new ArrayList<>();
		SubscriptionService service = getIntent().getParcelableExtra("SubscriptionService");
		serviceList.add(service);
		selectServicesAdapter = new SelectServicesAdapter(serviceList);
		selectServicesAdapter.setListener(this);
		serviceRecyclerView.setAdapter(selectServicesAdapter);

		// Called once here so the totals show the starting selection before any user change. It
		// needs the selected adapter assigned above.
		onDataChanged();
		additionalServiceRecyclerView.setLayoutManager(
				new LinearLayoutManager(this,
										LinearLayoutManager.HORIZONTAL,
										false));
		ArrayList<SubscriptionService> services = getIntent().getParcelableArrayListExtra("Services");
		List<SubscriptionService> serviceList1 = new ArrayList<>();
		// A null or empty "Services" extra leaves the additional list empty. Otherwise every other
		// product is offered: for example, intent services A, B and C with B selected give A and
		// C.
		if (services != null && !services.isEmpty()) {
			for (SubscriptionService subscription : services) {
				if (!subscription.getProductID().equals(service.getProductID())) {
					serviceList1.add(subscription);
				}
			}
		}

		additionalServiceAdapter = new AdditionalServiceAdapter(serviceList1, settingsLazy.getValue());
		additionalServiceAdapter.setListener(this);
		additionalServiceRecyclerView.setAdapter(additionalServiceAdapter);
	}

	/**
	 * Mirrors the swipe action by moving the tapped additional service into the selected list.
	 */
	@Override
	public void onItemClick(int position) {
		selectServicesAdapter.addService(additionalServiceAdapter
												 .getService(position));
		additionalServiceAdapter.removeService(position);
	}

	public void onChangePlanType(int position) {
		pendingPlanPosition = position;
		Intent intent = new Intent(RenewSubscriptionActivity.this, ChoosePlanTypeActivity.class);
		SubscriptionService service = selectServicesAdapter.getService(position);
		intent.putExtra("PlanTypeItem", service.getPlanTypeItem());
		// Request code 1 is the only one onActivityResult acts on. The chooser receives the row's
		// current plan under "PlanTypeItem", and the result is read back under the same key.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("pendingPlanPosition", pendingPlanPosition);
	}

	@NonNull
	@Override
	public EXMVPresenter createPresenter() {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results and other request codes leave the row unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			PlanTypeItem planTypeItem = data.getParcelableExtra("PlanTypeItem");
			selectServicesAdapter.updateService(pendingPlanPosition, planTypeItem);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before the lists are built, so a result delivered after recreation can find its
		// row.
		if (savedInstanceState != null) {
			pendingPlanPosition = savedInstanceState.getInt("pendingPlanPosition", -1);
		}

		setContentView(LayoutIds.activity_renew_subscription);

		serviceRecyclerView = findViewById(ViewIds.renew_subscription_service_recyclerview);
		additionalServiceRecyclerView = findViewById(ViewIds.renew_subscription_additional_service_recyclerview);
		subtotalText = findViewById(ViewIds.renew_subscription_subtotal_price_txt);
		taxText = findViewById(ViewIds.renew_subscription_tax_price_txt);
		totalText = findViewById(ViewIds.renew_subscription_total_price_txt);

		Toolbar toolbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);

		// Runs after all views are found, because onDataChanged writes to the three total fields.
		setupRecyclerViews();
	}

	@Override
	public void onDataChanged() {
		// Amounts use the currency format of the fallback locale. The total is subtotal plus tax:
		// for example, 80 and 8.25 show as 88.25 in that currency.
		NumberFormat format = NumberFormat.getCurrencyInstance(settingsLazy.getValue().getFallbackLocale());
		subtotalText.setText(format.format(selectServicesAdapter.getSubtotal()));
		taxText.setText(format.format(selectServicesAdapter.getTaxTotal()));
		totalText.setText(format.format(selectServicesAdapter.getSubtotal() + selectServicesAdapter.getTaxTotal()));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}

}
