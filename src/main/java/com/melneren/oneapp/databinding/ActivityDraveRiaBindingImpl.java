/*
 * Binds a layout holding a search field and an item list to a WarningItemsListViewModel through
 * Android data binding. The constructor maps views into slots, creates two callback objects that
 * route editor actions and text changes back into this class, and marks the binding dirty. Bits in
 * mDirtyFlags decide what executeBindings refreshes. Bit 0x1 means the view model was replaced,
 * and bit 0x2 means a full rebind, which also installs the search listeners. The callbacks read
 * mViewModel when each event arrives, so events are dropped while no view model is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.BR;
import app.resources.ViewIds;

import callbacks.EditorActionListener;

/**
 * Implements both callback interfaces itself, so the listener objects built in the constructor can
 * call straight back into onEditorAction and onTextChanged2.
 */
public class ActivityDraveRiaBindingImpl extends ActivityDraveRiaBinding implements com.melneren.oneapp.generated.callback.OnTextChanged.TextChangeHandler, EditorActionListener.EditorActionCallback {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the toolbar layout, toolbar and top layout to slots 3, 4 and 5. Slots 0
        // to 2 (root, search input, item list) are the views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar_layout, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.top_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;
    /**
     * Editor-action listener that dispatches to onEditorAction with source id 1.
     */
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback2;

    public ActivityDraveRiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 through 5, that mapBindings fills from the root view. It
        // must cover the highest index used in the id map and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDraveRiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to. The slot indices cast here must match the id map in the static block.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tag the view carried for slot mapping, so the view's tag is free again once
        // the binding holds a direct reference.
        this.searchInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemsList.setTag(null);
        // Associates this binding with the root view, so a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.melneren.oneapp.generated.callback.OnTextChanged(this, 2);
        mCallback2 = new EditorActionListener(this, 1);
        // Runs last so that every field, including both callbacks, is set before the first binding
        // pass can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already enters every branch of
                // executeBindings (it is part of mask 0x3), so any other pending bit would add
                // nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pending executeBindings instead of binding immediately, so several
        // invalidations in a row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the all-ones value the field starts with
        // before the first invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller can tell the variable does
        // not belong to this layout. A value of another type under BR.viewModel fails with
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.garage.WarningItemsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.WarningItemsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1, so the next pass re-reads only the adapter and leaves the already
            // installed listeners alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable field (count 0), so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during this
        // pass stay in place for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.garage.WarningItemsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAdapter()
        com.melneren.oneapp.ui.garage.DraveRiaAdapter viewModelGetAdapter = null;

        // 0x3 is 0x1 | 0x2. For example, after setViewModel alone dirtyFlags is 0x1: 0x1 & 0x3 is
        // nonzero, so the adapter is re-read, while 0x1 & 0x2 is 0, so the listener block below is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Stays null when there is no view model, and that null is what the list receives
                // below.
                viewModelGetAdapter = viewModel.getAdapter();
            }
        }
        // The callback objects are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchInput.setOnEditorActionListener(mCallback2);
            // Only the on-text-changed hook is supplied. The before, after and inverse slots stay
            // null, so the text is not written back two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on a view model change as well as on a full rebind, passing a null adapter when
            // no view model is set.
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindAdapter(this.itemsList, viewModelGetAdapter);
        }
    }
    // callback impls
    @Override
    public final boolean onEditorAction(int sourceId, android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.garage.WarningItemsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Works on the local copy taken above, so a concurrent setViewModel cannot turn the field
        // null between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Forwards only the TextView and the action id; the KeyEvent and source id are
            // dropped. The view model's result tells the editor whether the action was consumed.
            return viewModel.onEditorAction(callbackArg_0, callbackArg_1);
        }
        // With no view model, false leaves the action to the editor's default handling.
        return false;
    }
    /**
     * Called for every text change in the search input. Only the last int argument reaches the
     * view model's onSearchTextChanged; the text and the other two ints are not passed on, and
     * nothing happens while no view model is set.
     */
    @Override
    public final void onTextChanged2(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.garage.WarningItemsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSearchTextChanged(callbackArg_3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;





}
