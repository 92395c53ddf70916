/*
 * Binds a ScoreCardViewModel to a single recycler pager that is also the layout root. Five model
 * observables are registered under slots 0 to 4, and a change marks its bit in mDirtyFlags.
 * executeBindings later re-reads the affected observables and passes the values to
 * RecyclerPagerBindings: an Integer for smooth scrolling, a page listener, an adapter, and two
 * floats. Bit 0x20 marks a new model and bit 0x40 a full rebind, and every read and write mask
 * includes both.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.RecyclerPagerBindings;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ScoreCardViewModel;

import app.resources.BR2;

public class ItemCommonChartsCarouselBindingImpl extends ItemCommonChartsCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCommonChartsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view; index 0 is the root pager itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCommonChartsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (oneapp.design.widgets.recyclerpager.OAIndicatingRecyclerPager) bindings[0]
            );
        this.pager.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x40, so the first pass binds all four pager properties.
        invalidateAll();
    }

    /**
     * 0x40 is in every mask (0x61, 0x64, 0x6a, 0x70), so one pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Only BR2.viewModel is accepted; any other id returns false, and a value of the wrong type
     * makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((ScoreCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is in every mask, so each observable is fetched again from the new model and
     * re-registered. A null model yields null values and 0f.
     */
    @Override
    public void setViewModel(@Nullable ScoreCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /**
     * Each case casts to the observable type registered under that slot. It returns true, which
     * schedules a rebind, only for a whole-object change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePosition((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeScale((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeIndicator((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.recyclerpager.PagerListener>) object, fieldId);
            case 3 :
                return onChangeOffset((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeItems((androidx.databinding.ObservableField<app.result.RefreshableAdapter<app.charts.ChartItemWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosition(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> Position, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScale(androidx.databinding.ObservableFloat Scale, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicator(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.recyclerpager.PagerListener> Indicator, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffset(androidx.databinding.ObservableFloat Offset, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableField<app.result.RefreshableAdapter<app.charts.ChartItemWrapper>> Items, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, reads and re-registers the observables the
     * bits select, then writes to the pager under the same masks. With a null model or observable,
     * the position, listener and adapter stay null and both floats stay 0f.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelScaleGet = 0f;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> viewModelPosition = null;
        oneapp.design.widgets.recyclerpager.PagerListener viewModelIndicatorGet = null;
        app.result.RefreshableAdapter<app.charts.ChartItemWrapper> viewModelItemsGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.recyclerpager.PagerListener> viewModelIndicator = null;
        androidx.databinding.ObservableField<app.result.RefreshableAdapter<app.charts.ChartItemWrapper>> viewModelItems = null;
        java.lang.Integer viewModelPositionGet = null;
        float viewModelOffsetGet = 0f;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ScoreCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableFloat viewModelScale = null;
        androidx.databinding.ObservableFloat viewModelOffset = null;

        // 0x7f spans bits 0 to 6, every flag this binding uses.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1: a full rebind, a new model or a subtitle change. The
            // Integer read here may be null when it reaches bindSmoothScrollIfNeeded.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelPosition = viewModel.getSubtitle();
                    }
                    updateRegistration(0, viewModelPosition);


                if (viewModelPosition != null) {
                    viewModelPositionGet = viewModelPosition.get();
                }
            }
            // progress (slot 1) and score (slot 3) share mask 0x6a (0x40 | 0x20 | 0x8 | 0x2)
            // because bindCardPercentage takes both, so a change to either re-reads both. For
            // example, a score change alone sets 0x8, and 0x8 & 0x6a is 0x8, so this block runs.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (viewModel != null) {
                        viewModelScale = viewModel.getProgress();
                    }
                    updateRegistration(1, viewModelScale);


                    if (viewModel != null) {
                        viewModelOffset = viewModel.getScore();
                    }
                    updateRegistration(3, viewModelOffset);


                if (viewModelScale != null) {
                    viewModelScaleGet = viewModelScale.get();
                }


                if (viewModelOffset != null) {
                    viewModelOffsetGet = viewModelOffset.get();
                }
            }
            // 0x64 adds the tripCategory bit; its PagerListener goes to bindSelectedPageListener.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelIndicator = viewModel.getTripCategory();
                    }
                    updateRegistration(2, viewModelIndicator);


                if (viewModelIndicator != null) {
                    viewModelIndicatorGet = viewModelIndicator.get();
                }
            }
            // 0x70 adds the chartData bit; its adapter goes to bindTestableAdapter.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        viewModelItems = viewModel.getChartData();
                    }
                    updateRegistration(4, viewModelItems);


                if (viewModelItems != null) {
                    viewModelItemsGet = viewModelItems.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            RecyclerPagerBindings.bindSmoothScrollIfNeeded(this.pager, viewModelPositionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            RecyclerPagerBindings.bindSelectedPageListener(this.pager, viewModelIndicatorGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            RecyclerPagerBindings.bindTestableAdapter(this.pager, viewModelItemsGet);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // The score value goes first and the progress value second.
            RecyclerPagerBindings.bindCardPercentage(this.pager, viewModelOffsetGet, viewModelScaleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitle
        flag 1 (0x2L): viewModel.progress
        flag 2 (0x4L): viewModel.tripCategory
        flag 3 (0x8L): viewModel.score
        flag 4 (0x10L): viewModel.chartData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
