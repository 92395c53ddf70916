/*
 * Keeps the battery status item's views in step with a BrileLixBindings view model through Android
 * data binding. Setting the view model, or a change in any of the fifteen observables registered
 * in slots 0 to 14, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock. It then re-reads only the observables whose masks
 * match, re-registers each in its slot and writes the values to the matching views. Clicks on the
 * left icon, stop button and switch button come back through handleClick, which forwards them to
 * the current view model when one is set.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ImageViewBindings;
import app.binding2.ProgressBindings;

import brilelix.BrileLixBindings;

import listeners.ClickListener;

import java.util.List;

import oneapp.app.ViewIds;
import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.progress.ProgressBarColorRange;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

/**
 * Binds a BrileLixBindings to the battery status item. Dirty bits 0x1 through 0x4000 track
 * observable slots 0 to 14, 0x8000 the view model itself and 0x10000 a full rebind; higher bits
 * only record branch outcomes within one executeBindings pass.
 */
public class ItemBrileLixBatteryBindingImpl extends ItemBrileLixBatteryBinding implements ClickListener.ClickCallback {

	/**
	 * No included layouts, so mapBindings receives null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Views located by resource id rather than by binding tag, each mapped to its index in the
	 * bindings array: 14 to 17, after the tagged views at 0 to 13.
	 */
	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(ViewIds.guideline, 14);
		VIEW_IDS.put(ViewIds.batteryProgress, 15);
		VIEW_IDS.put(ViewIds.mini_buttons_container, 16);
		VIEW_IDS.put(ViewIds.OA_Button_Divider, 17);
	}

	/**
	 * Views bound only by this implementation; each is taken from the bindings array in the
	 * constructor.
	 */
	@NonNull
	private final LinearLayoutCompat OA_Title_Location_Information_Container;
	@NonNull
	private final OATextView OA_Title_Location_Information_SubText;
	@NonNull
	private final OATextView OA_Title_Location_Information_SubText___1;
	@NonNull
	private final OATextView OA_Title_Location_Information_Text;
	@NonNull
	private final ProgressBar batteryProgress;
	@NonNull
	private final OAImageView chargeStateImage_Title_BatteryInfo_Charging_Speed_Icon;
	@NonNull
	private final OATextView chargeStateText_Title_BatteryInfo_Charging_Speed_Text;
	@NonNull
	private final ProgressBar plugProgress;
	@NonNull
	private final OATextView plugText;
	/**
	 * Built once in the constructor and attached to their views only during a full-rebind pass.
	 */
	@Nullable
	private final android.view.View.OnClickListener TEMP_2;
	@Nullable
	private final android.view.View.OnClickListener TEMP_1;
	@Nullable
	private final android.view.View.OnClickListener TEMP_4;

	/**
	 * mapBindings walks the inflated root and collects 18 views into an array, which the private
	 * constructor unpacks by index.
	 */
	public ItemBrileLixBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
	}

	/**
	 * The 15 passed to super is the number of observable slots, matching cases 0 to 14 of
	 * onFieldChange.
	 */
	private ItemBrileLixBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 15, (android.view.View) bindings[17]
				, (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
				, (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
				, (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
				, (androidx.constraintlayout.widget.Guideline) bindings[14]
				, (oneapp.design.widgets.button.OAImageButton) bindings[1]
				, (oneapp.design.widgets.button.OAMiniButton) bindings[11]
				, (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
				, (oneapp.design.widgets.button.OAMiniButton) bindings[12]
		);
		// Clearing each tag drops the binding marker that mapBindings used to find the view.
		this.OA_Title_BatteryInfo_Charging_Indicator.setTag(null);
		this.OA_Title_BatteryInfo_Charging_State.setTag(null);
		this.OA_Title_BatteryInfo_LeftIcon_Button.setTag(null);
		this.OA_Title_Location_Information_Container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
		this.OA_Title_Location_Information_Container.setTag(null);
		this.OA_Title_Location_Information_SubText = (oneapp.design.widgets.text.OATextView) bindings[10];
		this.OA_Title_Location_Information_SubText.setTag(null);
		this.OA_Title_Location_Information_SubText___1 = (oneapp.design.widgets.text.OATextView) bindings[13];
		this.OA_Title_Location_Information_SubText___1.setTag(null);
		this.OA_Title_Location_Information_Text = (oneapp.design.widgets.text.OATextView) bindings[3];
		this.OA_Title_Location_Information_Text.setTag(null);
		this.batteryProgress = (android.widget.ProgressBar) bindings[4];
		this.batteryProgress.setTag(null);
		this.chargeStateImage_Title_BatteryInfo_Charging_Speed_Icon = (oneapp.design.widgets.image.OAImageView) bindings[5];
		this.chargeStateImage_Title_BatteryInfo_Charging_Speed_Icon.setTag(null);
		this.chargeStateText_Title_BatteryInfo_Charging_Speed_Text = (oneapp.design.widgets.text.OATextView) bindings[6];
		this.chargeStateText_Title_BatteryInfo_Charging_Speed_Text.setTag(null);
		this.plugProgress = (android.widget.ProgressBar) bindings[7];
		this.plugProgress.setTag(null);
		this.plugText = (oneapp.design.widgets.text.OATextView) bindings[9];
		this.plugText.setTag(null);
		this.stopButton.setTag(null);
		this.switchButton.setTag(null);
		// Links the root view to this binding so the binding can be looked up from the root later.
		setRootTag(root);
		// click listeners, told apart by their source id
		TEMP_2 = new ClickListener(this, 1);
		// Id 1 goes to the left icon, 2 to the stop button and 3 to the switch button, matching
		// the branches in handleClick.
		TEMP_1 = new ClickListener(this, 2);
		TEMP_4 = new ClickListener(this, 3);
		// Field initializers have already run, so this replaces the all-ones start value of
		// mDirtyFlags with only the full-rebind bit and schedules the first pass.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// True while any bit is set, including a view model change not yet bound; executeBindings
		// clears all bits when it starts.
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing is enough because 0x10000 is part of every mask
			// executeBindings checks, so this one bit refreshes every view.
			this.mDirtyFlags = 65536L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 66 is handled; any other id stores nothing and returns false.
		if (66 == variableId) {
			setBatteryStatusViewModel((BrileLixBindings) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setBatteryStatusViewModel(@Nullable BrileLixBindings BatteryStatusViewModel) {
		// Bit 0x8000 is in every per-view mask, so the next pass re-reads all fifteen observables
		// from the new model and moves each registration to it. A null model unregisters every
		// slot and leaves texts null, numbers 0 and toggled views GONE.
		this.mBatteryStatusViewModel = BatteryStatusViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 32768L;
		}
		// Only notifies and requests a rebind; the views change later, when executeBindings runs.
		notifyPropertyChanged(66);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The registration listener calls this with the slot passed to updateRegistration. Each
		// cast holds because executeBindings registers exactly that observable type in that slot.
		// A true result makes the base class request a rebind.
		switch (localFieldId) {
			case 0:
				return onChangeStopButtonText((ObservableInt) object, fieldId);
			case 1:
				return onChangeSwitchButtonVisible((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeStopButtonVisible((ObservableBoolean) object, fieldId);
			case 3:
				return onChangeChargeStateText((ObservableFieldKt) object, fieldId);
			case 4:
				return onChangeSubText((ObservableFieldKt) object, fieldId);
			case 5:
				return onChangeChargingIndicatorVisible((ObservableBoolean) object, fieldId);
			case 6:
				return onChangeBatteryChargingLabelVisible((ObservableBoolean) object, fieldId);
			case 7:
				return onChangePlugProgress((ObservableInt) object, fieldId);
			case 8:
				return onChangeTitleText((ObservableFieldKt) object, fieldId);
			case 9:
				return onChangeTextColor((ObservableInt) object, fieldId);
			case 10:
				return onChangeChargeStateIcon((ObservableInt) object, fieldId);
			case 11:
				return onChangePlugText((ObservableInt) object, fieldId);
			case 12:
				return onChangeChargingStateVisible((ObservableBoolean) object, fieldId);
			case 13:
				return onChangeBatteryProgress((ObservableInt) object, fieldId);
			case 14:
				return onChangeLeftIconVisible((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Slot 0 holds getButtonLabelRes and drives the stop button's text. As in every handler below,
	 * only fieldId 0, the id an observable reports when its whole value changes, sets the bit. Any
	 * other id returns false and causes no rebind.
	 */
	private boolean onChangeStopButtonText(ObservableInt stopButtonText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 1 holds getInProgress; bit 0x2 drives only the switch button's visibility.
	 */
	private boolean onChangeSwitchButtonVisible(ObservableBoolean switchButtonVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 2 holds getButtonEnabled; bit 0x4 drives only the stop button's visibility.
	 */
	private boolean onChangeStopButtonVisible(ObservableBoolean stopButtonVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 3 holds getPercentText, shown in the charge state text view.
	 */
	private boolean onChangeChargeStateText(ObservableFieldKt<String> chargeStateText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 4 holds getTimeText, shown in the first subtext view.
	 */
	private boolean onChangeSubText(ObservableFieldKt<String> subText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 5 holds getHasValue, which shows or hides the charging indicator.
	 */
	private boolean onChangeChargingIndicatorVisible(ObservableBoolean chargingIndicatorVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 6 holds getProgressVisible, which shows or hides the second subtext view.
	 */
	private boolean onChangeBatteryChargingLabelVisible(ObservableBoolean batteryChargingLabelVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 7 holds getPercent, the value of the plug progress bar.
	 */
	private boolean onChangePlugProgress(ObservableInt plugProgressValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 8 holds getRangeText, shown in the title text view.
	 */
	private boolean onChangeTitleText(ObservableFieldKt<String> titleText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 9 holds getTextColor, applied to two text views.
	 */
	private boolean onChangeTextColor(ObservableInt textColor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 10 holds getIconRes, the image of the charge state icon.
	 */
	private boolean onChangeChargeStateIcon(ObservableInt chargeStateIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 11 holds getLabelRes, written to plugText.
	 */
	private boolean onChangePlugText(ObservableInt plugTextRes, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 12 holds getHasData, which shows or hides the charging state view.
	 */
	private boolean onChangeChargingStateVisible(ObservableBoolean chargingStateVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 13 holds getRangeValue, the value of the battery progress bar.
	 */
	private boolean onChangeBatteryProgress(ObservableInt batteryProgressValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 14 holds getExpanded, which shows or hides the left icon button.
	 */
	private boolean onChangeLeftIconVisible(ObservableBoolean leftIconVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Taking and zeroing the flags under the lock means a change arriving during this pass
		// sets a bit for the next pass instead of being wiped. Example: a lone slot 13 change
		// leaves 0x2000, which matches 0x1a000 and no other mask, so only the battery progress bar
		// is rebound.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read once so every block in this pass uses the same model even if the setter runs
		// meanwhile.
		BrileLixBindings batteryStatusViewModel = mBatteryStatusViewModel;
		int stopChargingButtonText;
		int publicChargingBatteryChargingText;
		// constant texts are only applied on a full rebind
		if ((dirtyFlags & 0x10000L) != 0) {
			stopChargingButtonText = StringResourceIds.chargemanagement_stop_charging_button;
			publicChargingBatteryChargingText = StringResourceIds.chargemanagement_public_charging_battery_charging;
		} else {
			// These zeros never reach a view: both values are used only inside the block guarded
			// by the same full-rebind bit.
			stopChargingButtonText = 0;
			publicChargingBatteryChargingText = 0;
		}
		String chargeStateTextValue;
		List<ProgressBarColorRange> batteryProgressRanges;
		int batteryProgressValue;
		String titleTextValue;
		int stopButtonVisibility;
		String subTextValue;
		int leftIconVisibility;
		int textColorValue;
		int chargingStateVisibility;
		int stopButtonTextValue;
		List<ProgressBarColorRange> plugProgressRanges;
		int chargingIndicatorVisibility;
		int chargeStateIconValue;
		int plugTextValue;
		int switchButtonVisibility;
		int batteryChargingLabelVisibility;
		int plugProgressValue;

		// 0x1ffff covers all slot bits, the view model bit and the full-rebind bit. When none is
		// set, the else branch assigns defaults, and every view update below is skipped because
		// each mask is a subset of this one.
		if ((dirtyFlags & 0x1ffffL) != 0) {
			// 0x18001 is full rebind (0x10000), view model (0x8000) and slot 0 (0x1); each later
			// mask follows the same pattern with its own slot bit.
			if ((dirtyFlags & 0x18001L) != 0) {
				ObservableInt observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getButtonLabelRes();
				} else {
					observable = null;
				}
				// Listens on the current observable in slot 0 and drops any previous one there.
				// With null it only drops the old one, so a removed model stops triggering
				// rebinds.
				updateRegistration(0, observable);
				if (observable != null) {
					stopButtonTextValue = observable.get();
				} else {
					stopButtonTextValue = 0;
				}
			} else {
				stopButtonTextValue = 0;
			}
			long switchButtonDirty = dirtyFlags & 0x18002L;
			if (switchButtonDirty != 0) {
				ObservableBoolean observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getInProgress();
				} else {
					observable = null;
				}
				updateRegistration(1, observable);
				boolean visible;
				if (observable != null) {
					visible = observable.get();
				} else {
					visible = false;
				}
				if (switchButtonDirty != 0) {
					dirtyFlags |= visible ? 67108864L : 33554432L;
				}
				// 8 is View.GONE and 0 is View.VISIBLE: a false or missing getInProgress value
				// hides the switch button.
				if (!visible) {
					switchButtonVisibility = 8;
				} else {
					switchButtonVisibility = 0;
				}
			} else {
				switchButtonVisibility = 0;
			}
			if ((dirtyFlags & 0x18080L) != 0) {
				ObservableInt observable;
				if (batteryStatusViewModel != null) {
					// The ranges list is not observable; it is fetched again only when the percent
					// slot, the view model or a full rebind fires, so changing the list alone
					// starts no pass.
					plugProgressRanges = batteryStatusViewModel.getSecondaryActions();
					observable = batteryStatusViewModel.getPercent();
				} else {
					observable = null;
					plugProgressRanges = null;
				}
				updateRegistration(7, observable);
				if (observable != null) {
					plugProgressValue = observable.get();
				} else {
					plugProgressValue = 0;
				}
			} else {
				plugProgressValue = 0;
				plugProgressRanges = null;
			}
			long stopButtonDirty = dirtyFlags & 0x18004L;
			if (stopButtonDirty != 0) {
				ObservableBoolean observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getButtonEnabled();
				} else {
					observable = null;
				}
				updateRegistration(2, observable);
				boolean visible;
				if (observable != null) {
					visible = observable.get();
				} else {
					visible = false;
				}
				if (stopButtonDirty != 0) {
					dirtyFlags |= visible ? 16777216L : 8388608L;
				}
				// The stop button stays hidden unless getButtonEnabled is true.
				if (!visible) {
					stopButtonVisibility = 8;
				} else {
					stopButtonVisibility = 0;
				}
			} else {
				stopButtonVisibility = 0;
			}
			if ((dirtyFlags & 0x18008L) != 0) {
				ObservableFieldKt<String> observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getPercentText();
				} else {
					observable = null;
				}
				updateRegistration(3, observable);
				if (observable != null) {
					chargeStateTextValue = observable.get();
				} else {
					chargeStateTextValue = null;
				}
			} else {
				chargeStateTextValue = null;
			}
			if ((dirtyFlags & 0x18010L) != 0) {
				ObservableFieldKt<String> observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getTimeText();
				} else {
					observable = null;
				}
				updateRegistration(4, observable);
				if (observable != null) {
					subTextValue = observable.get();
				} else {
					subTextValue = null;
				}
			} else {
				subTextValue = null;
			}
			long chargingIndicatorDirty = dirtyFlags & 0x18020L;
			if (chargingIndicatorDirty != 0) {
				ObservableBoolean observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getHasValue();
				} else {
					observable = null;
				}
				updateRegistration(5, observable);
				boolean visible;
				if (observable != null) {
					visible = observable.get();
				} else {
					visible = false;
				}
				if (chargingIndicatorDirty != 0) {
					dirtyFlags |= visible ? 4194304L : 2097152L;
				}
				if (!visible) {
					chargingIndicatorVisibility = 8;
				} else {
					chargingIndicatorVisibility = 0;
				}
			} else {
				chargingIndicatorVisibility = 0;
			}
			long batteryChargingLabelDirty = dirtyFlags & 0x18040L;
			if (batteryChargingLabelDirty != 0) {
				ObservableBoolean observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getProgressVisible();
				} else {
					observable = null;
				}
				updateRegistration(6, observable);
				boolean visible;
				if (observable != null) {
					visible = observable.get();
				} else {
					visible = false;
				}
				if (batteryChargingLabelDirty != 0) {
					dirtyFlags |= visible ? 1048576L : 524288L;
				}
				if (!visible) {
					batteryChargingLabelVisibility = 8;
				} else {
					batteryChargingLabelVisibility = 0;
				}
			} else {
				batteryChargingLabelVisibility = 0;
			}
			if ((dirtyFlags & 0x18100L) != 0) {
				ObservableFieldKt<String> observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getRangeText();
				} else {
					observable = null;
				}
				updateRegistration(8, observable);
				if (observable != null) {
					titleTextValue = observable.get();
				} else {
					titleTextValue = null;
				}
			} else {
				titleTextValue = null;
			}
			if ((dirtyFlags & 0x18200L) != 0) {
				ObservableInt observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getTextColor();
				} else {
					observable = null;
				}
				updateRegistration(9, observable);
				if (observable != null) {
					textColorValue = observable.get();
				} else {
					textColorValue = 0;
				}
			} else {
				textColorValue = 0;
			}
			if ((dirtyFlags & 0x1a000L) != 0) {
				ObservableInt observable;
				if (batteryStatusViewModel != null) {
					// As with the plug bar, getPrimaryActions is refreshed only alongside slot 13,
					// the view model or a full rebind.
					batteryProgressRanges = batteryStatusViewModel.getPrimaryActions();
					observable = batteryStatusViewModel.getRangeValue();
				} else {
					observable = null;
					batteryProgressRanges = null;
				}
				updateRegistration(13, observable);
				if (observable != null) {
					batteryProgressValue = observable.get();
				} else {
					batteryProgressValue = 0;
				}
			} else {
				batteryProgressValue = 0;
				batteryProgressRanges = null;
			}
			if ((dirtyFlags & 0x18400L) != 0) {
				ObservableInt observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getIconRes();
				} else {
					observable = null;
				}
				updateRegistration(10, observable);
				if (observable != null) {
					chargeStateIconValue = observable.get();
				} else {
					chargeStateIconValue = 0;
				}
			} else {
				chargeStateIconValue = 0;
			}
			if ((dirtyFlags & 0x18800L) != 0) {
				ObservableInt observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getLabelRes();
				} else {
					observable = null;
				}
				updateRegistration(11, observable);
				if (observable != null) {
					plugTextValue = observable.get();
				} else {
					plugTextValue = 0;
				}
			} else {
				plugTextValue = 0;
			}
			long chargingStateDirty = dirtyFlags & 0x19000L;
			if (chargingStateDirty != 0) {
				ObservableBoolean observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getHasData();
				} else {
					observable = null;
				}
				updateRegistration(12, observable);
				boolean visible;
				if (observable != null) {
					visible = observable.get();
				} else {
					visible = false;
				}
				if (chargingStateDirty != 0) {
					dirtyFlags |= visible ? 268435456L : 134217728L;
				}
				if (!visible) {
					chargingStateVisibility = 8;
				} else {
					chargingStateVisibility = 0;
				}
			} else {
				chargingStateVisibility = 0;
			}
			long leftIconDirty = dirtyFlags & 0x1c000L;
			if (leftIconDirty != 0) {
				ObservableBoolean observable;
				if (batteryStatusViewModel != null) {
					observable = batteryStatusViewModel.getExpanded();
				} else {
					observable = null;
				}
				updateRegistration(14, observable);
				boolean visible;
				if (observable != null) {
					visible = observable.get();
				} else {
					visible = false;
				}
				if (leftIconDirty != 0) {
					dirtyFlags |= visible ? 262144L : 131072L;
				}
				// Same mapping as the other toggles: true gives VISIBLE (0), false or no model
				// gives GONE (8).
				leftIconVisibility = visible ? 0 : 8;
			} else {
				leftIconVisibility = 0;
			}
		} else {
			// These defaults only satisfy definite assignment; every view update below is guarded
			// by a mask that is also clear here.
			textColorValue = 0;
			chargeStateIconValue = 0;
			titleTextValue = null;
			plugProgressValue = 0;
			subTextValue = null;
			batteryChargingLabelVisibility = 0;
			chargingIndicatorVisibility = 0;
			leftIconVisibility = 0;
			chargeStateTextValue = null;
			chargingStateVisibility = 0;
			batteryProgressRanges = null;
			switchButtonVisibility = 0;
			stopButtonVisibility = 0;
			stopButtonTextValue = 0;
			plugTextValue = 0;
			plugProgressRanges = null;
			batteryProgressValue = 0;
		}
		// Each view is touched only when its own mask matches, so views whose inputs did not
		// change keep their current state.
		if ((dirtyFlags & 0x18020L) != 0) {
			this.OA_Title_BatteryInfo_Charging_Indicator.setVisibility(chargingIndicatorVisibility);
		}
		if ((dirtyFlags & 0x19000L) != 0) {
			this.OA_Title_BatteryInfo_Charging_State.setVisibility(chargingStateVisibility);
		}
		if ((dirtyFlags & 0x1c000L) != 0) {
			this.OA_Title_BatteryInfo_LeftIcon_Button.setVisibility(leftIconVisibility);
		}
		// Listeners and the two constant string ids are set only once per full rebind.
		// switchButton takes the constant chargemanagement_stop_charging_button id, while
		// stopButton's text comes from slot 0 further down.
		if ((dirtyFlags & 0x10000L) != 0) {
			this.OA_Title_BatteryInfo_LeftIcon_Button.setOnClickListener(TEMP_2);
			TextBindingAdapters.setTextViewText(this.OA_Title_Location_Information_SubText___1, publicChargingBatteryChargingText);
			this.stopButton.setOnClickListener(TEMP_1);
			this.switchButton.setText(Integer.valueOf(stopChargingButtonText));
			this.switchButton.setOnClickListener(TEMP_4);
		}
		if ((dirtyFlags & 0x18010L) != 0) {
			TextViewBindingAdapter.setText(this.OA_Title_Location_Information_SubText, subTextValue);
		}
		// The one color from slot 9 is applied to both the first subtext and plugText.
		if ((dirtyFlags & 0x18200L) != 0) {
			this.OA_Title_Location_Information_SubText.setTextColor(textColorValue);
			this.plugText.setTextColor(textColorValue);
		}
		if ((dirtyFlags & 0x18040L) != 0) {
			this.OA_Title_Location_Information_SubText___1.setVisibility(batteryChargingLabelVisibility);
		}
		if ((dirtyFlags & 0x18100L) != 0) {
			TextViewBindingAdapter.setText(this.OA_Title_Location_Information_Text, titleTextValue);
		}
		if ((dirtyFlags & 0x1a000L) != 0) {
			// The battery bar gets the slot 13 value with the primary ranges; the plug bar below
			// gets the slot 7 value with the secondary ranges and the same fixed true and 0
			// arguments.
			ProgressBindings.bindProgressBar(this.batteryProgress, batteryProgressValue, true, batteryProgressRanges, 0);
		}
		if ((dirtyFlags & 0x18400L) != 0) {
			ImageViewBindings.bindSrcCompat(this.chargeStateImage_Title_BatteryInfo_Charging_Speed_Icon, chargeStateIconValue);
		}
		if ((dirtyFlags & 0x18008L) != 0) {
			TextViewBindingAdapter.setText(this.chargeStateText_Title_BatteryInfo_Charging_Speed_Text, chargeStateTextValue);
		}
		if ((dirtyFlags & 0x18080L) != 0) {
			ProgressBindings.bindProgressBar(this.plugProgress, plugProgressValue, true, plugProgressRanges, 0);
		}
		if ((dirtyFlags & 0x18800L) != 0) {
			TextBindingAdapters.setTextViewText(this.plugText, plugTextValue);
		}
		if ((dirtyFlags & 0x18001L) != 0) {
			this.stopButton.setText(Integer.valueOf(stopButtonTextValue));
		}
		if ((dirtyFlags & 0x18004L) != 0) {
			this.stopButton.setVisibility(stopButtonVisibility);
		}
		if ((dirtyFlags & 0x18002L) != 0) {
			this.switchButton.setVisibility(switchButtonVisibility);
		}
	}

	/**
	 * Called by the ClickListener instances with the id each was built with; an id other than 1, 2
	 * or 3 does nothing.
	 */
	@Override
	public final void handleClick(int sourceId, android.view.View callbackArg_0) {
		if (sourceId != 1) {
			if (sourceId != 2) {
				if (sourceId == 3) {
					// localize variables for thread safety
					BrileLixBindings batteryStatusViewModel = mBatteryStatusViewModel;
					if (batteryStatusViewModel != null) {
						batteryStatusViewModel.onMiniButtonClick();
					}
				}
			} else {
				// Id 2 calls onButtonClick; with no view model set, the click is ignored.
				BrileLixBindings batteryStatusViewModel = mBatteryStatusViewModel;
				if (batteryStatusViewModel != null) {
					batteryStatusViewModel.onButtonClick();
				}
			}
		} else {
			// Id 1 calls onInfoClick, again only when a view model is set.
			BrileLixBindings batteryStatusViewModel = mBatteryStatusViewModel;
			if (batteryStatusViewModel != null) {
				batteryStatusViewModel.onInfoClick();
			}
		}
	}

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
