/*
 * Connects an IPrivorioSettingsVM to a settings screen made of a scale component, three list
 * buttons, several labels, three Groups and a root scroll view. Changes come in through
 * setViewModel, invalidateAll and the per-field onChange handlers. These OR bits into mDirtyFlags
 * under the instance lock, or, for invalidateAll, overwrite it, and then a rebind follows.
 * executeBindings takes and clears those bits in one step. It re-reads and re-registers only the
 * view-model observables whose bits are set, then pushes their values to the matching views.
 * Clicks on the second and third buttons come back through handleClick, which forwards them to
 * whatever view model is set at that moment.
 */
package oneapp.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonBindings;
import app.binding2.ViewBindings2;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

import oneapp.app.ViewIds;
import oneapp.app.ui.privorio.settings.IPrivorioSettingsVM;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.seekbar.OABaseScaleComponent;
import oneapp.design.widgets.seekbar.ValueFormatter;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds IPrivorioSettingsVM to the privorio settings layout. Each observable field owns one dirty
 * bit: local field id n sets bit 1 << n, for ids 0 to 16. Bit 17 (0x20000) marks a new view model
 * and bit 18 (0x40000) a full invalidate. executeBindings re-reads a field when its own bit or
 * either of these two high bits is set.
 */
public class LayoutPrivorioSettingsBindingImpl extends LayoutPrivorioSettingsBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null here and finds every view directly in the root
     * hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still stores them in
     * the bindings array; only the divider is listed, placed at index 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * mCallback11 carries source id 1 and is attached to secondButton; mCallback10 carries id 2
     * and is attached to thirdButton, both in the static block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with only
     * 0x40000; every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds bindings[13]; its visibility follows isEnabled() (local field 15).
     */
    @NonNull
    private final Group mboundView12;
    /**
     * Group whose visibility follows isSaving() (local field 11).
     */
    @NonNull
    private final Group mboundView3;
    /**
     * Group whose visibility follows isProcessing() (local field 10).
     */
    @NonNull
    private final Group mboundView8;
    /**
     * Root scroll view, shown only while the screen state is DATA.
     */
    @NonNull
    private final OAScrollView mboundView0;

    static {
        // Built once per class load; the index 14 must match the slot the private constructor
        // reads as the divider view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.calmelio_charging_power_divider, 14);
    }

    public LayoutPrivorioSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 15 slots, indexed as the private
        // constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutPrivorioSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of local observable fields, one for each id 0 to 16 handled by
        // onFieldChange. The array indices must stay in step with mapBindings, since each slot is
        // cast straight to a widget type.
        super(bindingComponent, root, 17, (OABaseScaleComponent) bindings[2], (OALargeListButton) bindings[10], (OATextView) bindings[4], (OALargeListButton) bindings[5], (OATextView) bindings[6], (OALargeListButton) bindings[7], (View) bindings[14], (OATextView) bindings[1], (OATextView) bindings[9], (OALargeListButton) bindings[12], (OATextView) bindings[11]);
        // Clears the tag that mapBindings used to find each bound view, so the tags are not left
        // on the views.
        this.scaleComponent.setTag(null);
        this.firstButton.setTag(null);
        this.firstLabel.setTag(null);
        this.secondButton.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdButton.setTag(null);
        this.thirdLabel.setTag(null);
        this.thresholdTypeDescription.setTag(null);
        this.mboundView0 = (OAScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (Group) bindings[13];
        this.mboundView12.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (Group) bindings[8];
        this.mboundView8.setTag(null);
        this.thresholdChargingLabel.setTag(null);
        this.trainWarningLabel.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // it.
        setRootTag(root);
        // The ids 1 and 2 select the branch in handleClick. Id 1 calls
        // onFirmwareClicked (the energy contract screen) and id 2 calls refresh (the firmware update screen).
        this.mCallback11 = new ClickListener(this, 1);
        this.mCallback10 = new ClickListener(this, 2);
        // Marks the whole layout dirty and schedules the first executeBindings; until a view model
        // is set, that pass binds the static texts, the click listeners and the null and zero
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any pending field bits are dropped. Nothing is lost,
            // because 0x40000 is part of every mask tested in executeBindings, so every field is
            // re-read anyway.
            this.mDirtyFlags = 262144L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // handler, setViewModel or invalidateAll sets a bit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a wrong object type for id 66 fails at the cast.
        if (66 != variableId) {
            variableSet = false;
        } else {
            setViewModel((IPrivorioSettingsVM) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IPrivorioSettingsVM ViewModel) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model. Bit 0x20000 makes executeBindings re-read every field and move each registration
        // from the old model's observables to the new one's.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 131072;
        }
        // Tells property listeners on this binding that the view-model property changed, using the
        // same id that setVariable accepts.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires; localFieldId is the id passed to
        // updateRegistration in executeBindings, so each case must cast to the same observable
        // type registered there. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChargingPowerValue((ObservableFloat) object, fieldId);
            case 1:
                return onChangeViewModelFirmwareUpdateTrailingItemType((ObservableFieldKt<OABaseListButton.TrailingItemType>) object, fieldId);
            case 2:
                return onChangeViewModelTariffTypeTrailingItemType((ObservableFieldKt<OABaseListButton.TrailingItemType>) object, fieldId);
            case 3:
                return onChangeViewModelTariffTypeClickable((ObservableFieldKt<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelFirmwareUpdateCaption((ObservableFieldKt<String>) object, fieldId);
            case 5:
                return onChangeViewModelChargingPowerStep((ObservableFloat) object, fieldId);
            case 6:
                return onChangeViewModelTariffTypeCaption((ObservableFieldKt<String>) object, fieldId);
            case 7:
                return onChangeViewModelConnectionTypeCaption((ObservableFieldKt<String>) object, fieldId);
            case 8:
                return onChangeViewModelChargingPowerMinValue((ObservableFloat) object, fieldId);
            case 9:
                return onChangeViewModelFirmwareUpdateText((ObservableFieldKt<String>) object, fieldId);
            case 10:
                return onChangeViewModelFirmwareUpdateVisible((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelChargingPowerVisible((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelFirmwareUpdateClickable((ObservableFieldKt<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelChargingPowerMaxValue((ObservableFloat) object, fieldId);
            case 14:
                return onChangeViewModelCountryCaption((ObservableFieldKt<String>) object, fieldId);
            case 15:
                return onChangeViewModelInternetConnectionVisible((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelScreenState((ObservableField<IPrivorioSettingsVM.ScreenState>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows this pattern: a fieldId of 0 means the whole observable changed,
     * so it sets its own bit (1 << local id) and returns true. Any other fieldId returns false and
     * triggers no rebind.
     */
    private boolean onChangeViewModelChargingPowerValue(ObservableFloat chargingPowerValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFirmwareUpdateTrailingItemType(ObservableFieldKt<OABaseListButton.TrailingItemType> firmwareUpdateTrailingItemType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTariffTypeTrailingItemType(ObservableFieldKt<OABaseListButton.TrailingItemType> tariffTypeTrailingItemType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTariffTypeClickable(ObservableFieldKt<Boolean> tariffTypeClickable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelFirmwareUpdateCaption(ObservableFieldKt<String> firmwareUpdateCaption, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelChargingPowerStep(ObservableFloat chargingPowerStep, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelTariffTypeCaption(ObservableFieldKt<String> tariffTypeCaption, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelConnectionTypeCaption(ObservableFieldKt<String> connectionTypeCaption, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelChargingPowerMinValue(ObservableFloat chargingPowerMinValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelFirmwareUpdateText(ObservableFieldKt<String> firmwareUpdateText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelFirmwareUpdateVisible(ObservableBoolean firmwareUpdateVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelChargingPowerVisible(ObservableBoolean chargingPowerVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelFirmwareUpdateClickable(ObservableFieldKt<Boolean> firmwareUpdateClickable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelChargingPowerMaxValue(ObservableFloat chargingPowerMaxValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelCountryCaption(ObservableFieldKt<String> countryCaption, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeViewModelInternetConnectionVisible(ObservableBoolean internetConnectionVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeViewModelScreenState(ObservableField<IPrivorioSettingsVM.ScreenState> screenState, int fieldId) {
        // Bit 16 (65536) is the low part of the 0x70000 mask, which drives root visibility in
        // executeBindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same model even if setViewModel runs concurrently.
        IPrivorioSettingsVM viewModel = mViewModel;
        int calmelio_connection_type;
        int calmelio_internet_connection;
        int calmelio_tariff_type;
        int calmelio_firmware_update_title;
        int calmelio_privorio_location;
        int calmelio_energy_tariff;
        int calmelio_charging_power;
        int calmelio_country;
        // Bit 0x40000 is only set by invalidateAll(), so the static texts are bound once
        if ((dirtyFlags & 0x40000L) != 0L) {
            calmelio_connection_type = StringResourceIds.calmelio_connection_type;
            calmelio_internet_connection = StringResourceIds.calmelio_internet_connection;
            calmelio_tariff_type = StringResourceIds.calmelio_tariff_type;
            calmelio_firmware_update_title = StringResourceIds.calmelio_firmware_update_title;
            calmelio_privorio_location = StringResourceIds.calmelio_privorio_location;
            calmelio_energy_tariff = StringResourceIds.calmelio_energy_tariff;
            calmelio_charging_power = StringResourceIds.calmelio_charging_power;
            calmelio_country = StringResourceIds.calmelio_country;
        } else {
            // These zeros are never applied: the texts are only set under the same 0x40000 test
            // further down.
            calmelio_connection_type = 0;
            calmelio_internet_connection = 0;
            calmelio_tariff_type = 0;
            calmelio_firmware_update_title = 0;
            calmelio_privorio_location = 0;
            calmelio_energy_tariff = 0;
            calmelio_charging_power = 0;
            calmelio_country = 0;
        }
        // Initialised here because it is only assigned inside a nested if with no else. It stays 0
        // when bit 13 and both high bits are clear, and also when getChargingCurrent() returns
        // null.
        float chargingPowerMaxValue = 0.0F;
        int internetConnectionVisibility;
        OABaseListButton.TrailingItemType firmwareUpdateTrailingItemType;
        OABaseScaleComponent.SeekCallback chargingPowerCallback;
        int rootVisibility;
        OABaseListButton.TrailingItemType tariffTypeTrailingItemType;
        ValueFormatter chargingPowerFormatter;
        String firmwareUpdateCaption;
        boolean tariffTypeClickable;
        float chargingPowerStep;
        String tariffTypeCaption;
        String connectionTypeCaption;
        float chargingPowerMinValue;
        String firmwareUpdateText;
        int firmwareUpdateVisibility;
        int chargingPowerVisibility;
        boolean firmwareUpdateClickable;
        String countryCaption;
        float chargingPowerValue;
        int countryVisibility;
        // 0x7ffff covers bits 0 to 18. If none is set, the else branch fills in defaults, and
        // every setter below is skipped because each one tests at least one of these bits.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            // Each field mask is its own bit plus 0x60000. For example, a change to local field 0
            // gives flags 0x1, which matches 0x60001 here but no other field mask, so only
            // setSeekValue runs later.
            if ((dirtyFlags & 0x60001L) != 0L) {
                ObservableFloat chargingPowerValueField;
                if (viewModel != null) {
                    chargingPowerValueField = viewModel.getCurrentValue();
                } else {
                    chargingPowerValueField = null;
                }
                // Registers a listener on this observable under local id 0, replacing any earlier
                // one; null just drops the registration. Later changes to it arrive in
                // onFieldChange as case 0.
                updateRegistration(0, chargingPowerValueField);
                if (chargingPowerValueField != null) {
                    chargingPowerValue = chargingPowerValueField.get();
                } else {
                    // A null view model or null observable falls back to 0, which setSeekValue
                    // then receives.
                    chargingPowerValue = 0.0F;
                }
            } else {
                chargingPowerValue = 0.0F;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                ObservableFieldKt<OABaseListButton.TrailingItemType> firmwareUpdateTrailingItemTypeField;
                if (viewModel != null) {
                    firmwareUpdateTrailingItemTypeField = viewModel.getSecondaryTrailingItemType();
                } else {
                    firmwareUpdateTrailingItemTypeField = null;
                }
                updateRegistration(1, firmwareUpdateTrailingItemTypeField);
                if (firmwareUpdateTrailingItemTypeField != null) {
                    firmwareUpdateTrailingItemType = firmwareUpdateTrailingItemTypeField.get();
                } else {
                    firmwareUpdateTrailingItemType = null;
                }
            } else {
                firmwareUpdateTrailingItemType = null;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                ObservableFieldKt<OABaseListButton.TrailingItemType> tariffTypeTrailingItemTypeField;
                if (viewModel != null) {
                    tariffTypeTrailingItemTypeField = viewModel.getPrimaryTrailingItemType();
                } else {
                    tariffTypeTrailingItemTypeField = null;
                }
                updateRegistration(2, tariffTypeTrailingItemTypeField);
                if (tariffTypeTrailingItemTypeField != null) {
                    tariffTypeTrailingItemType = tariffTypeTrailingItemTypeField.get();
                } else {
                    tariffTypeTrailingItemType = null;
                }
            } else {
                tariffTypeTrailingItemType = null;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                ObservableFieldKt<Boolean> tariffTypeClickableField;
                if (viewModel != null) {
                    tariffTypeClickableField = viewModel.isConnected();
                } else {
                    tariffTypeClickableField = null;
                }
                updateRegistration(3, tariffTypeClickableField);
                // safeUnbox turns a null Boolean, from a missing view model, a missing field or an
                // unset value, into false, so secondButton becomes non-clickable.
                tariffTypeClickable = ViewDataBinding.safeUnbox(tariffTypeClickableField != null ? tariffTypeClickableField.get() : null);
            } else {
                tariffTypeClickable = false;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                ObservableFieldKt<String> firmwareUpdateCaptionField;
                if (viewModel != null) {
                    firmwareUpdateCaptionField = viewModel.getFirmwareVersion();
                } else {
                    firmwareUpdateCaptionField = null;
                }
                updateRegistration(4, firmwareUpdateCaptionField);
                if (firmwareUpdateCaptionField != null) {
                    firmwareUpdateCaption = firmwareUpdateCaptionField.get();
                } else {
                    firmwareUpdateCaption = null;
                }
            } else {
                firmwareUpdateCaption = null;
            }
            // These two are plain getters, not observables. They are re-read only when a new view
            // model is set or on a full invalidate, and nothing registers them, so later changes
            // inside the model are not picked up.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                chargingPowerCallback = viewModel.getScaleValue();
                chargingPowerFormatter = viewModel.getSeekBarScale();
            } else {
                chargingPowerCallback = null;
                chargingPowerFormatter = null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                ObservableFloat chargingPowerStepField;
                if (viewModel != null) {
                    chargingPowerStepField = viewModel.getMinCurrent();
                } else {
                    chargingPowerStepField = null;
                }
                updateRegistration(5, chargingPowerStepField);
                if (chargingPowerStepField != null) {
                    chargingPowerStep = chargingPowerStepField.get();
                } else {
                    chargingPowerStep = 0.0F;
                }
            } else {
                chargingPowerStep = 0.0F;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                ObservableFieldKt<String> tariffTypeCaptionField;
                if (viewModel != null) {
                    tariffTypeCaptionField = viewModel.getSerialLabel();
                } else {
                    tariffTypeCaptionField = null;
                }
                updateRegistration(6, tariffTypeCaptionField);
                if (tariffTypeCaptionField != null) {
                    tariffTypeCaption = tariffTypeCaptionField.get();
                } else {
                    tariffTypeCaption = null;
                }
            } else {
                tariffTypeCaption = null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                ObservableFieldKt<String> connectionTypeCaptionField;
                if (viewModel != null) {
                    connectionTypeCaptionField = viewModel.getTitle();
                } else {
                    connectionTypeCaptionField = null;
                }
                updateRegistration(7, connectionTypeCaptionField);
                if (connectionTypeCaptionField != null) {
                    connectionTypeCaption = connectionTypeCaptionField.get();
                } else {
                    connectionTypeCaption = null;
                }
            } else {
                connectionTypeCaption = null;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                ObservableFloat chargingPowerMinValueField;
                if (viewModel != null) {
                    // The value read here from getMaxCurrent() is the one setMinValue receives
                    // further down.
                    chargingPowerMinValueField = viewModel.getMaxCurrent();
                } else {
                    chargingPowerMinValueField = null;
                }
                updateRegistration(8, chargingPowerMinValueField);
                if (chargingPowerMinValueField != null) {
                    chargingPowerMinValue = chargingPowerMinValueField.get();
                } else {
                    chargingPowerMinValue = 0.0F;
                }
            } else {
                chargingPowerMinValue = 0.0F;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                ObservableFieldKt<String> firmwareUpdateTextField;
                if (viewModel != null) {
                    firmwareUpdateTextField = viewModel.getSubtitle();
                } else {
                    firmwareUpdateTextField = null;
                }
                updateRegistration(9, firmwareUpdateTextField);
                if (firmwareUpdateTextField != null) {
                    firmwareUpdateText = firmwareUpdateTextField.get();
                } else {
                    firmwareUpdateText = null;
                }
            } else {
                firmwareUpdateText = null;
            }
            long firmwareUpdateVisibleDirty = dirtyFlags & 0x60400L;
            if (firmwareUpdateVisibleDirty != 0L) {
                ObservableBoolean firmwareUpdateVisibleField;
                if (viewModel != null) {
                    // Drives mboundView8: true shows the group, while false or null hides it.
                    firmwareUpdateVisibleField = viewModel.isProcessing();
                } else {
                    firmwareUpdateVisibleField = null;
                }
                updateRegistration(10, firmwareUpdateVisibleField);
                boolean firmwareUpdateVisible;
                if (firmwareUpdateVisibleField != null) {
                    firmwareUpdateVisible = firmwareUpdateVisibleField.get();
                } else {
                    firmwareUpdateVisible = false;
                }
                if (firmwareUpdateVisibleDirty != 0L) {
                    dirtyFlags |= firmwareUpdateVisible ? 4194304L : 2097152L;
                }
                if (!firmwareUpdateVisible) {
                    // 8 is View.GONE and 0 is View.VISIBLE; the other visibility values in this
                    // method use the same two constants.
                    firmwareUpdateVisibility = 8;
                } else {
                    firmwareUpdateVisibility = 0;
                }
            } else {
                firmwareUpdateVisibility = 0;
            }
            long chargingPowerVisibleDirty = dirtyFlags & 0x60800L;
            if (chargingPowerVisibleDirty != 0L) {
                ObservableBoolean chargingPowerVisibleField;
                if (viewModel != null) {
                    // isSaving() drives mboundView3 in the same way, hidden unless the value is
                    // true.
                    chargingPowerVisibleField = viewModel.isSaving();
                } else {
                    chargingPowerVisibleField = null;
                }
                updateRegistration(11, chargingPowerVisibleField);
                boolean chargingPowerVisible;
                if (chargingPowerVisibleField != null) {
                    chargingPowerVisible = chargingPowerVisibleField.get();
                } else {
                    chargingPowerVisible = false;
                }
                if (chargingPowerVisibleDirty != 0L) {
                    dirtyFlags |= chargingPowerVisible ? 1048576L : 524288L;
                }
                if (!chargingPowerVisible) {
                    chargingPowerVisibility = 8;
                } else {
                    chargingPowerVisibility = 0;
                }
            } else {
                chargingPowerVisibility = 0;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                ObservableFieldKt<Boolean> firmwareUpdateClickableField;
                if (viewModel != null) {
                    // Its unboxed value becomes thirdButton's clickable state; a null value gives
                    // false.
                    firmwareUpdateClickableField = viewModel.isSerialValid();
                } else {
                    firmwareUpdateClickableField = null;
                }
                updateRegistration(12, firmwareUpdateClickableField);
                firmwareUpdateClickable = ViewDataBinding.safeUnbox(firmwareUpdateClickableField != null ? firmwareUpdateClickableField.get() : null);
            } else {
                firmwareUpdateClickable = false;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                ObservableFloat chargingPowerMaxValueField;
                if (viewModel != null) {
                    chargingPowerMaxValueField = viewModel.getChargingCurrent();
                } else {
                    chargingPowerMaxValueField = null;
                }
                updateRegistration(13, chargingPowerMaxValueField);
                if (chargingPowerMaxValueField != null) {
                    chargingPowerMaxValue = chargingPowerMaxValueField.get();
                }
            }
            long countryCaptionDirty = dirtyFlags & 0x64000L;
            if (countryCaptionDirty != 0L) {
                ObservableFieldKt<String> countryCaptionField;
                if (viewModel != null) {
                    // The error-message text becomes the caption of thresholdChargingLabel and
                    // also decides whether that label and trainWarningLabel are shown.
                    countryCaptionField = viewModel.getErrorMessage();
                } else {
                    countryCaptionField = null;
                }
                updateRegistration(14, countryCaptionField);
                if (countryCaptionField != null) {
                    countryCaption = countryCaptionField.get();
                } else {
                    countryCaption = null;
                }
                // TextUtils.isEmpty is true for both null and "", so either one hides both labels;
                // any other text, even a single space, shows them.
                boolean countryCaptionEmpty = TextUtils.isEmpty(countryCaption);
                if (countryCaptionDirty != 0L) {
                    dirtyFlags |= countryCaptionEmpty ? 16777216L : 8388608L;
                }
                if (countryCaptionEmpty) {
                    countryVisibility = 8;
                } else {
                    countryVisibility = 0;
                }
            } else {
                countryCaption = null;
                countryVisibility = 0;
            }
            long internetConnectionVisibleDirty = dirtyFlags & 0x68000L;
            if (internetConnectionVisibleDirty != 0L) {
                ObservableBoolean internetConnectionVisibleField;
                if (viewModel != null) {
                    // isEnabled() drives mboundView12, hidden unless the value is true.
                    internetConnectionVisibleField = viewModel.isEnabled();
                } else {
                    internetConnectionVisibleField = null;
                }
                updateRegistration(15, internetConnectionVisibleField);
                boolean internetConnectionVisible;
                if (internetConnectionVisibleField != null) {
                    internetConnectionVisible = internetConnectionVisibleField.get();
                } else {
                    internetConnectionVisible = false;
                }
                if (internetConnectionVisibleDirty != 0L) {
                    dirtyFlags |= internetConnectionVisible ? 67108864L : 33554432L;
                }
                if (!internetConnectionVisible) {
                    internetConnectionVisibility = 8;
                } else {
                    internetConnectionVisibility = 0;
                }
            } else {
                internetConnectionVisibility = 0;
            }
            // 0x70000 is bit 16 plus both high bits, so root visibility is recomputed on a
            // screen-state change, a new view model or a full invalidate.
            long screenStateDirty = 0x70000L & dirtyFlags;
            if (screenStateDirty != 0L) {
                ObservableField<IPrivorioSettingsVM.ScreenState> screenStateField;
                if (viewModel != null) {
                    screenStateField = viewModel.getScreenState();
                } else {
                    screenStateField = null;
                }
                updateRegistration(16, screenStateField);
                // A missing view model, field or value compares as not DATA, so the root scroll
                // view is GONE until the state is exactly DATA.
                boolean dataScreen = (screenStateField != null ? screenStateField.get() : null)
                        == IPrivorioSettingsVM.ScreenState.DATA;
                if (screenStateDirty != 0L) {
                    dirtyFlags |= dataScreen ? 268435456L : 134217728L;
                }
                rootVisibility = dataScreen ? 0 : 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            // Reached only when no bit is set. Every setter below is then skipped, so these
            // defaults only satisfy definite assignment.
            chargingPowerValue = 0.0F;
            chargingPowerStep = 0.0F;
            chargingPowerMinValue = 0.0F;
            chargingPowerMaxValue = 0.0F;
            chargingPowerCallback = null;
            chargingPowerFormatter = null;
            connectionTypeCaption = null;
            tariffTypeCaption = null;
            tariffTypeTrailingItemType = null;
            firmwareUpdateText = null;
            firmwareUpdateCaption = null;
            firmwareUpdateTrailingItemType = null;
            countryCaption = null;
            firmwareUpdateVisibility = 0;
            chargingPowerVisibility = 0;
            internetConnectionVisibility = 0;
            rootVisibility = 0;
            firmwareUpdateClickable = false;
            tariffTypeClickable = false;
            countryVisibility = 0;
        }
        if ((dirtyFlags & 0x60000L) != 0L) {
            // The callback and formatter are set together on a new view model or a full
            // invalidate; with no view model both become null.
            this.scaleComponent.setCallback(chargingPowerCallback);
            this.scaleComponent.setThumbValueFormatter(chargingPowerFormatter);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            // Runs on bit 13 or either high bit. After a view-model change the value is re-read,
            // and with no model it falls back to 0.
            this.scaleComponent.setMaxValue(chargingPowerMaxValue);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            this.scaleComponent.setMinValue(chargingPowerMinValue);
        }
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Everything in this block runs only on a full invalidate: fixed string-resource
            // texts, the thumb-description position, and the two throttled click listeners.
            this.scaleComponent.setScaleThumbDescriptionVerticalOffset(OABaseScaleComponent.ThumbDescriptionLocation.ABOVE);
            ListButtonBindings.bindText(this.firstButton, calmelio_connection_type);
            TextBindingAdapters.setTextViewText(this.firstLabel, calmelio_energy_tariff);
            ListButtonBindings.bindText(this.secondButton, calmelio_tariff_type);
            // A click on secondButton goes through mCallback11 with source id 1, so handleClick
            // calls onFirmwareClicked.
            ViewBindings2.bindThrottledClick(this.secondButton, this.mCallback11);
            TextBindingAdapters.setTextViewText(this.secondLabel, calmelio_firmware_update_title);
            // A click on thirdButton goes through mCallback10 with source id 2, so handleClick
            // calls refresh.
            ViewBindings2.bindThrottledClick(this.thirdButton, this.mCallback10);
            TextBindingAdapters.setTextViewText(this.thirdLabel, calmelio_charging_power);
            TextBindingAdapters.setTextViewText(this.thresholdTypeDescription, calmelio_internet_connection);
            ListButtonBindings.bindText(this.thresholdChargingLabel, calmelio_country);
            TextBindingAdapters.setTextViewText(this.trainWarningLabel, calmelio_privorio_location);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            // The step comes from getMinCurrent() and is pushed before setSeekValue in the same
            // pass.
            this.scaleComponent.setSeekStep(chargingPowerStep);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            // Only the current value is pushed here. Any change that comes back from the scale
            // component would go through the callback set above, not through this binding.
            this.scaleComponent.setSeekValue(chargingPowerValue);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            this.firstButton.setCaptionText(connectionTypeCaption);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            // The clickable state of secondButton comes from isConnected(); it is false when there
            // is no view model or no value.
            this.secondButton.setClickable(tariffTypeClickable);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            this.secondButton.setCaptionText(tariffTypeCaption);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            // Both trailing-item calls can receive null when there is no view model or no value;
            // the binding passes it on unchanged.
            ButtonBindings.bindTrailingItemType(this.secondButton, tariffTypeTrailingItemType);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            this.thirdButton.setClickable(firmwareUpdateClickable);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            this.thirdButton.setText(firmwareUpdateText);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            this.thirdButton.setCaptionText(firmwareUpdateCaption);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            ButtonBindings.bindTrailingItemType(this.thirdButton, firmwareUpdateTrailingItemType);
        }
        if ((0x70000L & dirtyFlags) != 0L) {
            // The root scroll view hides the whole screen when the state is anything but DATA.
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((0x68000L & dirtyFlags) != 0L) {
            // mboundView12 holds bindings[13] and follows isEnabled() through the 0x68000 mask,
            // which is bit 15 plus both high bits.
            this.mboundView12.setVisibility(internetConnectionVisibility);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            this.mboundView3.setVisibility(chargingPowerVisibility);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            this.mboundView8.setVisibility(firmwareUpdateVisibility);
        }
        // The country caption also controls trainWarningLabel, which shows the privorio location
        // text, so both rows appear or hide together.
        if ((dirtyFlags & 0x64000L) != 0L) {
            this.thresholdChargingLabel.setVisibility(countryVisibility);
            this.thresholdChargingLabel.setCaptionText(countryCaption);
            this.trainWarningLabel.setVisibility(countryVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        IPrivorioSettingsVM viewModel;
        // Dispatches on the id given to each ClickListener in the constructor, and reads
        // mViewModel at click time, not at bind time.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                // With no view model, case 1 falls into case 2, which also finds null and falls to
                // default, so a click before setViewModel calls nothing.
                if (viewModel != null) {
                    viewModel.onFirmwareClicked();
                    return;
                }
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                    return;
                }
            default:
        }
    }
}
