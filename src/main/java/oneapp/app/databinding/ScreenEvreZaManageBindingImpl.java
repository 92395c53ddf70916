/*
 * Binds an EvreZaManageView to the management screen: status and vehicle texts, three small list
 * buttons, a bottom button container, a swipe-to-refresh layout and a recycler of shared keys. Six
 * observables from the view model are registered as local fields 0 to 5. Each change sets one bit
 * in mDirtyFlags and requests a rebind, and executeBindings later takes and clears the bits and
 * updates only the views those bits touch. Setting the view model sets bit 64, which re-reads all
 * six fields, while invalidateAll sets bit 128, which also applies the fixed strings and installs
 * the click and swipe listeners.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;
import app.binding2.ViewBindings2;
import app.binding4.TextBindingAdapters;
import app.resources3.StringResourceIds;
import app.result.DataAdapter;
import app.result.ItemActionListener;
import evreza.share.EvreZaShareItemWrapper;
import listeners.ClickListener;
import listeners.ObjectIndexListener;

import oneapp.app.ui.evreza.manage.EvreZaManageView;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds EvreZaManageView to the management screen, observing six of its fields and routing
 * four button clicks and the list item events back to it.
 */
public class ScreenEvreZaManageBindingImpl extends ScreenEvreZaManageBinding implements
		ClickListener.ClickCallback, ObjectIndexListener.IndexedObjectCallback {

	@Nullable
	private static final IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// Pending rebinds: bits 0-5 are the observed fields, bit 6 the view model, bit 7 the static resources
	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout rootLayout;

	@Nullable
	private final View.OnClickListener mCallback5;

	@Nullable
	private final View.OnClickListener mCallback2;

	@Nullable
	private final ItemActionListener mCallback4;

	@NonNull
	private final SwipeRefreshLayout refreshLayout;

	@Nullable
	private final View.OnClickListener mCallback3;

	@Nullable
	private final View.OnClickListener mCallback1;

	/**
	 * Created on the first rebind that has a view model, then reused; setListener re-points it on
	 * each later rebind.
	 */
	private OnRefreshListenerImpl refreshListener;

	/**
	 * Maps the 13 tagged views of the layout into an array indexed 0 to 12, which the private
	 * constructor casts into fields by fixed index.
	 */
	public ScreenEvreZaManageBindingImpl(@Nullable DataBindingComponent component, @NonNull View rootView) {
		this(component, rootView, mapBindings(component, rootView, 13, sIncludes, sViewsWithIds));
	}

	private ScreenEvreZaManageBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
		// Six local fields are reserved here, one for each observable that executeBindings
		// registers with updateRegistration in slots 0 to 5.
		super(component, rootView, 6, (OAButtonContainer) bindings[12], (LinearLayoutCompat) bindings[8],
				(UniversalRecycler) bindings[11]);
		this.buttonContainer.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.refreshLayout = (SwipeRefreshLayout) bindings[1];
		this.refreshLayout.setTag(null);
		this.sharedKeysInfoText = (OATextView) bindings[10];
		this.sharedKeysInfoText.setTag(null);
		this.statusText = (OATextView) bindings[2];
		this.statusText.setTag(null);
		this.vehicleNameSubtitleText = (OATextView) bindings[3];
		this.vehicleNameSubtitleText.setTag(null);
		this.vehicleNameText = (OATextView) bindings[4];
		this.vehicleNameText.setTag(null);
		this.howToUseButton = (OASmallListButton) bindings[5];
		this.howToUseButton.setTag(null);
		this.calibrationButton = (OASmallListButton) bindings[6];
		this.calibrationButton.setTag(null);
		this.disableButton = (OASmallListButton) bindings[7];
		this.disableButton.setTag(null);
		this.sharedKeysSubtitleText = (OATextView) bindings[9];
		this.sharedKeysSubtitleText.setTag(null);
		this.contentLayout.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(rootView);

		// listeners
		this.mCallback1 = new ClickListener(this, 1);
		// The number given to each listener is the sourceId it passes back: 1, 2, 3 and 5 reach
		// handleClick, while 4 is an ObjectIndexListener whose events reach onObjectChanged.
		this.mCallback5 = new ClickListener(this, 5);
		this.mCallback4 = new ObjectIndexListener(this, 4);
		this.mCallback2 = new ClickListener(this, 2);
		this.mCallback3 = new ClickListener(this, 3);

		// The dirty bits start as -1; invalidateAll replaces them with bit 128 alone and requests
		// a rebind, so the first executeBindings applies the fixed texts and listeners and,
		// because 128 is in every field mask, reads all six fields too.
		invalidateAll();
	}

	/**
	 * Local field 2, from getTitle(). Only fieldId 0 marks bit 4 and returns true; any other
	 * property id leaves the flags and returns false.
	 */
	private boolean onVehicleNameChanged(ObservableFieldKt<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Local field 3, from getItems(); bit 8 rebinds the recycler adapter.
	 */
	private boolean onSharedKeysListChanged(ObservableFieldKt<DataAdapter<EvreZaShareItemWrapper>> field,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Local field 1, from isEmptyVisible(); bit 2 rebinds the calibration button visibility.
	 */
	private boolean onCalibrationVisibleChanged(ObservableBoolean field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Local field 0, from isEmpty(); bit 1 drives the visibility of the button container and
	 * content layout and whether refresh is enabled.
	 */
	private boolean onContentVisibleChanged(ObservableFieldKt<Boolean> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Local field 5, from isLoading(); bit 32 updates the refreshing state of the refresh layout.
	 */
	private boolean onLoadingChanged(ObservableFieldKt<Boolean> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 32L;
			}

			return true;
		}

		return false;
	}

	/**
	 * Local field 4, from isSharingEnabled(); bit 16 updates whether the container's start button
	 * is enabled.
	 */
	private boolean onStartEnabledChanged(ObservableBoolean field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 16L;
			}

			return true;
		}

		return false;
	}

	/**
	 * sourceId is the number given to each ClickListener in the constructor: 1 is set on
	 * howToUseButton, 2 on calibrationButton, 3 on disableButton and 5 on the button container.
	 * Each case reads the view model at click time and does nothing while it is null; any other id
	 * has no case and does nothing.
	 */
	@Override
	public final void handleClick(int sourceId, View view) {
		EvreZaManageView viewModel;

		switch (sourceId) {
		case 1:
			viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.onDeactivateClick();
			}
			break;

		case 2:
			viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.onForceClose();
			}
			break;

		case 3:
			viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.onDeleteClick();
			}
			break;

		case 5:
			viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.onHowToUseClick();
			}
			break;
		}
	}

	/**
	 * Receives the recycler's swipe and item events from listener 4; sourceId is not checked, and
	 * position and value go straight to onItemClick when a view model is set.
	 */
	@Override
	public final void onObjectChanged(int sourceId, int position, Object value) {
		EvreZaManageView viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.onItemClick(position, value);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;

		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		// Read once so every block in this pass works on the same instance.
		EvreZaManageView viewModel = this.viewModel;
		ObservableFieldKt<String> vehicleName = null;
		boolean calibrationVisibleBool = false;
		int statusId = 0;
		ObservableFieldKt<Boolean> contentVisible = null;
		ObservableFieldKt<DataAdapter<EvreZaShareItemWrapper>> sharedKeysList = null;
		boolean contentVisibleBool = false;
		Boolean contentVisibleValue = null;
		DataAdapter<EvreZaShareItemWrapper> sharedKeysListObject = null;
		ObservableBoolean calibrationVisible = null;
		OnRefreshListenerImpl refreshListener = null;
		boolean loadingBool = false;
		ObservableFieldKt<Boolean> loading;
		int sharedKeysInfoTextId = 0;
		String vehicleNameValue = null;
		boolean startEnabledBool = false;
		ObservableBoolean startEnabled = null;
		int vehicleNameSubtitleTextId = 0;
		int sharedKeysButtonTextId = 0;
		int calibrationTextId = 0;
		int sharedKeysSubtitleTextId = 0;
		int disableTextId = 0;
		int howToUseButtonTextId = 0;
		boolean setCommonProperties = false;

		// Each mask below is 128 plus 64 plus one field bit, so a field is re-read when its own
		// bit, the view model bit or the full invalidation bit is set. Example: a loading change
		// leaves only bit 32, and since 32 & 224 is nonzero but 32 & 193 is zero, only the loading
		// block runs.
		if ((dirtyFlags & 255L) != 0L) {
			if ((dirtyFlags & 193L) != 0L) {
				contentVisible = (viewModel != null) ? viewModel.isEmpty() : null;
				// updateRegistration stops observing whatever sat in slot 0 before and observes
				// the new observable, so a replaced view model no longer notifies this binding;
				// with null it only unregisters.
				updateRegistration(0, contentVisible);
				contentVisibleValue = (contentVisible != null) ? contentVisible.get() : null;
				// safeUnbox turns a null Boolean into false, so without a view model or value the
				// refresh layout is disabled.
				contentVisibleBool = ViewDataBinding.safeUnbox(contentVisibleValue);
			}

			if ((dirtyFlags & 194L) != 0L) {
				calibrationVisible = (viewModel != null) ? viewModel.isEmptyVisible() : null;
				updateRegistration(1, calibrationVisible);
				calibrationVisibleBool = (calibrationVisible != null) ? calibrationVisible.get() : false;
			}

			if ((dirtyFlags & 196L) != 0L) {
				vehicleName = (viewModel != null) ? viewModel.getTitle() : null;
				updateRegistration(2, vehicleName);
				vehicleNameValue = (vehicleName != null) ? vehicleName.get() : null;
			}

			if ((dirtyFlags & 200L) != 0L) {
				sharedKeysList = (viewModel != null) ? viewModel.getItems() : null;
				updateRegistration(3, sharedKeysList);
				sharedKeysListObject = (sharedKeysList != null) ? sharedKeysList.get() : null;
			}

			if ((dirtyFlags & 208L) != 0L) {
				startEnabled = (viewModel != null) ? viewModel.isSharingEnabled() : null;
				updateRegistration(4, startEnabled);
				startEnabledBool = (startEnabled != null) ? startEnabled.get() : false;
			}

			// The listener is wired only for a non-null view model; otherwise refreshListener
			// stays null and the later setOnRefreshListener call removes the listener.
			if (((dirtyFlags & 192L) != 0L) && (viewModel != null)) {
				refreshListener = this.refreshListener;
				if (refreshListener == null) {
					refreshListener = new OnRefreshListenerImpl();
					this.refreshListener = refreshListener;
				}
				// setListener returns null for a null target, otherwise the same reused instance
				// now pointing at this view model.
				refreshListener = refreshListener.setListener(viewModel);
			}

			if ((dirtyFlags & 224L) != 0L) {
				loading = (viewModel != null) ? viewModel.isLoading() : null;
				updateRegistration(5, loading);
				loadingBool = ViewDataBinding.safeUnbox((loading != null) ? loading.get() : null);
			}
		}

		// Bit 128 is set only by invalidateAll, so the fixed string ids, padding, shadow, click
		// listeners and swipe callback are applied once per full invalidation, not on each field
		// change.
		if ((dirtyFlags & 128L) != 0L) {
			setCommonProperties = true;
			vehicleNameSubtitleTextId = StringResourceIds.evreza_status_page_vehicle_name_subtitle;
			sharedKeysInfoTextId = StringResourceIds.evreza_status_page_shared_keys_subtitle_information;
			statusId = StringResourceIds.evreza_status_page_status_activated;
			howToUseButtonTextId = StringResourceIds.evreza_status_page_how_to_use_button;
			calibrationTextId = StringResourceIds.evreza_settings_page_calibration_title;
			disableTextId = StringResourceIds.evreza_status_page_disable_dk_button;
			sharedKeysSubtitleTextId = StringResourceIds.evreza_status_page_shared_keys_subtitle;
			sharedKeysButtonTextId = StringResourceIds.evreza_status_page_shared_keys_button;
		}

		if ((dirtyFlags & 208L) != 0L) {
			this.buttonContainer.setStartButtonEnabled(startEnabledBool);
		}

		if ((dirtyFlags & 193L) != 0L) {
			// The container and content layout receive the raw Boolean, which may be null, while
			// the refresh layout receives the unboxed value.
			ViewBindings2.bindVisibility(this.buttonContainer, contentVisibleValue);
			this.refreshLayout.setEnabled(contentVisibleBool);
			ViewBindings2.bindVisibility(this.contentLayout, contentVisibleValue);
		}

		if (setCommonProperties) {
			this.buttonContainer.setNeedDefaultPadding(true);
			this.buttonContainer.setWithShadow(true);
			// The container's button uses listener 5, so its clicks reach handleClick as source 5.
			ButtonContainerBindings.bindTextResources(this.buttonContainer, sharedKeysButtonTextId, null,
					1, this.mCallback5, null, null, null, null, null, null, null);
			TextBindingAdapters.setTextViewText(this.sharedKeysInfoText, sharedKeysInfoTextId);
			TextBindingAdapters.setTextViewText(this.statusText, statusId);
			TextBindingAdapters.setTextViewText(this.vehicleNameSubtitleText, vehicleNameSubtitleTextId);
			this.howToUseButton.setOnClickListener(this.mCallback1);
			ListButtonBindings.bindText(this.howToUseButton, howToUseButtonTextId);
			this.calibrationButton.setOnClickListener(this.mCallback2);
			ListButtonBindings.bindText(this.calibrationButton, calibrationTextId);
			this.disableButton.setOnClickListener(this.mCallback3);
			ListButtonBindings.bindText(this.disableButton, disableTextId);
			TextBindingAdapters.setTextViewText(this.sharedKeysSubtitleText, sharedKeysSubtitleTextId);
			// Swipe and item events on the list go through mCallback4 to onObjectChanged.
			RecyclerViewBindings.bindSwipeCallback(this.recyclerView, Boolean.TRUE, Boolean.TRUE, null,
					this.mCallback4, null, null, Boolean.TRUE);
		}

		// Runs when the view model is set or everything is invalidated, so a new model replaces
		// the refresh target, and a null one removes it.
		if ((dirtyFlags & 192L) != 0L) {
			this.refreshLayout.setOnRefreshListener(refreshListener);
		}

		if ((dirtyFlags & 224L) != 0L) {
			this.refreshLayout.setRefreshing(loadingBool);
		}

		if ((dirtyFlags & 196L) != 0L) {
			TextViewBindingAdapter.setText(this.vehicleNameText, vehicleNameValue);
		}

		if ((dirtyFlags & 194L) != 0L) {
			ViewBindings2.bindVisibility(this.calibrationButton, calibrationVisibleBool);
		}

		if ((dirtyFlags & 200L) != 0L) {
			// A null adapter object, as when there is no view model, is passed on as is.
			RecyclerViewBindings.bindTestableAdapter(this.recyclerView, sharedKeysListObject);
		}
	}

	/**
	 * True while any dirty bit waits for executeBindings, which takes and clears them all at once
	 * under the same lock.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 128L;
		}

		requestRebind();
	}

	/**
	 * The local field ids match the slots given to updateRegistration in executeBindings; the
	 * casts are unchecked, so each slot must hold the type registered for it. Unknown ids return
	 * false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onContentVisibleChanged((ObservableFieldKt<Boolean>) obj, fieldId);

		case 1:
			return onCalibrationVisibleChanged((ObservableBoolean) obj, fieldId);

		case 2:
			return onVehicleNameChanged((ObservableFieldKt<String>) obj, fieldId);

		case 3:
			return onSharedKeysListChanged((ObservableFieldKt<DataAdapter<EvreZaShareItemWrapper>>) obj, fieldId);

		case 4:
			return onStartEnabledChanged((ObservableBoolean) obj, fieldId);

		case 5:
			return onLoadingChanged((ObservableFieldKt<Boolean>) obj, fieldId);
		}

		return false;
	}

	/**
	 * Sets bit 64, so the next executeBindings re-reads all six fields and re-points the refresh
	 * listener, but does not re-apply the fixed texts of bit 128. notifyPropertyChanged uses the
	 * same id 66 that setVariable accepts.
	 */
	@Override
	public void setViewModel(@Nullable EvreZaManageView viewModel) {
		this.viewModel = viewModel;

		synchronized (this) {
			this.mDirtyFlags |= 64L;
		}

		notifyPropertyChanged(66);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int id, @Nullable Object obj) {
		boolean variableSet = true;

		// Other ids return false without change. For id 66, obj must be a EvreZaManageView or
		// null, or the cast throws ClassCastException.
		if (66 == id) {
			setViewModel((EvreZaManageView) obj);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	/**
	 * The remaining views are declared here but assigned in the private constructor from fixed
	 * indexes of the mapped array.
	 */
	@NonNull
	private final OATextView sharedKeysInfoText;

	@NonNull
	private final OATextView statusText;

	@NonNull
	private final OATextView vehicleNameSubtitleText;

	@NonNull
	private final OATextView vehicleNameText;

	@NonNull
	private final OASmallListButton howToUseButton;

	@NonNull
	private final OASmallListButton calibrationButton;

	@NonNull
	private final OASmallListButton disableButton;

	@NonNull
	private final OATextView sharedKeysSubtitleText;

	/**
	 * Forwards swipe-to-refresh gestures to EvreZaManageView.onRefresh. This binding calls
	 * setListener only with a non-null view model, so once installed the instance always has a
	 * target when onRefresh runs.
	 */
	public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {

		private EvreZaManageView listener;

		public OnRefreshListenerImpl setListener(EvreZaManageView listener) {
			this.listener = listener;
			return (listener == null) ? null : this;
		}

		@Override
		public void onRefresh() {
			this.listener.onRefresh();
		}
	}
}
