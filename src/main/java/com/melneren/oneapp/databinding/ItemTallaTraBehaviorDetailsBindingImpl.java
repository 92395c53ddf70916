/*
 * Fills a detail card from a behavior-detail view model and drives two included row bindings. Each
 * view-model observable has its own registration slot and dirty bit, and onFieldChange sets that
 * bit. setViewModel sets 0x400 and invalidateAll sets 0x800, and both bits are folded into every
 * read mask. executeBindings snapshots the bits and reads only the observables whose bit is set.
 * It pushes the results into the text views, the shimmer and the row setters, then runs the rows'
 * own bindings in the same pass. The rows are also kept in step for invalidation, pending checks
 * and lifecycle owner.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.BR;
import app.resources.ViewIds;
import app.resources.LayoutIds;

import app.res.DrawableIds;

import app.resources2.ColorResources;

import app.resources3.StringResourceIds;

import app.binding2.ShimmerBindings;

/**
 * Binds ITallaTraBehaviorDetailVM to the detail card. The first row takes level, title,
 * icon and tint from the view model. The second row takes only secondLevel, uses a fixed title,
 * icon and tint, and is hidden when secondLevel is null.
 */
public class ItemTallaTraBehaviorDetailsBindingImpl extends ItemTallaTraBehaviorDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1, the behavior container, holds two includes of the same row layout, placed at
        // indices 5 and 6 of the ten-slot bindings array. Indices 7 to 9 come from the ids below,
        // and index 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_driving_analytics_behavior_details_row", "item_driving_analytics_behavior_details_row"},
            new int[] {5, 6},
            new int[] {LayoutIds.item_driving_analytics_behavior_details_row,
                LayoutIds.item_driving_analytics_behavior_details_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.behavior_content_header_container, 7);
        sViewsWithIds.put(ViewIds.behavior_content_header_divider, 8);
        sViewsWithIds.put(ViewIds.behavior_content_diagnostic_divider, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Bits 0x1 to 0x200 follow observable slots 0 to 9 in order (slot n sets bit 1<<n). 0x400
     * marks a new view model and 0x800 a full invalidation. The constructor's invalidateAll
     * replaces the starting -1 with 0x800.
     */
    private long mDirtyFlags = -1L;

    public ItemTallaTraBehaviorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTallaTraBehaviorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 10 is the observable slot count handled in onFieldChange, not the view count given
        // to mapBindings, although both are ten.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[1]
            , (com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsRowBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.shimmer.OAShimmerMaskLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsRowBinding) bindings[6]
            );
        this.behaviorContainer.setTag(null);
        // Links the included row binding to this one, so the row's rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.firstRow);
        this.valueText.setTag(null);
        this.shimmerLayout.setTag(null);
        this.timeText.setTag(null);
        setContainedBinding(this.secondRow);
        // bindings[0] is the root view; it is not among the base-class fields, so it is held here.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x800 is set, but every read mask includes it, so all observables are
                // re-read and the fixed second-row resources are reapplied. The rows are
                // invalidated too because they keep separate flags.
                mDirtyFlags = 2048L;
        }
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row counts, since each row keeps its own dirty flags.
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every read mask but not in 0x800, so a new view model re-reads all
            // observables without reapplying the second row's fixed resources.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included rows use the same lifecycle owner as the card.
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; for example,
        // slot 3 holds getBehaviorTitle's field and so sets bit 0x8. Each cast must match the
        // object registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeLevel((androidx.databinding.ObservableField<text.RawTextSource>) object, fieldId);
            case 1 :
                return onChangeTitleRes((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSecondLevel((androidx.databinding.ObservableField<text.RawTextSource>) object, fieldId);
            case 4 :
                return onChangeFirstRow((com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsRowBinding) object, fieldId);
            case 5 :
                return onChangeSecondRow((com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsRowBinding) object, fieldId);
            case 6 :
                return onChangeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeIconTint((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLevel(androidx.databinding.ObservableField<text.RawTextSource> ViewModelLevel, int fieldId) {
        // Every handler below follows the same rule: only BR._all, which these observable types
        // report on set, marks the bit, and any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleRes(androidx.databinding.ObservableInt ViewModelTitleRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLevel(androidx.databinding.ObservableField<text.RawTextSource> ViewModelSecondLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstRow(com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsRowBinding FirstRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRow(com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsRowBinding SecondRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconRes(androidx.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconTint(androidx.databinding.ObservableInt ViewModelIconTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set fresh bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        java.lang.String viewModelTime = null;
        int viewModelSecondRowVisibility = 0;
        text.RawTextSource viewModelLevel = null;
        int viewModelIconRes = 0;
        text.RawTextSource viewModelSecondLevel = null;
        androidx.databinding.ObservableInt viewModelIconRes1 = null;
        int viewModelTitleResG = 0;
        int viewModelIconTint = 0;
        androidx.databinding.ObservableField<text.RawTextSource> viewModelLevel1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime1 = null;
        androidx.databinding.ObservableField<text.RawTextSource> viewModelSecondLevel1 = null;
        androidx.databinding.ObservableInt viewModelIconTint1 = null;
        com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        int viewModelIconTintG = 0;
        int secondRowTitleRes = 0;
        int secondRowIconRes = 0;
        androidx.databinding.ObservableInt viewModelTitleRes1 = null;
        java.lang.String viewModelValue1 = null;
        boolean viewModelLoadingG = false;

        // Example: a change to slot 0 sets 0x1. 0x1 & 0xc01 is non-zero, so this block runs, while
        // every other read mask misses 0x1 and is skipped.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel1 = viewModel.getBehaviorIcon();
                }
                // Re-registering on each pass moves the listener to the current observable. With
                // no view model it registers null and the level stays null.
                updateRegistration(0, viewModelLevel1);


                if (viewModelLevel1 != null) {
                    // read viewModel.level.get()
                    viewModelLevel = viewModelLevel1.get();
                }
        }
        // The first row's title resource comes from getScoreValue's int, and stays 0 when no view
        // model is set.
        if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleRes
                    viewModelTitleRes1 = viewModel.getScoreValue();
                }
                updateRegistration(1, viewModelTitleRes1);


                if (viewModelTitleRes1 != null) {
                    // read viewModel.titleRes.get()
                    viewModelTitleResG = viewModelTitleRes1.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime1 = viewModel.getTime();
                }
                updateRegistration(2, viewModelTime1);


                if (viewModelTime1 != null) {
                    // read viewModel.time.get()
                    viewModelTime = viewModelTime1.get();
                }
        }
        // Example: if getBehaviorTitle holds null, or there is no view model,
        // viewModelSecondLevelNull is true, so the second row is set to GONE and its level to
        // null. Any non-null value makes it VISIBLE.
        if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secondLevel
                    viewModelSecondLevel1 = viewModel.getBehaviorTitle();
                }
                updateRegistration(3, viewModelSecondLevel1);


                if (viewModelSecondLevel1 != null) {
                    // read viewModel.secondLevel.get()
                    viewModelSecondLevel = viewModelSecondLevel1.get();
                }


                // read viewModel.secondLevel == null
                boolean viewModelSecondLevelNull = (viewModelSecondLevel) == (null);
            if((dirtyFlags & 0xc08L) != 0) {
                if(viewModelSecondLevelNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.secondLevel == null ? View.GONE : View.VISIBLE
                viewModelSecondRowVisibility = ((viewModelSecondLevelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The first row's icon resource is read from getMaxScore's int.
        if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes1 = viewModel.getMaxScore();
                }
                updateRegistration(7, viewModelIconRes1);


                if (viewModelIconRes1 != null) {
                    // read viewModel.iconRes.get()
                    viewModelIconRes = viewModelIconRes1.get();
                }
        }
        // Mask 0xe00 is slot 9's bit 0x200 plus 0x400 and 0x800. The value read here from
        // getCurrentIndex becomes the first row's icon tint.
        if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.iconTint
                    viewModelIconTint1 = viewModel.getCurrentIndex();
                }
                updateRegistration(9, viewModelIconTint1);


                if (viewModelIconTint1 != null) {
                    // read viewModel.iconTint.get()
                    viewModelIconTint = viewModelIconTint1.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getDescription();
                }
                updateRegistration(6, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValue1 = viewModelValue.get();
                }
        }
        // Mask 0xd00 is slot 8's bit 0x100 plus 0x400 and 0x800. The boolean from
        // getBehaviorVisible goes to bindShimmerEnabled, and it is false when no view model is
        // set.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.getBehaviorVisible();
                }
                updateRegistration(8, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingG = viewModelLoading1.get();
                }
        }
        // These three constants depend on nothing in the view model, so they are applied only on a
        // full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {



                    // read @color/OA_blackFull
                    viewModelIconTintG = ColorResources.OA_blackFull;
                    // read @string/drivepulse_coaching_advice_title
                    secondRowTitleRes = StringResourceIds.drivepulse_coaching_advice_title;
                    // read @drawable/oa_ic_info
                    secondRowIconRes = DrawableIds.oa_ic_info;
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            // The row setters take Integer, so these ints are boxed, and an observable that was
            // never read still passes 0 rather than null.
            this.firstRow.setIconRes(viewModelIconRes);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The first row's tint comes from the view model, while the second row's is the fixed
            // OA_blackFull.
            this.firstRow.setIconTint(viewModelIconTint);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.firstRow.setLevel(viewModelLevel);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.firstRow.setTitleRes(viewModelTitleResG);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // valueText shows getDescription's string and timeText shows getTime's; both receive
            // null when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValue1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            ShimmerBindings.bindShimmerEnabled(this.shimmerLayout, viewModelLoadingG);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTime);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Visibility goes on the row's root view, so GONE removes the whole included row from
            // layout.
            this.secondRow.getRoot().setVisibility(viewModelSecondRowVisibility);
            this.secondRow.setLevel(viewModelSecondLevel);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            this.secondRow.setIconRes(secondRowIconRes);
            this.secondRow.setIconTint(viewModelIconTintG);
            this.secondRow.setTitleRes(secondRowTitleRes);
        }
        // Runs last so the rows apply the values just set on them within this same pass, instead
        // of waiting for their own rebind.
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
    }
}
