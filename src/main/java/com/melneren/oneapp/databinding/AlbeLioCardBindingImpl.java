/*
 * Binds the card's fixed text. It maps views from the inflated root, then on its rebind sets
 * string resource ids on the button, the title and the three row labels. There are no variables or
 * observed fields, so only invalidateAll marks the binding dirty again after the first pass. Dirty
 * state is the single bit 0x1 in mDirtyFlags, read and cleared under the object lock in
 * executeBindings.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class AlbeLioCardBindingImpl extends AlbeLioCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1L so every bit is set and hasPendingBindings reports true before the
     * constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(ViewIds.my_destinations_shimmer, 6);
        sViewsWithIds.put(ViewIds.current_location_item_rl, 7);
        sViewsWithIds.put(ViewIds.layout_home_fl, 8);
        sViewsWithIds.put(ViewIds.save_home_circleprogress, 9);
        sViewsWithIds.put(ViewIds.save_home_iv, 10);
        sViewsWithIds.put(ViewIds.layout_work_fl, 11);
        sViewsWithIds.put(ViewIds.save_work_circleprogress, 12);
        sViewsWithIds.put(ViewIds.save_work_iv, 13);
        sViewsWithIds.put(ViewIds.layout_fav_fl, 14);
        sViewsWithIds.put(ViewIds.save_fav_circleprogress, 15);
        sViewsWithIds.put(ViewIds.save_fav_iv, 16);
    }

    public AlbeLioCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, indices 0 through 16, all of which are cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }
    private AlbeLioCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is watched. Each cast picks the slot for
        // the matching parameter; for example, slot 0 is the card root and slot 5 the card button.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OACardButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (oneapp.design.widgets.card.OACardView) bindings[0]
            , (oneapp.design.widgets.shimmer.OACardShimmer) bindings[6]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (oneapp.design.widgets.progress.OACircleProgress) bindings[15]
            , (oneapp.design.widgets.image.OAImageView) bindings[16]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.progress.OACircleProgress) bindings[9]
            , (oneapp.design.widgets.image.OAImageView) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.progress.OACircleProgress) bindings[12]
            , (oneapp.design.widgets.image.OAImageView) bindings[13]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
        );
        // Clears the tags on the six views written in executeBindings, then tags the root with
        // this binding and schedules the first bind.
        this.cardBtn.setTag(null);
        this.albeLioCardView.setTag(null);
        this.servicesTitleTv.setTag(null);
        this.saveFavTxt.setTag(null);
        this.saveHomeTxt.setTag(null);
        this.saveWorkTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No fields are observed, so a change report never dirties this binding.
            return false;
        }


    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a rebind requested while the views are updated
        // stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int albeLioSaveWorkAndroidStringServicesAlbeLio = 0;
        int albeLioSaveWorkAndroidStringAlbelioFavourites = 0;
        int albeLioSaveWorkAndroidStringAlbelioHome = 0;
        int albeLioSaveWorkAndroidStringAlbelioWork = 0;
        int saveFavTxtAlbelioFavouritesViewAllButtonAlbeLioSaveWorkAndroidStringAlbelioViewAlbelio = 0;

        // 0x1L is the only bit, set by invalidateAll, so the resource ids are loaded and applied
        // together on each full invalidation and on no other pass.
        if ((dirtyFlags & 0x1L) != 0) {

                albeLioSaveWorkAndroidStringAlbelioWork = StringResourceIds.albelio_work;
                albeLioSaveWorkAndroidStringServicesAlbeLio = StringResourceIds.services_my_destinations;
                albeLioSaveWorkAndroidStringAlbelioFavourites = StringResourceIds.albelio_favourites;
                albeLioSaveWorkAndroidStringAlbelioHome = StringResourceIds.albelio_home;

                saveFavTxtAlbelioFavouritesViewAllButtonAlbeLioSaveWorkAndroidStringAlbelioViewAlbelio = StringResourceIds.albelio_view_albelio;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The button takes a boxed Integer resource id, while the text views go through
            // TextBindingAdapters with a plain int.
            this.cardBtn.setText(Integer.valueOf(saveFavTxtAlbelioFavouritesViewAllButtonAlbeLioSaveWorkAndroidStringAlbelioViewAlbelio));
            TextBindingAdapters.setTextViewText(this.servicesTitleTv, albeLioSaveWorkAndroidStringServicesAlbeLio);
            TextBindingAdapters.setTextViewText(this.saveFavTxt, albeLioSaveWorkAndroidStringAlbelioFavourites);
            TextBindingAdapters.setTextViewText(this.saveHomeTxt, albeLioSaveWorkAndroidStringAlbelioHome);
            TextBindingAdapters.setTextViewText(this.saveWorkTxt, albeLioSaveWorkAndroidStringAlbelioWork);
        }
    }
}
