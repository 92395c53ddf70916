/*
 * Binds the privacy mode screen's five views to a PrivacyModeVM: a pull-to-refresh container, two
 * text views and two list buttons. The view model and five of its observables each own one
 * registration slot and one dirty bit. A change notification sets that bit, and executeBindings
 * later takes and clears the flags under the lock, re-reads only the observables whose bits are
 * set, and pushes the results to the views. Bit 0x40 is the full rebind set by invalidateAll,
 * which also installs the static texts and the refresh listener. Refresh gestures and switch
 * clicks return to the view model through the two callback objects.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.BR2;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import com.melneren.oneapp.generated.callback.OnRefreshListener;
import com.melneren.oneapp.ui.garage.privacy.PrivacyModeVM;

import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;

import callback.ClickHandler;

/**
 * Implements both callback interfaces itself, so one object receives refresh and click events and
 * looks up the current view model only when an event arrives.
 */
public class ScreenPrivacyModeBindingImpl extends ScreenPrivacyModeBinding implements OnRefreshListener.RefreshHandler, ClickHandler.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click callback with id 2, attached to the switch list button in executeBindings.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Refresh callback with id 1, set on the swipe layout only during a full rebind.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback3;
    /**
     * Pending-change bits: 0x1 refreshing, 0x2 switch state, 0x4 status text, 0x8 editable, 0x10
     * loaded, 0x20 view model, 0x40 full rebind; after construction it is only changed under the
     * lock on this.
     */
    private long mDirtyFlags;
    /**
     * Children at array indices 1 to 4: description text, status list button, instruction text and
     * switch list button.
     */
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OASmallListButton mboundView2;
    @NonNull
    private final OATextView mboundView3;
    @NonNull
    private final OASmallListButton mboundView4;
    /**
     * Root view at array index 0; its refreshing state and refresh listener are bound here.
     */
    @NonNull
    private final SwipeRefreshLayout swipeRefreshLayout;
    
    public ScreenPrivacyModeBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Passes 5 as the number of views to collect; the private constructor then casts index 0
        // to the swipe layout and indices 1 to 4 to the children.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, ScreenPrivacyModeBindingImpl.sIncludes, ScreenPrivacyModeBindingImpl.sViewsWithIds));
    }
    
    private ScreenPrivacyModeBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 6 is the number of observable registration slots, 0 to 5, shared by updateRegistration,
        // onFieldChange and setViewModel.
        super(dataBindingComponent, view, 6);
        // All bits stay set until invalidateAll below replaces them with the full-rebind bit
        // alone.
        this.mDirtyFlags = -1L;
        this.mboundView1 = (OATextView)array[1];
        // Clears each child's tag once the view is stored in its field; the root receives the
        // binding's own tag through setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (OASmallListButton)array[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OATextView)array[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (OASmallListButton)array[4];
        this.mboundView4.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout)array[0];
        this.swipeRefreshLayout.setTag(null);
        this.setRootTag(view);
        // The callbacks must exist before invalidateAll, because any binding pass attaches them to
        // views.
        this.mCallback3 = new OnRefreshListener(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Sets only bit 0x40 and schedules the first binding pass.
        this.invalidateAll();
    }
    
    /**
     * Slot 3, the editable observable registered in executeBindings. Only a whole-object change
     * (BR2._all) marks bit 0x8 and returns true; any other property id returns false and marks
     * nothing.
     */
    private boolean onChangeEnabledState(final ObservableBoolean observableBoolean, final int n) {
        if (n == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 5, the view model itself; bit 0x20 is part of every re-read mask in executeBindings, so
     * a whole-model change refreshes all five observables.
     */
    private boolean onChangeViewModel(final PrivacyModeVM privacyModeVM, final int n) {
        if (n == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 1, the privacy switch observable; bit 0x2 re-reads the switch's checked state.
     */
    private boolean onChangeViewModelChecked(final ObservableBoolean observableBoolean, final int n) {
        if (n == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0, the refreshing observable; bit 0x1 only drives the swipe layout's spinner.
     */
    private boolean onChangeViewModelRefreshing(final ObservableBoolean observableBoolean, final int n) {
        if (n == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 4, the loaded observable; bit 0x10 affects the description visibility and both item and
     * switch visibilities.
     */
    private boolean onChangeViewModelSecondaryEnabled(final ObservableBoolean observableBoolean, final int n) {
        if (n == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 2, the status text int; bit 0x4 updates the status list button's end text.
     */
    private boolean onChangeViewModelStateInt(final ObservableInt observableInt, final int n) {
        if (n == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Ignores the id because only one click callback exists; with no view model bound, the click
     * is dropped.
     */
    @Override
    public final void onClick(final int n, final View view) {
        final PrivacyModeVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onPrivacySwitchChanged();
        }
    }
    
    /**
     * Reads the view model when the gesture arrives, so a model set after binding still receives
     * it; a null model drops the refresh.
     */
    @Override
    public final void onRefresh2(final int n) {
        final PrivacyModeVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the pending bits under the lock, so changes arriving during this pass
        // set fresh bits that are kept for a later pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PrivacyModeVM viewModel = this.viewModel;
        int privacymode_mm_instruction;
        int privacymode_description;
        int privacymode_item;
        // 0x40 marks a full rebind: static texts and the refresh listener
        if ((mDirtyFlags & 0x40L) != 0L) {
            // Resource ids are only needed on a full rebind; the zeros in the else branch are
            // never applied, because the setters below check the same bit.
            privacymode_mm_instruction = StringResourceIds.privacymode_mm_instruction;
            privacymode_description = StringResourceIds.privacymode_description;
            privacymode_item = StringResourceIds.privacymode_item;
        }
        else {
            privacymode_mm_instruction = 0;
            privacymode_description = 0;
            privacymode_item = 0;
        }
        ObservableBoolean loadedObservable = null;
        boolean refreshing;
        boolean privacySwitchEnabled;
        int statusText;
        boolean editable;
        boolean notEditable;
        boolean loaded;
        int descriptionVisibility;
        // 0x7F covers bits 0x1 to 0x40; with none of them set, nothing below touches a view.
        if ((mDirtyFlags & 0x7FL) != 0L) {
            // 0x61 is refreshing, view model or full rebind; the other masks follow the same
            // pattern with their own observable bit.
            if ((mDirtyFlags & 0x61L) != 0L) {
                ObservableBoolean refreshingObservable;
                if (viewModel != null) {
                    refreshingObservable = viewModel.getRefreshing();
                }
                else {
                    refreshingObservable = null;
                }
                // Registering even a null observable in slot 0 moves the listener off any previous
                // model's observable, so an old model stops marking this binding dirty.
                this.updateRegistration(0, refreshingObservable);
                if (refreshingObservable != null) {
                    refreshing = refreshingObservable.get();
                }
                else {
                    refreshing = false;
                }
            }
            else {
                refreshing = false;
            }
            if ((mDirtyFlags & 0x62L) != 0L) {
                ObservableBoolean privacySwitchObservable;
                if (viewModel != null) {
                    privacySwitchObservable = viewModel.getPrivacySwitchEnabled();
                }
                else {
                    privacySwitchObservable = null;
                }
                this.updateRegistration(1, privacySwitchObservable);
                if (privacySwitchObservable != null) {
                    privacySwitchEnabled = privacySwitchObservable.get();
                }
                else {
                    privacySwitchEnabled = false;
                }
            }
            else {
                privacySwitchEnabled = false;
            }
            if ((mDirtyFlags & 0x64L) != 0L) {
                ObservableInt statusTextObservable;
                if (viewModel != null) {
                    statusTextObservable = viewModel.getStatusText();
                }
                else {
                    statusTextObservable = null;
                }
                this.updateRegistration(2, statusTextObservable);
                if (statusTextObservable != null) {
                    statusText = statusTextObservable.get();
                }
                else {
                    statusText = 0;
                }
            }
            else {
                statusText = 0;
            }
            // 0x78 adds both the editable and loaded bits, since editable feeds the click binding
            // and the visibility rules.
            final long n3 = mDirtyFlags & 0x78L;
            if (n3 != 0L) {
                ObservableBoolean editableObservable;
                if (viewModel != null) {
                    editableObservable = viewModel.getEditable();
                }
                else {
                    editableObservable = null;
                }
                this.updateRegistration(3, editableObservable);
                if (editableObservable != null) {
                    editable = editableObservable.get();
                }
                else {
                    editable = false;
                }
                if (n3 != 0L) {
                    // Bits 0x80 and up live only in this local copy and record which branch each
                    // derived boolean took; editable sets 0x1000 or 0x800 and its negation sets
                    // 0x100 or 0x80, so one bit of 0x1100 is always set whenever this block runs.
                    mDirtyFlags |= editable ? 0x1000L : 0x800L;
                }
                notEditable = !editable;
                if ((mDirtyFlags & 0x78L) != 0L) {
                    mDirtyFlags |= notEditable ? 0x100L : 0x80L;
                }
            }
            else {
                notEditable = false;
                editable = false;
            }
            final long n4 = mDirtyFlags & 0x70L;
            if (n4 != 0L) {
                if (viewModel != null) {
                    loadedObservable = viewModel.getLoaded();
                }
                this.updateRegistration(4, loadedObservable);
                if (loadedObservable != null) {
                    loaded = loadedObservable.get();
                }
                else {
                    loaded = false;
                }
                if (n4 != 0L) {
                    mDirtyFlags |= loaded ? 1024L : 512L;
                }
                // Description visibility depends on loaded alone: true gives 0 (VISIBLE), false
                // gives 8 (GONE).
                descriptionVisibility = loaded ? 0 : 8;
            }
            else {
                loaded = false;
                descriptionVisibility = 0;
            }
        }
        else {
            loaded = false;
            privacySwitchEnabled = false;
            statusText = 0;
            refreshing = false;
            notEditable = false;
            editable = false;
            descriptionVisibility = 0;
        }
        // Runs whenever the editable block ran; when only bit 0x8 is dirty the loaded read above
        // was skipped, so loaded is fetched here for the visibility rules below.
        if ((mDirtyFlags & 0x1100L) != 0L) {
            // Falls back to loadedObservable, which is still null whenever the view model is null,
            // so slot 4 is then cleared.
            final ObservableBoolean loadedObservable2 = viewModel != null ? viewModel.getLoaded() : loadedObservable;
            this.updateRegistration(4, loadedObservable2);
            if (loadedObservable2 != null) {
                loaded = loadedObservable2.get();
            }
            if ((mDirtyFlags & 0x70L) != 0L) {
                if (loaded) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
        }
        final long n5 = mDirtyFlags & 0x78L;
        int itemVisibility;
        int switchVisibility;
        if (n5 != 0L) {
            // items are shown when loaded and not editable, the switch when loaded and editable
            boolean showItems;
            if (notEditable) {
                showItems = loaded;
            }
            else {
                showItems = false;
            }
            // From here loaded serves as the switch flag: editable true and loaded true give items
            // 8 (GONE) and switch 0 (VISIBLE); editable false and loaded true give items 0 and
            // switch 8; loaded false hides both.
            if (!editable) {
                loaded = false;
            }
            if (n5 != 0L) {
                mDirtyFlags |= showItems ? 65536L : 32768L;
            }
            if ((mDirtyFlags & 0x78L) != 0L) {
                mDirtyFlags |= loaded ? 16384L : 8192L;
            }
            if (showItems) {
                itemVisibility = 0;
            }
            else {
                itemVisibility = 8;
            }
            switchVisibility = loaded ? 0 : 8;
        }
        else {
            itemVisibility = 0;
            switchVisibility = 0;
        }
        // Full rebind only: attaches the refresh listener and sets the static texts; both list
        // buttons receive the same item label.
        if ((mDirtyFlags & 0x40L) != 0L) {
            this.swipeRefreshLayout.setOnRefreshListener(this.mCallback3);
            TextBindingAdapters.setTextViewText(this.mboundView1, privacymode_description);
            ListButtonBindings.bindText(this.mboundView2, privacymode_item);
            TextBindingAdapters.setTextViewText(this.mboundView3, privacymode_mm_instruction);
            ListButtonBindings.bindText(this.mboundView4, privacymode_item);
        }
        if ((mDirtyFlags & 0x61L) != 0L) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((mDirtyFlags & 0x70L) != 0L) {
            this.mboundView1.setVisibility(descriptionVisibility);
        }
        // The instruction text mboundView3 shares the status list button's visibility, not the
        // switch's.
        if ((mDirtyFlags & 0x78L) != 0L) {
            this.mboundView2.setVisibility(itemVisibility);
            this.mboundView3.setVisibility(itemVisibility);
            this.mboundView4.setVisibility(switchVisibility);
        }
        // The status text is an int id handed to bindEndText, and is 0 when the model or its
        // observable is missing.
        if ((mDirtyFlags & 0x64L) != 0L) {
            ListButtonBindings.bindEndText(this.mboundView2, statusText);
        }
        if ((mDirtyFlags & 0x62L) != 0L) {
            this.mboundView4.setChecked(privacySwitchEnabled);
        }
        if ((mDirtyFlags & 0x68L) != 0L) {
            // 0x68 is editable, view model or full rebind; editable is passed as the clickable
            // flag, so the switch takes clicks only while editing is allowed.
            ViewBindingAdapter.setOnClick(this.mboundView4, this.mCallback2, editable);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeViewModel((PrivacyModeVM)o, n2);
            }
            case 4: {
                return this.onChangeViewModelSecondaryEnabled((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onChangeEnabledState((ObservableBoolean)o, n2);
            }
            case 2: {
                return this.onChangeViewModelStateInt((ObservableInt)o, n2);
            }
            case 1: {
                return this.onChangeViewModelChecked((ObservableBoolean)o, n2);
            }
            case 0: {
                return this.onChangeViewModelRefreshing((ObservableBoolean)o, n2);
            }
        }
    }
    
    @Override
    public void setViewModel(@Nullable final PrivacyModeVM viewModel) {
        this.updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (BR2.viewModel != n) {
            return false;
        }
        this.setViewModel((PrivacyModeVM)o);
        return true;
    }
    
    static {
        // No included layouts and no views located by plain id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
