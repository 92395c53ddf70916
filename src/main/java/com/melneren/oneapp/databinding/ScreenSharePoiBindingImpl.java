/*
 * Binds a point-of-interest sharing screen to a SharePOIBindings model. The constructor maps
 * fourteen view slots, one of them an included map layout, then calls invalidateAll. Every later
 * change sets a bit in mDirtyFlags before requestRebind schedules executeBindings. That pass
 * snapshots and clears the bits under the lock, re-reads only the model observables whose bits (or
 * the model or full-invalidate bits) are set, re-registers listeners on them, and pushes text,
 * image and visibility values into the views. The two clickable rows route through ClickHandler to
 * onClick, which calls back into the current model. The map layout keeps its own bindings and is
 * invalidated, checked and executed alongside this one.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIBindings;

import app.resources.BR2;
import app.resources.ViewIds;
import resources.LayoutIds;

import app.resources3.StringResourceIds;

import app.binding2.ViewBindings2;
import app.binding2.ImageViewBindings;

import callback.ClickHandler;

import app.binding4.TextBindingAdapters;

public class ScreenSharePoiBindingImpl extends ScreenSharePoiBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are shared by all instances and tell mapBindings where included layouts and
     * id-only views go in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Inside the view at slot 1, layout_map_view is included and its binding is stored at
        // index 10, which the constructor passes up as mapLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_map_view"},
            new int[] {10},
            new int[] {LayoutIds.layout_map_view});
        // Views that carry an id but no binding expression get the trailing indices 11 to 13, so
        // they are found by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.share_scroll, 11);
        sViewsWithIds.put(ViewIds.share_item_address, 12);
        sViewsWithIds.put(ViewIds.share_bottom_menu, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat layoutTop;
    /**
     * Clickable row whose visibility follows isSaveEnabled; hidden with GONE when that flag is
     * false.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat layoutSend;
    /**
     * Receives the drawable id read from getTitleRes.
     */
    @NonNull
    private final oneapp.design.widgets.image.OAImageView imageView;
    /**
     * Clickable row whose visibility follows isRemoveVisible.
     */
    @NonNull
    private final LinearLayoutCompat layoutBottom;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener sendClickListener;
    /**
     * Both listeners are ClickHandler instances tagged with ids 1 and 2, and onClick picks the
     * model callback by that id, so the ids and the switch there must stay in step.
     */
    @Nullable
    private final android.view.View.OnClickListener bottomClickListener;

    /**
     * mapBindings walks the inflated root and returns an array of 14 entries, indexed as laid out
     * by sIncludes, sViewsWithIds and the view tags.
     */
    public ScreenSharePoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScreenSharePoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots (ids 0 to 8) used by updateRegistration and
        // onFieldChange; each cast must match the view type at that index.
        super(bindingComponent, root, 9
            , (com.melneren.oneapp.databinding.LayoutMapViewBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.scroll.OAScrollView) bindings[11]
            , (oneapp.design.widgets.text.OATextView) bindings[7]
            , (oneapp.design.widgets.text.OATextView) bindings[9]
            );
        // Registers the included map binding as a child of this binding.
        setContainedBinding(this.mapLayout);
        // Clearing tags removes the markers mapBindings used to find views.
        this.rootLayout.setTag(null);
        this.layoutTop = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.layoutTop.setTag(null);
        this.layoutSend = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.layoutSend.setTag(null);
        this.imageView = (oneapp.design.widgets.image.OAImageView) bindings[6];
        this.imageView.setTag(null);
        this.layoutBottom = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.layoutBottom.setTag(null);
        this.titleText.setTag(null);
        this.addressText.setTag(null);
        this.detailText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        sendClickListener = new ClickHandler(this, 1);
        // Listeners are created once here and attached only during the full-invalidate pass of
        // executeBindings.
        bottomClickListener = new ClickHandler(this, 2);
        // Replaces the all-ones initial flag value with just the full-invalidate bit, so the first
        // executeBindings treats every block as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-invalidate bit; every mask in executeBindings contains it, so
                // every view is rebound on the next pass.
                mDirtyFlags = 0x800L;
        }
        // The included map binding is invalidated as well, so it also rebinds fully when
        // executeBindingsOn(mapLayout) runs.
        mapLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included map binding reports
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was ignored.
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setSharePoiViewModel((SharePOIBindings) variable);
        }
        else if (BR2.mapViewModel == variableId) {
            setMapViewModel((com.melneren.oneapp.base.vm.map.MapStateFlows) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharePoiViewModel(@Nullable SharePOIBindings ViewModel) {
        this.sharePoiViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every observable mask in executeBindings (0xa01, 0xa02 and so
            // on), so a new model re-reads all its observables and moves the listeners to them; a
            // null model leaves every value at its default.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMapViewModel(@Nullable com.melneren.oneapp.base.vm.map.MapStateFlows MapViewModel) {
        // Only stores the reference; no dirty bit is set and executeBindings reads nothing from
        // this field.
        this.mapViewModel = MapViewModel;
    }

    /**
     * Each handler marks one bit when the observable reports a change to all properties
     * (BR2._all); any other field id returns false and triggers no rebind. Bits: 0x1 getTitleRes,
     * 0x2 isSaveEnabled, 0x4 address, 0x8 isRemoveVisible, 0x10 map binding, 0x20 getIconRes, 0x40
     * title, 0x80 subtitle, 0x100 isMapVisible.
     */
    private boolean onChangeIndexObservable(androidx.databinding.ObservableInt IndexObservable, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountObservable(androidx.databinding.ObservableInt CountObservable, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendEnabled(androidx.databinding.ObservableBoolean SendEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomVisible(androidx.databinding.ObservableBoolean BottomVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(oneapp.utils.bases.binding.ObservableFieldKt<String> Title, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is left out of the 0xbef mask in executeBindings, so a change reported by the map
     * binding only leads to the executeBindingsOn(mapLayout) call at the end.
     */
    private boolean onChangeMapView(com.melneren.oneapp.databinding.LayoutMapViewBinding MapView, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(oneapp.utils.bases.binding.ObservableFieldKt<String> Subtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(oneapp.utils.bases.binding.ObservableFieldKt<String> Address, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 getTitleRes, 1
        // isSaveEnabled, 2 getAddress, 3 isRemoveVisible, 5 getIconRes, 6 getTitle, 7 getSubtitle,
        // 8 isMapVisible, with 4 being the map binding; each cast must match what sits in that
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangeIndexObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSendEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAddress((oneapp.utils.bases.binding.ObservableFieldKt<String>) object, fieldId);
            case 3 :
                return onChangeBottomVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMapView((com.melneren.oneapp.databinding.LayoutMapViewBinding) object, fieldId);
            case 5 :
                return onChangeCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeTitle((oneapp.utils.bases.binding.ObservableFieldKt<String>) object, fieldId);
            case 7 :
                return onChangeSubtitle((oneapp.utils.bases.binding.ObservableFieldKt<String>) object, fieldId);
            case 8 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so the included map binding uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mapLayout.setLifecycleOwner(lifecycleOwner);
    }

    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SharePOIBindings sharePoiViewModel = this.sharePoiViewModel;
        // The field is read into a local once, so the null check and the call see the same
        // instance even if setSharePoiViewModel runs in between.
        if (sharePoiViewModel != null) {
            // Reached from layoutSend through listener id 1; with no model set the click does
            // nothing.
            sharePoiViewModel.onRemoveClicked();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SharePOIBindings sharePoiViewModel = this.sharePoiViewModel;
        if (sharePoiViewModel != null) {
            // Reached from layoutBottom through listener id 2; with no model set the click does
            // nothing.
            sharePoiViewModel.onCloseClicked();
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Any other source id falls through without a call.
        switch(sourceId) {
            case 2: {
                this._internalCallbackOnClick2(sourceId, callbackArg_0); 
                break;
            }
            case 1: {
                this._internalCallbackOnClick1(sourceId, callbackArg_0); 
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SharePOIBindings viewModel = sharePoiViewModel;
        // The string id is needed only on a full invalidate, the only time secondaryText is
        // written.
        int sendToCarText = (dirtyFlags & 0x800L) != 0 ? StringResourceIds.albelio_send_to_car : 0;
        // viewModel.address.get()
        java.lang.String address = null;
        // viewModel.subtitle.get()
        java.lang.String titleTextRoot = null;
        // viewModel.indexObservable.get()
        int viewModelIndexObservableGet = 0;
        // viewModel.title.get()
        java.lang.String detailTextRoot = null;
        // viewModel.countObservable.get()
        int viewModelCountObservableGet = 0;
        int sendVisibility = 0;
        int bottomVisibility = 0;
        int addressVisibility = 0;

        // 0xbef joins every observable bit with the model (0x200) and full-invalidate (0x800)
        // bits. Example: an address change alone gives flags 0x4, so only the 0xa04 block reads
        // getAddress and only addressText's text is set.
        if ((dirtyFlags & 0xbefL) != 0) {
            if ((dirtyFlags & 0xa01L) != 0) {
                androidx.databinding.ObservableInt viewModelIndexObservable = null;
                if (viewModel != null) {
                    viewModelIndexObservable = viewModel.getTitleRes();
                }
                // Re-registering slot 0 moves the listener from any earlier observable to the
                // current one, or to none when it is null.
                updateRegistration(0, viewModelIndexObservable);
                if (viewModelIndexObservable != null) {
                    viewModelIndexObservableGet = viewModelIndexObservable.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSendEnabled = null;
                if (viewModel != null) {
                    viewModelSendEnabled = viewModel.isSaveEnabled();
                }
                updateRegistration(1, viewModelSendEnabled);
                boolean viewModelSendEnabledGet = false;
                if (viewModelSendEnabled != null) {
                    viewModelSendEnabledGet = viewModelSendEnabled.get();
                }
                if((dirtyFlags & 0xa02L) != 0) {
                    if(viewModelSendEnabledGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // GONE rather than INVISIBLE, so the disabled send row takes no space.
                sendVisibility = ((viewModelSendEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                oneapp.utils.bases.binding.ObservableFieldKt<String> viewModelAddress = null;
                if (viewModel != null) {
                    viewModelAddress = viewModel.getAddress();
                }
                updateRegistration(2, viewModelAddress);
                if (viewModelAddress != null) {
                    address = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                androidx.databinding.ObservableBoolean viewModelBottomVisible = null;
                if (viewModel != null) {
                    viewModelBottomVisible = viewModel.isRemoveVisible();
                }
                updateRegistration(3, viewModelBottomVisible);
                boolean viewModelBottomVisibleGet = false;
                if (viewModelBottomVisible != null) {
                    viewModelBottomVisibleGet = viewModelBottomVisible.get();
                }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(viewModelBottomVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                bottomVisibility = ((viewModelBottomVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                androidx.databinding.ObservableInt viewModelCountObservable = null;
                if (viewModel != null) {
                    viewModelCountObservable = viewModel.getIconRes();
                }
                updateRegistration(5, viewModelCountObservable);
                if (viewModelCountObservable != null) {
                    viewModelCountObservableGet = viewModelCountObservable.get();
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                oneapp.utils.bases.binding.ObservableFieldKt<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(6, viewModelTitle);
                if (viewModelTitle != null) {
                    detailTextRoot = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                oneapp.utils.bases.binding.ObservableFieldKt<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(7, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // The subtitle string goes to titleText, while the string from getTitle goes
                    // to detailText.
                    titleTextRoot = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xb00L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isMapVisible();
                }
                updateRegistration(8, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if((dirtyFlags & 0xb00L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // isMapVisible drives addressText: true shows it, false removes it from the
                // layout.
                addressVisibility = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when a bit in its mask is set; defaults (null, 0, VISIBLE)
        // left by a null model are still written.
        if ((dirtyFlags & 0xa02L) != 0) {
            this.layoutSend.setVisibility(sendVisibility);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Click listeners and the fixed string depend on no observable, so they are set only
            // on the full-invalidate pass.
            ViewBindings2.bindThrottledClick(this.layoutSend, this.sendClickListener);
            ViewBindings2.bindThrottledClick(this.layoutBottom, this.bottomClickListener);
            TextBindingAdapters.setTextViewText(this.secondaryText, sendToCarText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // The value is 0 when the model or its observable is null, and that 0 is passed on
            // unchanged.
            ImageViewBindings.bindSrcCompat(this.imageView, viewModelIndexObservableGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.layoutBottom.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextRoot);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            this.addressText.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailTextRoot);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            // The int from getIconRes goes through the same text adapter that receives a string
            // resource id for secondaryText.
            TextBindingAdapters.setTextViewText(this.primaryText, viewModelCountObservableGet);
        }
        // The included map binding runs its own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(mapLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
