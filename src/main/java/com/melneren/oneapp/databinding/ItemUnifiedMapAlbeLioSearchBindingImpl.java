/*
 * Keeps the search row's views in step with an AlbeLioState and turns taps on the three layouts
 * into type selections. Setters and observable callbacks only OR bits into mDirtyFlags under the
 * lock and request a rebind. Later, executeBindings takes and clears those bits and updates only
 * the views whose bits are set. While reading the state's observables, it re-registers listeners
 * on them. The included swipe-delete binding is invalidated, given the lifecycle owner and
 * executed along with this one. Click callbacks carry numeric ids, and onClick maps each id to
 * WORK, FAVORITE or HOME.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import app.binding2.ViewBindings2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;


import app.ui.items.AlbeLioState;

import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.progress.OASmallSpinner;
import oneapp.design.widgets.text.OATextView;
import oneapp.domain.dto.albelio.AlbeLioType;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class ItemUnifiedMapAlbeLioSearchBindingImpl extends ItemUnifiedMapAlbeLioSearchBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes merge_base_swipe_delete, and that binding lands at index 16
        // of the 18-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"merge_base_swipe_delete"},
            new int[] {16},
            new int[] {LayoutIds.merge_base_swipe_delete});
        sViewsWithIds = new SparseIntArray();
        // The scroll view is found by id and stored at index 17. mapBindings fills the remaining
        // indices.
        sViewsWithIds.put(ViewIds.Item_Content, 17);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final OATextView titleText;
    @NonNull
    private final OAImageView titleIcon;
    @NonNull
    private final OASmallSpinner titleSpinner;
    @NonNull
    private final OATextView txtFavourites;
    @NonNull
    private final OATextView txtFavouritesData;
    @NonNull
    private final OAImageView txtIconFavourites;
    @NonNull
    private final OASmallSpinner txtIconFavouritesProgress;
    @NonNull
    private final OATextView txtIconHome;
    @NonNull
    private final OATextView txtIconHomeData;
    @NonNull
    private final OAImageView txtIconHomeSelection;
    @NonNull
    private final OASmallSpinner txtIconHomeSelectionProgress;
    @NonNull
    private final OATextView txtIconWork;
    /**
     * Each callback passes its id to onClick: mCallback3 carries 2 (WORK, work layout), mCallback1
     * carries 3 (FAVORITE, favorite layout) and mCallback2 carries 1 (HOME, home layout).
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ItemUnifiedMapAlbeLioSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 18-slot array, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemUnifiedMapAlbeLioSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields, ids 0 to 4, match the cases in onFieldChange and the
        // updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 5
            , (HorizontalScrollView) bindings[17]
            , (MergeBaseSwipeDeleteBinding) bindings[16]
            , (LinearLayoutCompat) bindings[11]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[6]
            );
        // Registers the included layout as a child binding so that its rebinding is tied to this
        // one.
        setContainedBinding(this.swipeDelete);
        // Each resolved view has its tag cleared, removing the marker mapBindings used to find it.
        this.favoriteLayout.setTag(null);
        this.homeLayout.setTag(null);
        this.workLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (OATextView) bindings[10];
        this.titleText.setTag(null);
        this.titleIcon = (OAImageView) bindings[12];
        this.titleIcon.setTag(null);
        this.titleSpinner = (OASmallSpinner) bindings[13];
        this.titleSpinner.setTag(null);
        this.txtFavourites = (OATextView) bindings[14];
        this.txtFavourites.setTag(null);
        this.txtFavouritesData = (OATextView) bindings[15];
        this.txtFavouritesData.setTag(null);
        this.txtIconFavourites = (OAImageView) bindings[2];
        this.txtIconFavourites.setTag(null);
        this.txtIconFavouritesProgress = (OASmallSpinner) bindings[3];
        this.txtIconFavouritesProgress.setTag(null);
        this.txtIconHome = (OATextView) bindings[4];
        this.txtIconHome.setTag(null);
        this.txtIconHomeData = (OATextView) bindings[5];
        this.txtIconHomeData.setTag(null);
        this.txtIconHomeSelection = (OAImageView) bindings[7];
        this.txtIconHomeSelection.setTag(null);
        this.txtIconHomeSelectionProgress = (OASmallSpinner) bindings[8];
        this.txtIconHomeSelectionProgress.setTag(null);
        this.txtIconWork = (OATextView) bindings[9];
        this.txtIconWork.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        mCallback3 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 1);
        // Leaves only the full-rebind bit 0x40 set, so the first pass fills every view, binds the
        // clicks and sets the fixed labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone forces every branch in executeBindings,
                // because every mask there includes it.
                mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated as well, so that executeBindingsOn(swipeDelete)
        // redoes it fully.
        swipeDelete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it.
        if (swipeDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((AlbeLioState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbeLioState viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every observable mask (0x61, 0x64, 0x68, 0x70). A new state therefore
            // rereads all four observables and moves their registrations to the new objects, while
            // the fixed labels and clicks are left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeDelete.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its dirty bit, following the registrations in executeBindings: 0 is
     * footerText (0x1), 2 is secondaryText (0x4), 3 is primaryText (0x8), 4 is loading (0x10) and
     * 1 is the swipe-delete binding (0x2). Unknown ids return false, so they trigger no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
            case 1 :
                return onSwipeDeleteChanged((MergeBaseSwipeDeleteBinding) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableFieldKt<String>) object, fieldId);
            case 3 :
                return onWorkTextChanged((ObservableFieldKt<String>) object, fieldId);
            case 4 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSwipeDeleteChanged(MergeBaseSwipeDeleteBinding swipeDelete, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives local field 0, which executeBindings registers on footerText, and sets 0x1.
     */
    private boolean onTitleChanged(ObservableFieldKt<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives local field 2, registered on secondaryText, and sets 0x4.
     */
    private boolean onSubtitleChanged(ObservableFieldKt<String> subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives local field 3, which executeBindings registers on primaryText, and sets 0x8.
     */
    private boolean onWorkTextChanged(ObservableFieldKt<String> workText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives local field 4, registered on the loading flag, and sets 0x10.
     */
    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives mid-bind then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        int txtIconHomeSelectionProgressViewGONETxtIconHomeSelectionVISIBLETxtIconHomeSelectionGONETxtIconHomeSelectionProgressVISIBLE = 0;
        int txtIconFavouritesProgressViewGONETxtIconFavouritesIconVISIBLETxtIconFavouritesIconGONETxtIconFavouritesProgressVISIBLE = 0;
        AlbeLioState viewModel = mViewModel;
        String viewModelSecondaryTextGetValue = null;
        ObservableFieldKt<String> viewModelPrimaryText = null;
        ObservableFieldKt<String> viewModelSecondaryText = null;
        String viewModelFooterTextGetValue = null;
        ObservableFieldKt<String> viewModelFooterText = null;
        ObservableBoolean viewModelLoading1 = null;
        int favourites = 0;
        int home = 0;
        int workText = 0;
        String viewModelPrimaryTextGetValue = null;

        // The fixed string resource ids are read only on a full rebind, the only case that applies
        // them.
        if ((dirtyFlags & 0x40L) != 0) {
            // read R.string.albelio_favourites
            favourites = StringResourceIds.albelio_favourites;
            // read R.string.albelio_home
            home = StringResourceIds.albelio_home;
            // read R.string.albelio_work
            workText = StringResourceIds.albelio_work;
        }
        // 0x7d covers every bit except 0x2, so a change in the swipe-delete binding alone skips
        // all state reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Runs for a footerText change (0x1), a new state (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerText
                        viewModelFooterText = viewModel.getFooterText();
                    }
                    // Moves listener slot 0 to the current footerText observable. With a null
                    // state, null is passed, the slot's listener is dropped and the text stays
                    // null.
                    updateRegistration(0, viewModelFooterText);


                    if (viewModelFooterText != null) {
                        // read viewModel.footerText.get()
                        viewModelFooterTextGetValue = viewModelFooterText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryText
                        viewModelSecondaryText = viewModel.getSecondaryText();
                    }
                    // Slot 2 follows secondaryText in the same way.
                    updateRegistration(2, viewModelSecondaryText);


                    if (viewModelSecondaryText != null) {
                        // read viewModel.secondaryText.get()
                        viewModelSecondaryTextGetValue = viewModelSecondaryText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryText
                        viewModelPrimaryText = viewModel.getPrimaryText();
                    }
                    // Slot 3 follows primaryText, so a later primaryText change sets 0x8 and
                    // retitles the row.
                    updateRegistration(3, viewModelPrimaryText);


                    if (viewModelPrimaryText != null) {
                        // read viewModel.primaryText.get()
                        viewModelPrimaryTextGetValue = viewModelPrimaryText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading1 = viewModel.isLoading();
                    }
                    // Slot 4 watches the loading flag.
                    updateRegistration(4, viewModelLoading1);


                    if (viewModelLoading1 != null) {
                        // read viewModel.loading.get()
                        viewModelLoading = viewModelLoading1.get();
                    }
                // Loading stays false when the state or its observable is null, which leaves the
                // icons shown and the spinners hidden.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.loading ? View.GONE : View.VISIBLE
                    txtIconFavouritesProgressViewGONETxtIconFavouritesIconVISIBLETxtIconFavouritesIconGONETxtIconFavouritesProgressVISIBLE = ((viewModelLoading) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    txtIconHomeSelectionProgressViewGONETxtIconHomeSelectionVISIBLETxtIconHomeSelectionGONETxtIconHomeSelectionProgressVISIBLE = ((viewModelLoading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Clicks and fixed labels are applied only on a full rebind, because the callbacks read
        // mViewModel at tap time rather than at bind time.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindings2.bindThrottledClick(this.favoriteLayout, mCallback1);
            ViewBindings2.bindThrottledClick(this.workLayout, mCallback3);
            ViewBindings2.bindThrottledClick(this.homeLayout, mCallback2);
            TextBindingAdapters.setTextViewText(this.txtFavourites, favourites);
            TextBindingAdapters.setTextViewText(this.txtIconHome, home);
            TextBindingAdapters.setTextViewText(this.txtIconWork, workText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Title text follows primaryText and becomes null when there is no state.
            TextViewBindingAdapter.setText(this.titleText, viewModelPrimaryTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // icons hide and spinners show while loading

            this.titleIcon.setVisibility(txtIconFavouritesProgressViewGONETxtIconFavouritesIconVISIBLETxtIconFavouritesIconGONETxtIconFavouritesProgressVISIBLE);
            // Example: with loading true, the icon value is View.GONE and the spinner value is
            // View.VISIBLE, so each icon hides and its spinner shows. With loading false, the two
            // swap.
            this.titleSpinner.setVisibility(txtIconHomeSelectionProgressViewGONETxtIconHomeSelectionVISIBLETxtIconHomeSelectionGONETxtIconHomeSelectionProgressVISIBLE);
            this.txtIconFavourites.setVisibility(txtIconFavouritesProgressViewGONETxtIconFavouritesIconVISIBLETxtIconFavouritesIconGONETxtIconFavouritesProgressVISIBLE);
            this.txtIconFavouritesProgress.setVisibility(txtIconHomeSelectionProgressViewGONETxtIconHomeSelectionVISIBLETxtIconHomeSelectionGONETxtIconHomeSelectionProgressVISIBLE);
            this.txtIconHomeSelection.setVisibility(txtIconFavouritesProgressViewGONETxtIconFavouritesIconVISIBLETxtIconFavouritesIconGONETxtIconFavouritesProgressVISIBLE);
            this.txtIconHomeSelectionProgress.setVisibility(txtIconHomeSelectionProgressViewGONETxtIconHomeSelectionVISIBLETxtIconHomeSelectionGONETxtIconHomeSelectionProgressVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // footerText feeds the favourites data line.
            TextViewBindingAdapter.setText(this.txtFavouritesData, viewModelFooterTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // secondaryText feeds the home data line.
            TextViewBindingAdapter.setText(this.txtIconHomeData, viewModelSecondaryTextGetValue);
        }
        // The included layout's pending bindings run after this one's on every pass.
        executeBindingsOn(swipeDelete);
    }
    /**
     * A null state makes every tap do nothing. Otherwise, the id fixed in the constructor picks
     * the type passed to selectType, for example a tap on the favorite layout arrives as 3 and
     * selects FAVORITE.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                AlbeLioState viewModel = mViewModel;
                boolean viewModelBoolean0 = false;
                AlbeLioType viewModelAlbeLioTypeWORK = null;

                viewModelBoolean0 = (viewModel) != (null);
                if (viewModelBoolean0) {

                    viewModelAlbeLioTypeWORK = AlbeLioType.WORK;

                    viewModel.selectType(viewModelAlbeLioTypeWORK);
                }
                break;
            }
            case 3: {
                AlbeLioState viewModel = mViewModel;
                boolean viewModelBoolean0 = false;
                AlbeLioType viewModelAlbeLioTypeFAVORITE = null;

                viewModelBoolean0 = (viewModel) != (null);
                if (viewModelBoolean0) {

                    viewModelAlbeLioTypeFAVORITE = AlbeLioType.FAVORITE;

                    viewModel.selectType(viewModelAlbeLioTypeFAVORITE);
                }
                break;
            }
            case 1: {
                AlbeLioState viewModel = mViewModel;
                boolean viewModelBoolean0 = false;
                AlbeLioType viewModelAlbeLioTypeHOME = null;

                viewModelBoolean0 = (viewModel) != (null);
                if (viewModelBoolean0) {

                    viewModelAlbeLioTypeHOME = AlbeLioType.HOME;

                    viewModel.selectType(viewModelAlbeLioTypeHOME);
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 footer text, 0x2 swipeDelete, 0x4 secondary text, 0x8 primary text,
    // 0x10 loading, 0x20 viewModel, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
