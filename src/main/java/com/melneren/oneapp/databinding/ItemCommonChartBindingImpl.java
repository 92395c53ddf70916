/*
 * Binds one bar-chart card layout to a BarChartViewModel. The layout is a frame holding a chart,
 * two image buttons and a text view. Each observable the model exposes is registered under a local
 * field id from 0 to 9. When one changes, onFieldChange sets its bit in mDirtyFlags and a rebind
 * is scheduled. executeBindings later takes and clears those bits, re-reads only the affected
 * observables and pushes the values into the views through the BarChartBindings, ViewBindings2 and
 * TextBindingAdapters helpers. Button and bar-selection events return through onClick and
 * onItemClick, which act on the current model only when one is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.BarChartBindings;
import app.binding2.ViewBindings2;

import callback.ClickHandler;
import callback.ClickListener;

import app.resources.BR2;

import app.binding4.TextBindingAdapters;

public class ItemCommonChartBindingImpl extends ItemCommonChartBinding implements ClickHandler.ClickCallback, ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both this and sIncludes are null, so mapBindings gets no included-layout or id-only view
     * tables for this layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Click listener for primaryImageButton; it is bound only when the full-rebind bit 0x800 is
     * set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Handed to the chart through bindBarSelectedListener; its events end in onItemClick.
     */
    @Nullable
    private final oneapp.design.widgets.charts.bar.OnRefreshListener2 mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings collects five views into an array whose indices the private constructor casts: 0
     * frame, 1 text view, 2 secondary button, 3 primary button, 4 chart.
     */
    public ItemCommonChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommonChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 matches the ten slot ids, 0 to 9, used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (oneapp.design.widgets.charts.bar.OABarChart) bindings[4]
            , (oneapp.design.widgets.button.OAImageButton) bindings[3]
            , (oneapp.design.widgets.button.OAImageButton) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        // Clears the tags mapBindings used to find each view.
        this.barChart.setTag(null);
        this.primaryImageButton.setTag(null);
        this.secondaryImageButton.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Id 1 matches the onClick case that calls shiftPeriod(true).
        mCallback2 = new ClickHandler(this, 1);
        // Leaves only the full-rebind bit set, so the first pass binds every view, including the
        // fixed listeners.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x800 alone. Every write mask in executeBindings contains
     * 0x800, so one pass refreshes every view. The lock keeps this write from racing the bit
     * updates in the change handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR2.chartViewModel and returns false for any other id, so callers can tell
     * whether this layout declares the variable. A value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.chartViewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x400, which every mask built on 0xc00 contains. The next pass therefore fetches
     * each observable from the new model and moves the registrations onto it. A null model is
     * allowed; the views then get false, 0 or null.
     */
    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR2.chartViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration. Each case only marks a dirty bit, and
     * returning true asks for a rebind; an unknown slot returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagOne((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFlagTwo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFlagFour((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSeriesList((androidx.databinding.ObservableField<java.util.List<chart.bar.model.BarLimitLine>>) object, fieldId);
            case 5 :
                return onChangeEntryList((androidx.databinding.ObservableField<java.util.List<chart.bar.model.BarDataSeries>>) object, fieldId);
            case 6 :
                return onChangeFlagSeven((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeFlagEight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangePeriodType((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.chart.ChartPeriodType>) object, fieldId);
            case 9 :
                return onChangePeriodState((androidx.databinding.ObservableField<chart.bar.model.BarLabelConfig>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR2._all), which is what set() on an ObservableBoolean or
     * ObservableField reports, marks the bit; other property ids return false. The handlers for
     * slots 1 to 9 follow the same pattern, each with its own bit.
     */
    private boolean onChangeFlagOne(androidx.databinding.ObservableBoolean FlagOne, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagTwo(androidx.databinding.ObservableBoolean FlagTwo, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagFour(androidx.databinding.ObservableBoolean FlagFour, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesList(androidx.databinding.ObservableField<java.util.List<chart.bar.model.BarLimitLine>> SeriesList, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntryList(androidx.databinding.ObservableField<java.util.List<chart.bar.model.BarDataSeries>> EntryList, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagSeven(androidx.databinding.ObservableField<java.lang.Integer> FlagSeven, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagEight(androidx.databinding.ObservableField<java.lang.Integer> FlagEight, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is read only through mask 0xd20, together with the data-set bit, because
     * bindChartData takes both values.
     */
    private boolean onChangePeriodType(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.chart.ChartPeriodType> PeriodType, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePeriodState(androidx.databinding.ObservableField<chart.bar.model.BarLabelConfig> PeriodState, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the pending bits and clears them under the lock, so a change that arrives while views
     * are being written sets new bits for another pass and is not lost. A read phase then fetches
     * each observable whose bit, model bit or full-rebind bit is set and re-registers it. A write
     * phase updates the views under the same masks. Locals keep false, 0 or null when the model or
     * an observable is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.util.List<chart.bar.model.BarLimitLine> viewModelSeriesListGet = null;
        com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel viewModel = mViewModel;
        boolean viewModelFlagOneGet = false;
        int viewModelFlagEightGet = 0;
        java.util.List<chart.bar.model.BarDataSeries> viewModelEntryListGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.chart.ChartPeriodType> viewModelPeriodType = null;
        boolean flagTwoGet = false;
        oneapp.domain.dto.chart.ChartPeriodType viewModelPeriodTypeGet = null;
        boolean flagFourGet = false;
        int flagFourVisibility = 0;
        int flagSevenGet = 0;
        chart.bar.model.BarLabelConfig viewModelPeriodStateGet = null;

        // 0xfff spans bits 0 to 11, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1: a full rebind, a new model or an isLoading change. For
            // example, after setViewModel alone dirtyFlags is 0x400, and 0x400 & 0xc01 is not
            // zero, so this block runs.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelFlagOne = null;
                    if (viewModel != null) {
                        viewModelFlagOne = viewModel.isLoading();
                    }
                    // Slot 0 routes later changes of this observable to onChangeFlagOne. Passing
                    // null when there is no model drops the earlier registration, so an old
                    // model's observable stops triggering rebinds.
                    updateRegistration(0, viewModelFlagOne);
                    if (viewModelFlagOne != null) {
                        viewModelFlagOneGet = viewModelFlagOne.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelFlagTwo = null;
                    if (viewModel != null) {
                        viewModelFlagTwo = viewModel.isRefreshing();
                    }
                    updateRegistration(1, viewModelFlagTwo);
                    if (viewModelFlagTwo != null) {
                        flagTwoGet = viewModelFlagTwo.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelFlagFour = null;
                    if (viewModel != null) {
                        viewModelFlagFour = viewModel.isLegendVisible();
                    }
                    updateRegistration(2, viewModelFlagFour);
                    if (viewModelFlagFour != null) {
                        flagFourGet = viewModelFlagFour.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(flagFourGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // flagFour ? View.GONE : View.VISIBLE
                    flagFourVisibility = flagFourGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelUnitLabel = null;
                    if (viewModel != null) {
                        viewModelUnitLabel = viewModel.getUnitLabel();
                    }
                    updateRegistration(3, viewModelUnitLabel);
                    if (viewModelUnitLabel != null) {
                        viewModelTitle = viewModelUnitLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.databinding.ObservableField<java.util.List<chart.bar.model.BarLimitLine>> viewModelSeriesList = null;
                    if (viewModel != null) {
                        viewModelSeriesList = viewModel.getLegendItems();
                    }
                    updateRegistration(4, viewModelSeriesList);
                    if (viewModelSeriesList != null) {
                        viewModelSeriesListGet = viewModelSeriesList.get();
                    }
            }
            // dataSets and periodType are read together because bindChartData needs both. Mask
            // 0xd20 (0x800 | 0x400 | 0x100 | 0x20) fires when either one changes, so a period
            // change redraws the chart with the current list, and a list change uses the current
            // period.
            if ((dirtyFlags & 0xd20L) != 0) {
                    androidx.databinding.ObservableField<java.util.List<chart.bar.model.BarDataSeries>> viewModelEntryList = null;
                    if (viewModel != null) {
                        viewModelEntryList = viewModel.getDataSets();
                        viewModelPeriodType = viewModel.getPeriodType();
                    }
                    updateRegistration(5, viewModelEntryList);
                    updateRegistration(8, viewModelPeriodType);


                if (viewModelEntryList != null) {
                    viewModelEntryListGet = viewModelEntryList.get();
                }
                if (viewModelPeriodType != null) {
                    viewModelPeriodTypeGet = viewModelPeriodType.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelFlagSeven = null;
                    if (viewModel != null) {
                        viewModelFlagSeven = viewModel.getLabelColor();
                    }
                    updateRegistration(6, viewModelFlagSeven);
                    // safeUnbox turns a missing Integer into 0, so a null labelColor field or
                    // value reaches bindNoDataText as 0.
                    flagSevenGet = ViewDataBinding.safeUnbox(viewModelFlagSeven != null ? viewModelFlagSeven.get() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelFlagEight = null;
                    if (viewModel != null) {
                        viewModelFlagEight = viewModel.getSelectedIndex();
                    }
                    updateRegistration(7, viewModelFlagEight);
                    // Same unboxing rule: a missing selectedIndex becomes 0 for the text view.
                    viewModelFlagEightGet = ViewDataBinding.safeUnbox(viewModelFlagEight != null ? viewModelFlagEight.get() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableField<chart.bar.model.BarLabelConfig> viewModelPeriodState = null;
                    if (viewModel != null) {
                        viewModelPeriodState = viewModel.getChartData();
                    }
                    updateRegistration(9, viewModelPeriodState);
                    if (viewModelPeriodState != null) {
                        viewModelPeriodStateGet = viewModelPeriodState.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is written only in the pass that
        // re-read its value.
        if ((dirtyFlags & 0xc10L) != 0) {

                BarChartBindings.bindChartLimitLines(this.barChart, viewModelSeriesListGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                BarChartBindings.bindDescription(this.barChart, viewModelTitle);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                BarChartBindings.bindNoDataText(this.barChart, flagSevenGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

                BarChartBindings.bindLabelConfig(this.barChart, viewModelPeriodStateGet);
        }
        // 0xc00 holds no observable bit. The touch listener receives the model object itself, so
        // it is rebound only for a new model or a full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {

                BarChartBindings.bindTouchListener(this.barChart, viewModel);
        }
        // Only invalidateAll sets 0x800, so these fixed listeners and the y-label setting are
        // applied on the first pass and on later full invalidations, but not after a plain
        // setViewModel.
        if ((dirtyFlags & 0x800L) != 0) {

                BarChartBindings.bindBarSelectedListener(this.barChart, mCallback3);
                BarChartBindings.bindYLabelVisibility(this.barChart, 0);
                ViewBindings2.bindThrottledClick(this.primaryImageButton, mCallback1);
                ViewBindings2.bindThrottledClick(this.secondaryImageButton, mCallback2);
        }
        if ((dirtyFlags & 0xd20L) != 0) {

                BarChartBindings.bindChartData(this.barChart, viewModelPeriodTypeGet, viewModelEntryListGet);
        }
        // isRefreshing decides whether the primary button is enabled.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.primaryImageButton.setEnabled(flagTwoGet);
        }
        // Both buttons share one visibility: GONE while isLegendVisible is true, VISIBLE otherwise
        // or when there is no value.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.primaryImageButton.setVisibility(flagFourVisibility);
            this.secondaryImageButton.setVisibility(flagFourVisibility);
        }
        // isLoading decides whether the secondary button is enabled.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.secondaryImageButton.setEnabled(viewModelFlagOneGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                TextBindingAdapters.setTextViewText(this.textView, viewModelFlagEightGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a click while no model is set does nothing. An id
        // that matches neither case leaves the switch with no effect.
        switch(sourceId) {
            case 2: {
                com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.shiftPeriod(false);
                }
                break;
            }
            case 1: {
                com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.shiftPeriod(true);
                }
                break;
            }
        }
    }
    /**
     * The sourceId is not read: every bar-selection event reloads the current model, and nothing
     * happens while no model is set.
     */
    @Override
    public final void onItemClick(int sourceId) {
        com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel.isLegendVisible
        flag 3 (0x8L): viewModel.unitLabel
        flag 4 (0x10L): viewModel.legendItems
        flag 5 (0x20L): viewModel.dataSets
        flag 6 (0x40L): viewModel.labelColor
        flag 7 (0x80L): viewModel.selectedIndex
        flag 8 (0x100L): viewModel.periodType
        flag 9 (0x200L): viewModel.chartData
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): isLegendVisible false
        flag 13 (0x2000L): isLegendVisible true
    flag mapping end*/
}
