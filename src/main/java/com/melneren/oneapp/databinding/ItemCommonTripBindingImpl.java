/*
 * Binds a TripItemViewState to the trip card views and keeps them in step with the state's nine
 * observables. setViewModel and each observable change only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits and reads only the state values whose own
 * bit, or a whole-state bit, is set: 0x200 means the state was replaced and 0x400 means a full
 * refresh. It then writes those values into the matching views. Each observable is registered
 * under a local field id from 0 to 8, which tells onFieldChange which bit to set. Taps on the card
 * and the thumbnail go through two ClickHandler callbacks into onClick, which forwards them to the
 * current state.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.staticmap.StaticMapState;

import app.resources.BR2;
import app.resources.ViewIds;

import app.binding2.StaticMapBindings;
import app.binding2.TextViewBindings;
import app.binding2.ViewBindings2;
import app.binding2.ImageViewBindings;

import app.units.UnitValueFormatter;

import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripItemViewState;

import callback.ClickHandler;

import jalnonia.Score;

public class ItemCommonTripBindingImpl extends ItemCommonTripBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the view that is located by its id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The map container goes into slot 10, the last of the 11 slots that mapBindings fills,
        // and the constructor casts it to the RelativeLayout mapContainer.
        sViewsWithIds.put(ViewIds.mapview_relative, 10);
    }
    /**
     * Image view from slot 8 that has no public field in the base class. Its visibility follows
     * categoryVisible and its drawable follows iconResId.
     */
    @NonNull
    private final oneapp.design.widgets.image.OAImageView mboundView8;
    /**
     * Listener with source id 1, attached to thumbnailImage. onClick routes it to
     * setupSettingsClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener with source id 2, attached to cardTapArea. onClick routes it to the state's
     * onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Finds the layout's views under root and collects them into an 11-slot array (indices 0 to
     * 10), which it hands to the private constructor.
     */
    public ItemCommonTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the number of local observable ids and matches cases 0 to 8 of onFieldChange. The
     * array index given to each view decides which field it becomes; for example, slot 3 becomes
     * titleText and slot 1 becomes subtitleText.
     */
    private ItemCommonTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (oneapp.design.widgets.card.OACardView) bindings[0]
            , (android.view.View) bindings[7]
            , (oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (oneapp.design.widgets.image.OAImageView) bindings[5]
            , (android.widget.Space) bindings[4]
            , (oneapp.design.widgets.maps.OAStaticMapView) bindings[6]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            );
        // Each mapped view's tag is cleared once it has been found, and setRootTag below marks the
        // root as belonging to this binding.
        this.cardView.setTag(null);
        this.cardTapArea.setTag(null);
        this.statisticsGrid.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView8 = (oneapp.design.widgets.image.OAImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.thumbnailImage.setTag(null);
        this.spacer.setTag(null);
        this.mapView.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Both handlers point back at this object. The number passed in is the sourceId that
        // onClick switches on.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x400. Every mask in
        // executeBindings contains 0x400, so the first pass writes every view and also attaches
        // the click listeners, which are bound only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so any pending per-field bits are dropped.
                // Nothing is lost, because 0x400 alone makes every block re-read its value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. There are no included bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((TripItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The state is stored before bit 0x200 is set, so the pass that follows reads the new object.
     * Because 0x200 is part of every value mask, all nine observables are re-read and
     * re-registered against the new state. notifyPropertyChanged tells observers of this binding
     * that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable TripItemViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBoundField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBoundField1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBoundField2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBoundField3Changed((androidx.databinding.ObservableField<StaticMapState>) object, fieldId);
            case 4 :
                return onBoundField4Changed((androidx.databinding.ObservableField<oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid.GridData<?>>) object, fieldId);
            case 5 :
                return onBoundField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onBoundField6Changed((androidx.databinding.ObservableField<Score>) object, fieldId);
            case 7 :
                return onBoundField7Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onBoundField8Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR2._all) sets bit 0x1. A change reported under any other
     * property id returns false, so no rebind follows. The eight handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onBoundField0Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares the drive-score block with location (0x40), so either change re-reads both
     * values.
     */
    private boolean onBoundField1Changed(androidx.databinding.ObservableBoolean ViewModelShowSettings, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 controls the shared visibility of thumbnailImage and spacer.
     */
    private boolean onBoundField2Changed(androidx.databinding.ObservableBoolean ViewModelSettingsEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the value handed to the static map view.
     */
    private boolean onBoundField3Changed(androidx.databinding.ObservableField<StaticMapState> ViewModelState, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the data for the statistics grid.
     */
    private boolean onBoundField4Changed(androidx.databinding.ObservableField<oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid.GridData<?>> ViewModelStatisticsGrid, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoundField5Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to the same block as showSettings (0x2), so the score binding is re-run
     * with fresh values of both.
     */
    private boolean onBoundField6Changed(androidx.databinding.ObservableField<Score> ViewModelLocation, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only the drawable of mboundView8.
     */
    private boolean onBoundField7Changed(androidx.databinding.ObservableInt ViewModelIconResId, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes only the visibility of mboundView8.
     */
    private boolean onBoundField8Changed(androidx.databinding.ObservableBoolean ViewModelCategoryVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the state or an observable is null: 0 for the icon id, false for the
        // booleans (which become GONE), and null for the values passed to the views.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIconResId = 0;
        com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripItemViewState viewModel = mViewModel;
        java.lang.String viewModelTitleTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleText = null;
        androidx.databinding.ObservableField<StaticMapState> viewModelState = null;
        Score viewModelLocationAndroidxDatabindingViewDataBindingSafeUnboxViewModelLocation = null;
        boolean viewModelSettingsEnabled = false;
        androidx.databinding.ObservableBoolean viewModelCategoryVisible = null;
        androidx.databinding.ObservableField<Score> viewModelLocation = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCategoryVisible = false;
        UnitValueFormatter viewModelNumberFormatter = null;
        androidx.databinding.ObservableInt viewModelIconResId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        androidx.databinding.ObservableField<oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid.GridData<?>> viewModelStatisticsGrid = null;
        boolean viewModelShowSettings = false;
        StaticMapState viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxViewModelState = null;
        int viewModelCategoryVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSettingsEnabled1 = null;
        androidx.databinding.ObservableBoolean viewModelShowSettings2 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSettingsEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid.GridData<?> viewModelStatisticsGridAndroidxDatabindingViewDataBindingSafeUnboxViewModelStatisticsGrid = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleText = null;

        // 0x7ff covers bits 0x1 through 0x400. With none of them set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Runs on subtitleText's bit 0x1, a new state, or a full pass.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    // Ties id 0 to the observable the current state returns, or to null when there
                    // is no state, so later changes reach onBoundField0Changed.
                    updateRegistration(0, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read ViewModel.subtitleText.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleText = viewModelSubtitleText.get();
                    }
            }
            // showSettings, numberFormatter and location are read together because a single call
            // uses all three. numberFormatter is not observable, so it is refreshed only with a
            // new state, a full pass, or a change to showSettings or location.
            if ((dirtyFlags & 0x642L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showSettings
                        viewModelShowSettings2 = viewModel.getShowSettings();
                        // read ViewModel.numberFormatter
                        viewModelNumberFormatter = viewModel.getNumberFormatter();
                        // read ViewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    // Both observables are registered each time this block runs, even when only
                    // one of them changed.
                    updateRegistration(1, viewModelShowSettings2);
                    updateRegistration(6, viewModelLocation);


                    if (viewModelShowSettings2 != null) {
                        // read ViewModel.showSettings.get()
                        viewModelShowSettings = viewModelShowSettings2.get();
                    }
                    if (viewModelLocation != null) {
                        // read ViewModel.location.get()
                        viewModelLocationAndroidxDatabindingViewDataBindingSafeUnboxViewModelLocation = viewModelLocation.get();
                    }
            }
            // Runs on settingsEnabled's bit 0x4, a new state, or a full pass.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.settingsEnabled
                        viewModelSettingsEnabled1 = viewModel.getSettingsEnabled();
                    }
                    updateRegistration(2, viewModelSettingsEnabled1);


                    if (viewModelSettingsEnabled1 != null) {
                        // read ViewModel.settingsEnabled.get()
                        viewModelSettingsEnabled = viewModelSettingsEnabled1.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelSettingsEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // true gives VISIBLE and false gives GONE, so with a null state or observable
                    // the two views are hidden and take no layout space.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSettingsEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelSettingsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The map state stays null when the state or its observable is missing, and that null
            // is still passed on below.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(3, viewModelState);


                    if (viewModelState != null) {
                        // read ViewModel.state.get()
                        viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxViewModelState = viewModelState.get();
                    }
            }
            // Reads the grid data under bit 0x10.
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.statisticsGrid
                        viewModelStatisticsGrid = viewModel.getStatisticsGrid();
                    }
                    updateRegistration(4, viewModelStatisticsGrid);


                    if (viewModelStatisticsGrid != null) {
                        // read ViewModel.statisticsGrid.get()
                        viewModelStatisticsGridAndroidxDatabindingViewDataBindingSafeUnboxViewModelStatisticsGrid = viewModelStatisticsGrid.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateRegistration(5, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read ViewModel.titleText.get()
                        viewModelTitleTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitleText = viewModelTitleText.get();
                    }
            }
            // The icon id stays 0 when the state or the observable is missing.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.iconResId
                        viewModelIconResId = viewModel.getIconResId();
                    }
                    updateRegistration(7, viewModelIconResId);


                    if (viewModelIconResId != null) {
                        // read ViewModel.iconResId.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIconResId = viewModelIconResId.get();
                    }
            }
            // Runs on categoryVisible's bit 0x100, a new state, or a full pass.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.categoryVisible
                        viewModelCategoryVisible = viewModel.getCategoryVisible();
                    }
                    updateRegistration(8, viewModelCategoryVisible);


                    if (viewModelCategoryVisible != null) {
                        // read ViewModel.categoryVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCategoryVisible = viewModelCategoryVisible.get();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCategoryVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // The same true-to-VISIBLE, false-to-GONE rule, applied to mboundView8.
                    viewModelCategoryVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCategoryVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full pass. They read mViewModel at tap time, so
        // replacing the state does not require attaching them again.
        if ((dirtyFlags & 0x400L) != 0) {

            ViewBindings2.bindThrottledClick(this.cardTapArea, mCallback2);

            ViewBindings2.bindThrottledClick(this.thumbnailImage, mCallback1);
        }
        // setData receives null whenever the state or its grid observable is null.
        if ((dirtyFlags & 0x610L) != 0) {

            this.statisticsGrid.setData(viewModelStatisticsGridAndroidxDatabindingViewDataBindingSafeUnboxViewModelStatisticsGrid);
        }
        if ((dirtyFlags & 0x642L) != 0) {

            // Passes the location score, the formatter and the showSettings flag in one call. They
            // come through as null, null and false when the state is missing.
            TextViewBindings.bindDriveScore(this.titleText, viewModelLocationAndroidxDatabindingViewDataBindingSafeUnboxViewModelLocation, viewModelNumberFormatter, viewModelShowSettings);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitleText);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Visibility and drawable use separate masks, so a categoryVisible change leaves the
            // drawable untouched and an iconResId change leaves the visibility untouched.
            this.mboundView8.setVisibility(viewModelCategoryVisibleAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // When the state or the observable is null, the icon id passed here is 0.
            ImageViewBindings.bindSrcCompat(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelIconResId);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // thumbnailImage and spacer share one computed value, so they always show and hide
            // together.
            this.thumbnailImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSettingsEnabledAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.spacer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSettingsEnabledAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Also runs with a null map state when the state is missing.
            StaticMapBindings.bindStaticMapState(this.mapView, viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxViewModelState);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleText);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {


        switch(sourceId) {
            // Source id 2 is mCallback2, the listener on cardTapArea.
            case 2: {
                // localize variables for thread safety
                com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripItemViewState viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick();
                }
                break;
            }
            // Source id 1 is mCallback1, the listener on thumbnailImage.
            case 1: {
                // localize variables for thread safety
                com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripItemViewState viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setupSettingsClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x400
     * before any pass. Every read and write of this field is done while holding this object's
     * lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flag bits
        0x1L: viewModel.subtitleText
        0x2L: viewModel.showSettings
        0x4L: viewModel.settingsEnabled
        0x8L: viewModel.state
        0x10L: viewModel.statisticsGrid
        0x20L: viewModel.titleText
        0x40L: viewModel.location
        0x80L: viewModel.iconResId
        0x100L: viewModel.categoryVisible
        0x200L: viewModel
        0x400L: all bindings
        0x800L: viewModel.categoryVisible is false
        0x1000L: viewModel.categoryVisible is true
        0x2000L: viewModel.settingsEnabled is false
        0x4000L: viewModel.settingsEnabled is true
    */
}
