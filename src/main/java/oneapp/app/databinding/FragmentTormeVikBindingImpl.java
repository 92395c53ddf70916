/*
 * Keeps a layout's views in step with an ITormeVikVM's twelve observable fields and sends clicks
 * and switch changes back to that view model. setViewModel and the onFieldChange handlers only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes the bits and clears them
 * under the lock, re-reads only the fields whose bits are set, re-registers for their changes and
 * writes the values to the views. A full rebind, requested by invalidateAll at the end of the
 * constructor, also binds the fixed string resources, static view settings and listener objects.
 * Each listener object carries an id that handleClick or _internalCallbackOnCheckedChanged uses to
 * pick the view model method to call.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonBindings;
import app.binding2.ButtonContainerBindings;

import listeners.CheckedChangeListener;
import listeners.ClickListener;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

/**
 * Binds an ITormeVikVM to the smart charging layout. The same instance is the click and
 * checked-change target for its listener objects, and the id passed to each one routes it back to
 * handleClick or _internalCallbackOnCheckedChanged.
 */
public class FragmentTormeVikBindingImpl extends FragmentTormeVikBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    /**
     * No included layouts, so mapBindings gets null here and finds every view directly in the root
     * hierarchy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to binding slots 14 and 15, the scroll view and the divider. These views
     * have ids but receive no bound values; mapBindings puts them at those indices so the
     * constructor can pass bindings[14] and bindings[15] to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oneapp.app.ViewIds.tormeVikContent, 14);
        sViewsWithIds.put(oneapp.app.ViewIds.stateOfChargeDivider, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view that receives a fixed string resource on full rebind only.
     */
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView1;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView12;
    /**
     * Container whose visibility is the inverse of the isTormeVikToggleChecked value: it is hidden
     * when the toggle is checked and shown otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView11;
    /**
     * Container that is shown only while isSaveEnabled is true.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    /**
     * Container that is shown only while isDisclaimerVisible holds true.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Listener id 1. It is set as the switch listener of secondListButton, and its events are
     * handled by _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback33;
    /**
     * Listener id 2. It is the click listener of firstListButton, and handleClick turns its clicks
     * into onNavigateBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Listener id 3 is the click listener of descriptionText and leads to onDialogDismissed.
     * mCallback39, id 4, goes to the button container and leads to onSaveClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // bits 0x1-0x800: observable fields, 0x1000: view model, 0x2000: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 16-entry array (indices 0 to 15). The private
     * constructor then takes each view out of that array by index.
     */
    public FragmentTormeVikBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The base class receives 12, the number of observable slots that onFieldChange and
     * updateRegistration use. It also receives the ten views that have public fields. The
     * remaining bound views are kept in the mboundView fields.
     */
    private FragmentTormeVikBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (oneapp.design.widgets.text.OATextView) bindings[9]
            , (oneapp.design.widgets.button.OALargeListButton) bindings[8]
            , (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[7]
            , (oneapp.design.widgets.text.OATextView) bindings[10]
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[13]
            , (oneapp.design.widgets.scroll.OAScrollView) bindings[14]
            , (oneapp.design.widgets.button.OALargeListButton) bindings[2]
            , (android.view.View) bindings[15]
            , (oneapp.design.widgets.seekbar.OABaseScaleComponent) bindings[6]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            );
        // Clears the tag that each bound view carried for lookup, once mapBindings has already
        // used it to find the view.
        this.headerText.setTag(null);
        this.firstListButton.setTag(null);
        this.dateTimePickerButton.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (oneapp.design.widgets.text.OATextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.buttonContainer.setTag(null);
        this.secondListButton.setTag(null);
        this.scaleComponent.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new ClickListener(this, 4);
        // The id given to each listener must match a case in handleClick, or the value 1 that
        // _internalCallbackOnCheckedChanged receives. An id without a matching case does nothing.
        mCallback33 = new CheckedChangeListener(this, 1);
        mCallback36 = new ClickListener(this, 2);
        mCallback37 = new ClickListener(this, 3);
        // This call runs last, so the full rebind it requests sees all four listener fields
        // already set. That first full rebind attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x2000 alone is enough because every mask in
        // executeBindings includes it. For example, 0x2000 & 0x3001 is nonzero, so every block
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit, from a field change, a model change or a full rebind, counts as work
        // still to bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 66 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.tormevik.ITormeVikVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.tormevik.ITormeVikVM Variable) {
        // Bit 0x1000 is part of every field mask (0x3001 through 0x3800) and of the 0x3000 block.
        // So a new model, or null, makes executeBindings re-read and re-register all twelve
        // observables and the three plain getters.
        this.mViewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that property 66 changed, before the views are rebound.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
        // casts the object to the type it registered at that slot. An unknown slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onPrimaryToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSeekValueChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onScheduleCheckChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSeekStepChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onTimeTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 5 :
                return onTargetReachedChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onEndTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 7 :
                return onCallbackFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onMinValueChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 9 :
                return onMaxValueChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 10 :
                return onSwitchVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onClickableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is isTormeVikToggleChecked and sets bit 0x1. Only fieldId 0, the
     * whole-object change, counts.
     */
    private boolean onPrimaryToggleChanged(androidx.databinding.ObservableBoolean ViewModelisTormeVikToggleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << slot; slot 1 gives 0x2, and slot 11 gives 0x800. Returning true
     * makes the base class request a rebind. A specific property id, one that is not 0, is
     * ignored.
     */
    private boolean onSeekValueChanged(androidx.databinding.ObservableInt ViewModelselectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4. executeBindings then reruns the block that recomputes the mboundView4
     * visibility.
     */
    private boolean onScheduleCheckChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelisDisclaimerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8. Its float is passed to scaleComponent.setSeekStep.
     */
    private boolean onSeekStepChanged(androidx.databinding.ObservableFloat ViewModelminChargeLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10. The string goes to dateTimePickerButton.setTimeText.
     */
    private boolean onTimeTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelstatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20. It drives the headerText visibility.
     */
    private boolean onTargetReachedChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> ViewModelisLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40. The string becomes the end text of firstListButton.
     */
    private boolean onEndTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelsubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80. It reruns the button container binding together with the save label.
     */
    private boolean onCallbackFlagChanged(androidx.databinding.ObservableBoolean ViewModelisInEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100. Its float is passed to scaleComponent.setMinValue.
     */
    private boolean onMinValueChanged(androidx.databinding.ObservableFloat ViewModelmaxChargeLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200. Its float is passed to scaleComponent.setMaxValue.
     */
    private boolean onMaxValueChanged(androidx.databinding.ObservableFloat ViewModelchargeLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400. It drives the mboundView3 visibility and the checked state of
     * secondListButton.
     */
    private boolean onSwitchVisibilityChanged(androidx.databinding.ObservableBoolean ViewModelisSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800. It drives whether firstListButton is clickable and which trailing
     * item it shows.
     */
    private boolean onClickableChanged(androidx.databinding.ObservableBoolean ViewModelisChargerSelectable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock that the setters use. A change that
        // arrives while the views are being written sets fresh bits and leads to another pass,
        // instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once. If it is null, every local below keeps its default (null,
        // false, 0 or 0.0f), and those defaults are what get written to the views.
        oneapp.app.ui.privorio.tormevik.ITormeVikVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsTormeVikToggleChecked = null;
        androidx.databinding.ObservableInt viewModelSelectedIndex = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> viewModelIsDisclaimerVisible = null;
        androidx.databinding.ObservableFloat viewModelMinChargeLimit = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelMinChargeLimit = 0.0f;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelStatusText = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> viewModelIsLoading = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableBoolean viewModelIsInEditMode = null;
        androidx.databinding.ObservableFloat viewModelMaxChargeLimit = null;
        oneapp.design.widgets.seekbar.OABaseScaleComponent.SeekCallback viewModelScaleEvents = null;
        int viewModelSelectedIndexGet = 0;
        oneapp.design.widgets.seekbar.ValueFormatter viewModelScaleComponent = null;
        float viewModelChargeLimitGet = 0.0f;
        int tormeVikToggleVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelIsSaveEnabled = null;
        androidx.databinding.ObservableFloat viewModelChargeLimit = null;
        java.lang.String viewModelStatusTextGet = null;
        androidx.databinding.ObservableBoolean viewModelIsChargerSelectable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsInEditMode = false;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelTimePickerEvents = null;
        int saveEnabledVisibility = 0;
        oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType OABaseListButtonTrailingItemTypeClickableViewModelIsChargerSelectableArrowOABaseListButtonTrailingItemTypeClickableViewModelIsChargerSelectableNoneViewModelIsChargerSelectable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisclaimerVisible = false;
        int disclaimerVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        int loadingVisibility = 0;
        float viewModelMaxChargeLimitGet = 0.0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaveEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChargerSelectable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTormeVikToggleChecked = false;


        // 0x3fff covers the twelve field bits, 0x1000 and 0x2000. If none of them is set, no
        // values are computed.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block's mask is its field bit plus 0x1000 plus 0x2000. The block therefore runs
            // when that observable changed, when the model was replaced, or on a full rebind.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTormeVikToggleChecked
                        viewModelIsTormeVikToggleChecked = viewModel.isTormeVikToggleChecked();
                    }
                    // Registers this binding on the current observable at slot 0, so that later
                    // changes reach onPrimaryToggleChanged. This runs even with a null model,
                    // which keeps the slot in line with the current model.
                    updateRegistration(0, viewModelIsTormeVikToggleChecked);


                    if (viewModelIsTormeVikToggleChecked != null) {
                        // read viewModel.isTormeVikToggleChecked.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsTormeVikToggleChecked = viewModelIsTormeVikToggleChecked.get();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsTormeVikToggleChecked) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // 8 is View.GONE and 0 is View.VISIBLE. A checked toggle therefore hides
                    // mboundView11, which is the opposite of the disclaimer, loading and
                    // save-enabled blocks.
                    tormeVikToggleVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsTormeVikToggleChecked) ? (8) : (0));
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex = viewModel.getSelectedIndex();
                    }
                    updateRegistration(1, viewModelSelectedIndex);


                    if (viewModelSelectedIndex != null) {
                        // read viewModel.selectedIndex.get()
                        viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                    }
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDisclaimerVisible
                        viewModelIsDisclaimerVisible = viewModel.isDisclaimerVisible();
                    }
                    // Unlike the ObservableBoolean fields, this one holds a Boolean that may be
                    // null. It is unboxed through safeUnbox below.
                    updateRegistration(2, viewModelIsDisclaimerVisible);


                    // read viewModel.isDisclaimerVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisclaimerVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisclaimerVisible != null ? viewModelIsDisclaimerVisible.get() : null);

                if((dirtyFlags & 0x3004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisclaimerVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // safeUnbox maps a null Boolean to false. A null observable or an unset value
                // therefore gives View.GONE for mboundView4.
                disclaimerVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisclaimerVisible) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.minChargeLimit
                        viewModelMinChargeLimit = viewModel.getMinChargeLimit();
                    }
                    updateRegistration(3, viewModelMinChargeLimit);


                    // If the model or the observable is null, the step stays 0.0f and is still
                    // passed to setSeekStep.
                    if (viewModelMinChargeLimit != null) {
                        // read viewModel.minChargeLimit.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMinChargeLimit = viewModelMinChargeLimit.get();
                    }
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    updateRegistration(4, viewModelStatusText);


                    // A null observable or a null value passes null to setTimeText.
                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(5, viewModelIsLoading);


                    // read viewModel.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);

                if((dirtyFlags & 0x3020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // A null or unset isLoading gives false, which hides headerText.
                loadingVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(6, viewModelSubtitle);


                    // The subtitle string may be null and is passed to setEndText as it is.
                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInEditMode
                        viewModelIsInEditMode = viewModel.isInEditMode();
                    }
                    updateRegistration(7, viewModelIsInEditMode);


                    if (viewModelIsInEditMode != null) {
                        // read viewModel.isInEditMode.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsInEditMode = viewModelIsInEditMode.get();
                    }
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.maxChargeLimit
                        viewModelMaxChargeLimit = viewModel.getMaxChargeLimit();
                    }
                    updateRegistration(8, viewModelMaxChargeLimit);


                    if (viewModelMaxChargeLimit != null) {
                        // read viewModel.maxChargeLimit.get()
                        viewModelMaxChargeLimitGet = viewModelMaxChargeLimit.get();
                    }
            }

            // These three values are plain getters with no registration. They are read again only
            // when the model is replaced or on a full rebind, so changing them inside the model
            // has no effect on the views by itself.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleComponent
                        viewModelScaleComponent = viewModel.getScaleComponent();
                        // read viewModel.scaleEvents
                        viewModelScaleEvents = viewModel.getScaleEvents();
                        // read viewModel.timePickerEvents
                        viewModelTimePickerEvents = viewModel.getTimePickerEvents();
                    }
            }

            if ((dirtyFlags & 0x3200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chargeLimit
                        viewModelChargeLimit = viewModel.getChargeLimit();
                    }
                    updateRegistration(9, viewModelChargeLimit);


                    if (viewModelChargeLimit != null) {
                        // read viewModel.chargeLimit.get()
                        viewModelChargeLimitGet = viewModelChargeLimit.get();
                    }
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSaveEnabled
                        viewModelIsSaveEnabled = viewModel.isSaveEnabled();
                    }
                    updateRegistration(10, viewModelIsSaveEnabled);


                    if (viewModelIsSaveEnabled != null) {
                        // read viewModel.isSaveEnabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaveEnabled = viewModelIsSaveEnabled.get();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaveEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // When isSaveEnabled is false or null, mboundView3 becomes View.GONE.
                saveEnabledVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaveEnabled) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChargerSelectable
                        viewModelIsChargerSelectable = viewModel.isChargerSelectable();
                    }
                    updateRegistration(11, viewModelIsChargerSelectable);


                    if (viewModelIsChargerSelectable != null) {
                        // read viewModel.isChargerSelectable.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsChargerSelectable = viewModelIsChargerSelectable.get();
                    }
                if((dirtyFlags & 0x3800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsChargerSelectable) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // A selectable charger gives the ARROW trailing item; otherwise, including a null
                // model, it gives NONE.
                OABaseListButtonTrailingItemTypeClickableViewModelIsChargerSelectableArrowOABaseListButtonTrailingItemTypeClickableViewModelIsChargerSelectableNoneViewModelIsChargerSelectable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChargerSelectable) ? (oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType.ARROW) : (oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType.NONE));
            }
        }

        int calmelioTormeVikOnCannotChangeChargerDisclaimer = 0;
        int calmelioErrorNoChargerAvailableForTormeVik = 0;
        int calmelioTormeVik = 0;
        int calmelioFinishChargingAt = 0;
        int calmelioHowDoesTormeVikWork = 0;
        int calmelioTormeVikDescription = 0;
        int calmelioCharger = 0;
        int calmelioTargetStateOfCharge = 0;

        // The fixed string resource ids are loaded only on a full rebind. Otherwise they stay 0
        // and go unused, because the block that applies them has the same guard.
        if((dirtyFlags & 0x2000L) != 0) {

                calmelioTormeVikOnCannotChangeChargerDisclaimer = StringResourceIds.calmelio_smart_charging_on_cannot_change_charger_disclaimer;
                calmelioErrorNoChargerAvailableForTormeVik = StringResourceIds.calmelio_error_no_charger_available_for_smart_charging;
                calmelioTormeVik = StringResourceIds.calmelio_smart_charging;
                calmelioFinishChargingAt = StringResourceIds.calmelio_finish_charging_at;
                calmelioHowDoesTormeVikWork = StringResourceIds.calmelio_how_does_smart_charging_work;
                calmelioTormeVikDescription = StringResourceIds.calmelio_smart_charging_description;
                calmelioCharger = StringResourceIds.calmelio_charger;
                calmelioTargetStateOfCharge = StringResourceIds.calmelio_target_state_of_charge;
        }

        int generalSave = 0;

        // The mask matches the bindTextResources call below, so the save label id is loaded on
        // every edit-mode change. It is never passed as 0 while that call runs.
        if((dirtyFlags & 0x3080L) != 0) {

                generalSave = StringResourceIds.general_save;
        }

        // This block runs only on a full rebind. Texts, listeners and static settings are attached
        // once for each invalidateAll, not on field changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextBindingAdapters.setTextViewText(this.headerText, calmelioTormeVikOnCannotChangeChargerDisclaimer);
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.firstListButton, calmelioCharger);

            this.firstListButton.setOnClickListener(mCallback36);

            // The text is passed as a boxed resource id. Date display is turned off, so the button
            // shows only the time from statusText.
            this.dateTimePickerButton.setText(Integer.valueOf(calmelioFinishChargingAt));
            this.dateTimePickerButton.setShowDateCTA(false);

            this.descriptionText.setOnClickListener(mCallback37);
            TextBindingAdapters.setTextViewText(this.descriptionText, calmelioHowDoesTormeVikWork);
            TextBindingAdapters.setTextViewText(this.mboundView1, calmelioTormeVikDescription);
            TextBindingAdapters.setTextViewText(this.mboundView12, calmelioErrorNoChargerAvailableForTormeVik);
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);

            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.secondListButton, calmelioTormeVik);
            // mCallback33 is given as the switch listener, with null as the second argument.
            oneapp.design.widgets.extensions.ListButtonBindings.setSwitchListeners(this.secondListButton, mCallback33, null);
            this.scaleComponent.setScaleThumbDescriptionVerticalOffset(oneapp.design.widgets.seekbar.OABaseScaleComponent.ThumbDescriptionLocation.ABOVE);
            TextBindingAdapters.setTextViewText(this.footerText, calmelioTargetStateOfCharge);
        }
        // Each view update uses the same mask as the block that computed its value. A value left
        // at its default is written only when that block also ran, for example on a full rebind
        // with a null model.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.headerText.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Clickability and the trailing arrow change together, both from the same
            // isChargerSelectable value.
            this.firstListButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsChargerSelectable);
            ButtonBindings.bindTrailingItemType(this.firstListButton, OABaseListButtonTrailingItemTypeClickableViewModelIsChargerSelectableArrowOABaseListButtonTrailingItemTypeClickableViewModelIsChargerSelectableNoneViewModelIsChargerSelectable);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.firstListButton.setEndText(viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The callbacks and the formatter come from the 0x3000 block. They are replaced, or
            // cleared with a null model, only when the model changes or on a full rebind.
            this.dateTimePickerButton.setCallback(viewModelTimePickerEvents);
            this.scaleComponent.setCallback(viewModelScaleEvents);
            this.scaleComponent.setThumbValueFormatter(viewModelScaleComponent);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.dateTimePickerButton.setTimeText(viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The same toggle value hides the container and also controls whether the switch of
            // secondListButton is enabled.
            this.mboundView11.setVisibility(tormeVikToggleVisibility);
            oneapp.design.widgets.extensions.ListButtonBindings.bindSwitchEnabled(this.secondListButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsTormeVikToggleChecked);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // The same isSaveEnabled value shows mboundView3 and sets the checked state of the
            // switch.
            this.mboundView3.setVisibility(saveEnabledVisibility);
            this.secondListButton.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaveEnabled);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.mboundView4.setVisibility(disclaimerVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Passes the save label id, mCallback39 and the edit-mode flag to the button
            // container. A null model gives false for that flag.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, generalSave, null, 1, mCallback39, null, androidxDatabindingViewDataBindingSafeUnboxViewModelIsInEditMode, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.scaleComponent.setMaxValue(viewModelChargeLimitGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.scaleComponent.setMinValue(viewModelMaxChargeLimitGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.scaleComponent.setSeekStep(androidxDatabindingViewDataBindingSafeUnboxViewModelMinChargeLimit);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // An int index from selectedIndex becomes the seek value of the scale component.
            this.scaleComponent.setSeekValue(viewModelSelectedIndexGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        oneapp.app.ui.privorio.tormevik.ITormeVikVM viewModel = mViewModel;



        // mViewModel is read when the event fires, not when it was bound. A switch change with no
        // model is dropped. sourceId is not checked, because 1 is the only checked-change id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTormeVikToggle(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Cases 2, 3 and 4 match mCallback36, mCallback37 and mCallback39. Any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                oneapp.app.ui.privorio.tormevik.ITormeVikVM viewModel = mViewModel;



                // Each case reads mViewModel when the click happens, and skips the call if the
                // model is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNavigateBack();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                oneapp.app.ui.privorio.tormevik.ITormeVikVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDialogDismissed();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                oneapp.app.ui.privorio.tormevik.ITormeVikVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The save button in the button container leads here through listener id 4.
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
}
