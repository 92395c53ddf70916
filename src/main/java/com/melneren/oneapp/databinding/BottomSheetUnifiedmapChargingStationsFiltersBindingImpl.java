/*
 * Connects the charging-station filter sheet's views to a FiltersViewModel in both directions.
 * Each observable the view model exposes is registered under a local field id from 0 to 10, and a
 * change to field i sets bit 1<<i in mDirtyFlags; setting the view model sets 0x800 and
 * invalidateAll sets 0x1000. executeBindings takes and clears those bits, rereads only the
 * observables whose bits are set, and pushes the values into switches, chip groups and the range
 * selector. User input flows back through numbered listeners that land in the two callback
 * methods, which call setters on the view model.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources.ViewIds;

import app.binding2.CheckableBindings;
import app.binding2.ChipGroupBindings;
import app.binding2.RangeSelectorBindings;
import app.binding2.SwitchButtonBindings;

import listeners.CheckedChangeListener;
import evreza.range.SelectedRangeListener;

import chips.selection.ChipCheckListener;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig;
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters.FiltersViewModel;

import app.filter.chips.AuthMethodFilterChip;
import app.filter.chips.BrireFenFilterChip;
import app.filter.chips.PlugTypeFilterChip;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.res.LayoutIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.checkable.OASwitchButton;
import oneapp.design.widgets.chips.OAChipGroup;
import oneapp.design.widgets.rangeselector.OARangeSelector;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import rangelisteners.RangeSelectionListener;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class BottomSheetUnifiedmapChargingStationsFiltersBindingImpl extends BottomSheetUnifiedmapChargingStationsFiltersBinding implements CheckedChangeListener.CheckedChangeCallback, RangeSelectionListener.RangeSelectedListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twenty-three view slots. Slot 18, inside the root at slot 0, is filled by inflating the
    // toolbar layout, so the constructor can take toolbarBinding from bindings[18].
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0, 
        new String[] {"oa_toolbar"},
        new int[] {18},
        new int[] {LayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The four dividers are found by resource id and land in slots 19 to 22, which the constructor
    // hands to the superclass as divider2 to divider5.
    sViewsWithIds.put(ViewIds.OA_Button_Divider, 19);
    sViewsWithIds.put(ViewIds.OA_Button_Divider2, 20);
    sViewsWithIds.put(ViewIds.OA_Button_Divider3, 21);
    sViewsWithIds.put(ViewIds.OA_Button_Divider4, 22);
  }

  /**
   * Each listener wraps this binding together with a source id: 1 for the range selector and 2 to
   * 5 for the checked-change listeners. That id selects the branch taken in the callback methods.
   */
  private final CompoundButton.OnCheckedChangeListener cableAttachedListener;

  private final RangeSelectionListener rangeSelectedListener;

  private final CompoundButton.OnCheckedChangeListener open247Listener;

  private final CompoundButton.OnCheckedChangeListener availableNowListener;

  private final CompoundButton.OnCheckedChangeListener saveDefaultsListener;

  /**
   * Bit layout: 0x1 to 0x400 mark observable fields 0 to 10, 0x800 marks a new view model and
   * 0x1000 marks a full refresh. The -1 start value is replaced by invalidateAll at the end of the
   * constructor.
   */
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final TextView headerText;
  
  @NonNull
  private final OATextView open247Text;
  
  @NonNull
  private final OASwitchButton open247Switch;
  
  @NonNull
  private final LinearLayoutCompat filterCardLayout;
  
  @NonNull
  private final OATextView availableNowText;
  
  @NonNull
  private final OASwitchButton availableNowSwitch;
  
  @NonNull
  private final OACheckbox saveDefaultsCheckbox;
  
  @NonNull
  private final OATextView saveDefaultsText;
  
  @NonNull
  private final OAChipGroup plugTypeChipGroup;
  
  @NonNull
  private final OATextView brireFenText;
  
  @NonNull
  private final OATextView authenticationText;
  
  @NonNull
  private final OAChipGroup networkChipGroup;
  
  @NonNull
  private final OATextView chargingStationText;
  
  @NonNull
  private final OATextView cableAttachedText;
  
  @NonNull
  private final OASwitchButton authenticationSwitch;
  
  @Nullable
  private final OaToolbarBinding toolbarBinding;

  public BottomSheetUnifiedmapChargingStationsFiltersBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and fills the 23 slots from the include table,
    // the id table and the views tagged in the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private BottomSheetUnifiedmapChargingStationsFiltersBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 is the number of observable slots, matching local field ids 0 to 10 in onFieldChange.
    // Slot 4 is the range selector, slot 15 the speed section and slot 0 the content layout.
    super(bindingComponent, root, 11, (OARangeSelector) bindings[4],
            (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[22], (View) bindings[15], (LinearLayoutCompat) bindings[0]);
    // Clears the tags that mapBindings used to find these bound views.
    this.rangeSelector.setTag(null);
    this.speedSection.setTag(null);
    this.contentLayout.setTag(null);
    toolbarBinding = (OaToolbarBinding) bindings[18];
    // Makes this binding the parent of the included toolbar binding.
    setContainedBinding(this.toolbarBinding);
    this.headerText = (TextView) bindings[1];
    this.headerText.setTag(null);
    this.open247Text = (OATextView) bindings[10];
    this.open247Text.setTag(null);
    this.open247Switch = (OASwitchButton) bindings[11];
    this.open247Switch.setTag(null);
    this.filterCardLayout = (LinearLayoutCompat) bindings[12];
    this.filterCardLayout.setTag(null);
    this.availableNowText = (OATextView) bindings[13];
    this.availableNowText.setTag(null);
    this.availableNowSwitch = (OASwitchButton) bindings[14];
    this.availableNowSwitch.setTag(null);
    this.saveDefaultsCheckbox = (OACheckbox) bindings[16];
    this.saveDefaultsCheckbox.setTag(null);
    this.saveDefaultsText = (OATextView) bindings[17];
    this.saveDefaultsText.setTag(null);
    this.plugTypeChipGroup = (OAChipGroup) bindings[2];
    this.plugTypeChipGroup.setTag(null);
    this.brireFenText = (OATextView) bindings[3];
    this.brireFenText.setTag(null);
    this.authenticationText = (OATextView) bindings[5];
    this.authenticationText.setTag(null);
    this.networkChipGroup = (OAChipGroup) bindings[6];
    this.networkChipGroup.setTag(null);
    this.chargingStationText = (OATextView) bindings[7];
    this.chargingStationText.setTag(null);
    this.cableAttachedText = (OATextView) bindings[8];
    this.cableAttachedText.setTag(null);
    this.authenticationSwitch = (OASwitchButton) bindings[9];
    this.authenticationSwitch.setTag(null);
    setRootTag(root);
    // listeners
    cableAttachedListener = new CheckedChangeListener(this, 2);
    rangeSelectedListener = new RangeSelectionListener(this, 1);
    open247Listener = new CheckedChangeListener(this, 3);
    availableNowListener = new CheckedChangeListener(this, 4);
    saveDefaultsListener = new CheckedChangeListener(this, 5);
    // Sets only 0x1000. Because every mask in executeBindings includes that bit, the first pass
    // reads every observable, sets every title and attaches every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4096L;
    }
    // The included toolbar is refreshed along with this sheet.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Work is pending if any bit is set here or if the toolbar still has work of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Any other id returns false, so the caller learns that the
    // variable does not belong to this layout.
    if (BR2.viewModel == variableId) {
      setViewModel((FiltersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FiltersViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every observable mask in executeBindings contains 0x800, from 0x1801 up to 0x1c00. A new
      // view model therefore rereads and re-registers all eleven fields, but it skips the titles
      // and listeners guarded by 0x1000 alone.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR2.viewModel);
    // Schedules a binding pass instead of binding at once.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings. Each case casts to
    // the type held in that slot and sets bit 1<<id. Example: slot 8 holds the open247 field, so
    // its change sets 0x100 and only the 0x1900 block reruns.
    switch (localFieldId) {
      case 0 :
        return onAllDayStateChanged((ObservableFieldKt<Boolean>) object, fieldId);
      case 1 :
        return onOpen247Changed((ObservableFieldKt<Boolean>) object, fieldId);
      case 2 :
        return onPlugTypesChanged((ObservableFieldKt<List<PlugTypeFilterChip>>) object, fieldId);
      case 3 :
        return onSpeedRangeChanged((ObservableFieldKt<BrireFenFilterChip>) object, fieldId);
      case 4 :
        return onNetworkListChanged((ObservableFieldKt<List<AuthMethodFilterChip>>) object, fieldId);
      case 5 :
        return onAuthenticationChanged((ObservableFieldKt<List<AuthMethodFilterChip>>) object, fieldId);
      case 6 :
        return onSelectedStationsChanged((ObservableFieldKt<List<BrireFenFilterChip>>) object, fieldId);
      case 7 :
        return onSaveDefaultsChanged((ObservableFieldKt<Boolean>) object, fieldId);
      case 8 :
        return onAvailableNowChanged((ObservableFieldKt<Boolean>) object, fieldId);
      case 9 :
        return onBrireFenListChanged((ObservableFieldKt<List<PlugTypeFilterChip>>) object, fieldId);
      case 10 :
        return onFilterStateChanged((ObservableFieldKt<BrireFenFilterChip>) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to whole-object change notices (BR2._all); any other property id leaves the flags
   * alone and returns false. Bit 0x1 belongs to slot 0, the save-as-default field.
   */
  private boolean onAllDayStateChanged(ObservableFieldKt<Boolean> AllDayState, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 belongs to slot 1, the cable-attached field.
   */
  private boolean onOpen247Changed(ObservableFieldKt<Boolean> Open247, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 belongs to slot 2, the plug type chip choices.
   */
  private boolean onPlugTypesChanged(ObservableFieldKt<List<PlugTypeFilterChip>> PlugTypesList, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 belongs to slot 3, the selected minimum of the range.
   */
  private boolean onSpeedRangeChanged(ObservableFieldKt<BrireFenFilterChip> SpeedRange, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 belongs to slot 4, the selected access chips.
   */
  private boolean onNetworkListChanged(ObservableFieldKt<List<AuthMethodFilterChip>> NetworkList, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 belongs to slot 5, the access chip choices.
   */
  private boolean onAuthenticationChanged(ObservableFieldKt<List<AuthMethodFilterChip>> Authentication, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 belongs to slot 6, the list that feeds the range selector.
   */
  private boolean onSelectedStationsChanged(ObservableFieldKt<List<BrireFenFilterChip>> SelectedStations, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 belongs to slot 7, the available field.
   */
  private boolean onSaveDefaultsChanged(ObservableFieldKt<Boolean> SaveDefaults, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200 belongs to slot 9, the selected plug type chips.
   */
  private boolean onBrireFenListChanged(ObservableFieldKt<List<PlugTypeFilterChip>> BrireFenList, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100 belongs to slot 8, the open247 field.
   */
  private boolean onAvailableNowChanged(ObservableFieldKt<Boolean> AvailableNow, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400 belongs to slot 10, the selected maximum of the range.
   */
  private boolean onFilterStateChanged(ObservableFieldKt<BrireFenFilterChip> FilterState, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once into a local. If it is null, every block below still runs: each
    // slot is unregistered, and null, false or 0 is bound.
    FiltersViewModel viewModel = mViewModel;
    int open247Title = 0;
    int saveDefaultFiltersTitle = 0;
    int brireFenTitle = 0;
    int plugTypesTitle = 0;
    int cableAttachedTitle = 0;
    int authenticationTitle = 0;
    int availableNowTitle = 0;
    int chargingStationTitle = 0;
    boolean availableNowChecked = false;
    BrireFenFilterChip selectedMaxRange = null;
    boolean cableAttachedChecked = false;
    boolean saveAsDefaultChecked = false;
    int availabilityVisibility = 0;
    ChipCheckListener plugTypeListener = null;
    List<PlugTypeFilterChip> plugTypeChips = null;
    List<AuthMethodFilterChip> selectedNetworks = null;
    List<AuthMethodFilterChip> networkChips = null;
    List<PlugTypeFilterChip> selectedPlugTypes = null;
    boolean open247Checked = false;
    List<BrireFenFilterChip> brireFenRanges = null;
    BrireFenFilterChip selectedMinRange = null;
    ChipCheckListener networkListener = null;

    // The titles are fixed resource ids, so they are set only on a full refresh.
    if ((dirtyFlags & 0x1000L) != 0) {
        open247Title = StringResourceIds.chargingnetwork_open247;
        saveDefaultFiltersTitle = StringResourceIds.general_save_default_filters;
        brireFenTitle = StringResourceIds.chargingnetwork_charging_speed;
        plugTypesTitle = StringResourceIds.chargingnetwork_plug_types;
        cableAttachedTitle = StringResourceIds.chargingnetwork_charging_cable_attached;
        authenticationTitle = StringResourceIds.chargingnetwork_authentication;
        availableNowTitle = StringResourceIds.chargingnetwork_availablenow;
        chargingStationTitle = StringResourceIds.chargingnetwork_charging_station;
    }

    // 0x1fff covers every input bit. When none is set, all later blocks are skipped as well and
    // only the toolbar pass runs.
    if ((dirtyFlags & 0x1fffL) != 0) {

        // Each mask is one field bit plus 0x800 and 0x1000, so the field is reread when it
        // changed, when the view model was replaced, or on a full refresh. Example: dirtyFlags
        // 0x100 matches only 0x1900, so only the open247 field is reread.
        if ((dirtyFlags & 0x1801L) != 0) {
            ObservableFieldKt<Boolean> viewModelSaveAsDefault = null;
            if (viewModel != null) {
                viewModelSaveAsDefault = viewModel.getSaveFiltersAsDefault();
            }
            // Moves the listener for slot 0 onto this observable and drops the one on any earlier
            // observable; null just unregisters. Later changes reach onFieldChange with id 0.
            updateRegistration(0, viewModelSaveAsDefault);
            // safeUnbox turns a null Boolean into false, so a missing view model or value leaves
            // the checkbox unchecked.
            saveAsDefaultChecked = ViewDataBinding.safeUnbox(viewModelSaveAsDefault != null ? viewModelSaveAsDefault.get() : null);
        }

        // The chip listeners and the map config are not observed. They are read again only when
        // the view model changes or on a full refresh.
        if ((dirtyFlags & 0x1800L) != 0) {
            AtomicReference<UnifiedMapConfig> viewModelMapConfig = null;
            if (viewModel != null) {
                plugTypeListener = viewModel.getPlugTypeListener();
                networkListener = viewModel.getAccessListener();
                viewModelMapConfig = viewModel.getConfig();
            }
            UnifiedMapConfig mapConfig = null;
            if (viewModelMapConfig != null) {
                // get returns the config held at this moment. A later swap inside the
                // AtomicReference is not seen until the next 0x800 or 0x1000 pass.
                mapConfig = viewModelMapConfig.get();
            }
            // A null config counts as disabled, which hides the availability views.
            boolean availabilityFilterEnabled = false;
            if (mapConfig != null) {
                availabilityFilterEnabled = mapConfig.getAvailabilityFilterEnabled();
            }
            if ((dirtyFlags & 0x1800L) != 0) {
                if (availabilityFilterEnabled) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // the availability section is shown only when the map config enables it
            availabilityVisibility = availabilityFilterEnabled ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1802L) != 0) {
            ObservableFieldKt<Boolean> viewModelCableAttached = null;
            if (viewModel != null) {
                viewModelCableAttached = viewModel.getCableAttached();
            }
            updateRegistration(1, viewModelCableAttached);
            cableAttachedChecked = ViewDataBinding.safeUnbox(viewModelCableAttached != null ? viewModelCableAttached.get() : null);
        }

        if ((dirtyFlags & 0x1804L) != 0) {
            ObservableFieldKt<List<PlugTypeFilterChip>> viewModelPlugTypeChips = null;
            if (viewModel != null) {
                viewModelPlugTypeChips = viewModel.getPlugTypeChips();
            }
            updateRegistration(2, viewModelPlugTypeChips);
            if (viewModelPlugTypeChips != null) {
                plugTypeChips = viewModelPlugTypeChips.get();
            }
        }

        if ((dirtyFlags & 0x1808L) != 0) {
            ObservableFieldKt<BrireFenFilterChip> viewModelSelectedMinRange = null;
            if (viewModel != null) {
                viewModelSelectedMinRange = viewModel.getMinBrireFen();
            }
            updateRegistration(3, viewModelSelectedMinRange);
            if (viewModelSelectedMinRange != null) {
                selectedMinRange = viewModelSelectedMinRange.get();
            }
        }

        if ((dirtyFlags & 0x1810L) != 0) {
            ObservableFieldKt<List<AuthMethodFilterChip>> viewModelSelectedNetworks = null;
            if (viewModel != null) {
                viewModelSelectedNetworks = viewModel.getSelectedAccessChips();
            }
            updateRegistration(4, viewModelSelectedNetworks);
            if (viewModelSelectedNetworks != null) {
                selectedNetworks = viewModelSelectedNetworks.get();
            }
        }

        if ((dirtyFlags & 0x1820L) != 0) {
            ObservableFieldKt<List<AuthMethodFilterChip>> viewModelNetworkChips = null;
            if (viewModel != null) {
                viewModelNetworkChips = viewModel.getAccessChips();
            }
            updateRegistration(5, viewModelNetworkChips);
            if (viewModelNetworkChips != null) {
                networkChips = viewModelNetworkChips.get();
            }
        }

        if ((dirtyFlags & 0x1840L) != 0) {
            ObservableFieldKt<List<BrireFenFilterChip>> viewModelBrireFenRanges = null;
            if (viewModel != null) {
                viewModelBrireFenRanges = viewModel.getBrireFenChips();
            }
            updateRegistration(6, viewModelBrireFenRanges);
            if (viewModelBrireFenRanges != null) {
                brireFenRanges = viewModelBrireFenRanges.get();
            }
        }

        if ((dirtyFlags & 0x1880L) != 0) {
            ObservableFieldKt<Boolean> viewModelAvailableNow = null;
            if (viewModel != null) {
                viewModelAvailableNow = viewModel.getAvailable();
            }
            updateRegistration(7, viewModelAvailableNow);
            availableNowChecked = ViewDataBinding.safeUnbox(viewModelAvailableNow != null ? viewModelAvailableNow.get() : null);
        }

        if ((dirtyFlags & 0x1900L) != 0) {
            ObservableFieldKt<Boolean> viewModelOpen247 = null;
            if (viewModel != null) {
                viewModelOpen247 = viewModel.getOpen247();
            }
            updateRegistration(8, viewModelOpen247);
            open247Checked = ViewDataBinding.safeUnbox(viewModelOpen247 != null ? viewModelOpen247.get() : null);
        }

        if ((dirtyFlags & 0x1a00L) != 0) {
            ObservableFieldKt<List<PlugTypeFilterChip>> viewModelSelectedPlugTypes = null;
            if (viewModel != null) {
                viewModelSelectedPlugTypes = viewModel.getSelectedPlugTypeChips();
            }
            updateRegistration(9, viewModelSelectedPlugTypes);
            if (viewModelSelectedPlugTypes != null) {
                selectedPlugTypes = viewModelSelectedPlugTypes.get();
            }
        }

        if ((dirtyFlags & 0x1c00L) != 0) {
            ObservableFieldKt<BrireFenFilterChip> viewModelSelectedMaxRange = null;
            if (viewModel != null) {
                viewModelSelectedMaxRange = viewModel.getMaxBrireFen();
            }
            updateRegistration(10, viewModelSelectedMaxRange);
            if (viewModelSelectedMaxRange != null) {
                selectedMaxRange = viewModelSelectedMaxRange.get();
            }
        }
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
        // Maximum, minimum and data list are pushed to the range selector separately, so a change
        // to one leaves the other two untouched.
        RangeSelectorBindings.bindRangeMaxValue(this.rangeSelector, selectedMaxRange);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
        RangeSelectorBindings.bindRangeMinValue(this.rangeSelector, selectedMinRange);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
        RangeSelectorBindings.bindRangeSelectorData(this.rangeSelector, brireFenRanges);
    }
    if ((dirtyFlags & 0x1000L) != 0) {
        // Attached only on a full refresh. Source id 1 sends range picks made by the user to
        // _internalCallbackOnSelectionChanged.
        RangeSelectorBindings.bindRangeFinalCallback(this.rangeSelector, rangeSelectedListener);
        // headerText shows the plug types title.
        TextBindingAdapters.setTextViewText(this.headerText, plugTypesTitle);
        TextBindingAdapters.setTextViewText(this.open247Text, open247Title);
        // Source ids 3 and 4 route these two switches to setOpen247Selected and setAvailable.
        SwitchButtonBindings.bindOnCheckedChanged(this.open247Switch, open247Listener);
        TextBindingAdapters.setTextViewText(this.availableNowText, availableNowTitle);
        SwitchButtonBindings.bindOnCheckedChanged(this.availableNowSwitch, availableNowListener);
        // Source id 5 routes the checkbox to setSaveAsDefault.
        CheckableBindings.onCheckedWithUserInteraction(this.saveDefaultsCheckbox, saveDefaultsListener, null);
        TextBindingAdapters.setTextViewText(this.saveDefaultsText, saveDefaultFiltersTitle);
        TextBindingAdapters.setTextViewText(this.brireFenText, brireFenTitle);
        TextBindingAdapters.setTextViewText(this.authenticationText, authenticationTitle);
        TextBindingAdapters.setTextViewText(this.chargingStationText, chargingStationTitle);
        TextBindingAdapters.setTextViewText(this.cableAttachedText, cableAttachedTitle);
        // The switch in authenticationSwitch gets source id 2, which writes to
        // setCableAttachedSelected. Its checked state is read from slot 1, the cable-attached
        // field.
        SwitchButtonBindings.bindOnCheckedChanged(this.authenticationSwitch, cableAttachedListener);
    }
    if ((dirtyFlags & 0x1800L) != 0) {
        // The speed section and the filter card take the same value, so both are hidden together
        // when the map config disables the availability filter.
        this.speedSection.setVisibility(availabilityVisibility);
        this.filterCardLayout.setVisibility(availabilityVisibility);
        // The chip selection listeners come from the view model, so they are attached again
        // whenever it is replaced.
        ChipGroupBindings.bindSelectedItemListener(this.plugTypeChipGroup, plugTypeListener, Boolean.TRUE);
        ChipGroupBindings.bindSelectedItemListener(this.networkChipGroup, networkListener, Boolean.TRUE);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
        this.open247Switch.setChecked(open247Checked);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
        this.availableNowSwitch.setChecked(availableNowChecked);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
        this.saveDefaultsCheckbox.setChecked(saveAsDefaultChecked);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        // Within one pass, the choice list for each chip group is bound before that group's
        // selected chips.
        ChipGroupBindings.bindChoiceData(this.plugTypeChipGroup, plugTypeChips);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
        ChipGroupBindings.bindSelectedChips(this.plugTypeChipGroup, selectedPlugTypes);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
        ChipGroupBindings.bindChoiceData(this.networkChipGroup, networkChips);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
        ChipGroupBindings.bindSelectedChips(this.networkChipGroup, selectedNetworks);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
        // Checked state comes from the cable-attached field, the same value the source-id 2
        // listener writes.
        this.authenticationSwitch.setChecked(cableAttachedChecked);
    }
    // The included toolbar runs its own pending bindings last, after this sheet's views are
    // updated.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0,
      boolean callbackArg_1) {
    // sourceId is the id given when each listener was built: 2 cable attached, 3 open247, 4
    // available, 5 save as default. Any other id does nothing, and callbackArg_1 is the new
    // checked state.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        FiltersViewModel viewModel = mViewModel;
        // With no view model, the change made by the user is dropped and only the widget itself
        // shows it.
        if (viewModel != null) {
            viewModel.setCableAttachedSelected(callbackArg_1);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        FiltersViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setOpen247Selected(callbackArg_1);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        FiltersViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setAvailable(callbackArg_1);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        FiltersViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setSaveAsDefault(callbackArg_1);
        }
        break;
      }
    }
  }

  @Override
  public final void _internalCallbackOnSelectionChanged(int sourceId,
      List callbackParamA) {
    // localize variables for thread safety
    FiltersViewModel viewModel = mViewModel;
    // Only one range listener exists, with source id 1, so sourceId is not checked and the raw
    // selection list goes straight to updateSelectedRange.
    if (viewModel != null) {
        viewModel.updateSelectedRange(callbackParamA);
    }
  }
}
