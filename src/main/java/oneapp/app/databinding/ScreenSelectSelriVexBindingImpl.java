/*
 * Binds the dealer-selection screen: a search field plus a frame that holds the included map and
 * list layouts, driven by three variables (presenter, mapPresenter, listPresenter). Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the observables whose bits are set, re-registers
 * them in slots 0, 1 and 4, and updates the views. It then runs the two child bindings, which get
 * their variables from this pass. Invalidation, pending-binding checks and the lifecycle owner are
 * also passed down to both children.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.StringResourceIds;

import oneapp.app.LayoutIds;
import oneapp.app.ui.selrivex.select.SelectSelriVexState;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetEvents;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapEvents;
import oneapp.design.widgets.input.OASearchField;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenSelectSelriVexBindingImpl extends ScreenSelectSelriVexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped; the two included layouts sit inside view 2 (the frame) and end up
        // at binding slots 3 (map) and 4 (list).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"select_preferred_dealer_map", "select_preferred_dealer_list"},
            new int[] {3, 4},
            new int[] {LayoutIds.select_preferred_dealer_map, LayoutIds.select_preferred_dealer_list});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayoutCompat searchContainer;
    @NonNull
    private final OASearchField searchField;
    @NonNull
    private final FrameLayout frameContainer;
    /**
     * Created on the first pass that has a non-null listPresenter and reused afterwards, so later
     * passes only swap the presenter it forwards to.
     */
    private FocusListener focusListener;

    public ScreenSelectSelriVexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenSelectSelriVexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included bindings from slots 4 and 3 go to the superclass constructor; listBinding
        // and mapBinding are read right after, so this call must come first.
        super(bindingComponent, root, 5
            , (SelectSelriVexListBinding) bindings[4]
            , (SelectSelriVexMapBinding) bindings[3]
            );
        // Makes this binding the container of each child, so a child's rebind request is routed
        // through this binding.
        setContainedBinding(this.listBinding);
        setContainedBinding(this.mapBinding);
        this.searchContainer = (LinearLayoutCompat) bindings[0];
        // Clearing the tag after capture removes the marker that mapBindings used to find the
        // view.
        this.searchContainer.setTag(null);
        this.searchField = (OASearchField) bindings[1];
        this.searchField.setTag(null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        setRootTag(root);
        // Leaves only the initial-binding bit set, so the first executeBindings applies every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the initial-binding bit and is contained in every mask tested in
                // executeBindings (0x152, 0x142, 0x140, 0x150, 0x181, 0x180, 0x120), so a full
                // invalidation refreshes every view, including the hint, which is set only on this
                // bit.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too because they are rebound from inside this binding's
        // executeBindings.
        mapBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or either child still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each accepted id is the one the matching setter passes to notifyPropertyChanged; any
        // other id returns false, so the caller learns the variable is not part of this layout.
        if (6 == variableId) {
            setMapPresenter((SelectSelriVexBottomSheetEvents) variable);
        }
        else if (66 == variableId) {
            setPresenter((SelectSelriVexState) variable);
        }
        else if (43 == variableId) {
            setListPresenter((SelectSelriVexMapEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapPresenter(@Nullable SelectSelriVexBottomSheetEvents MapPresenter) {
        // Each setter stores the value, sets its own bit (mapPresenter 0x20, presenter 0x40,
        // listPresenter 0x80), notifies observers and schedules a rebind; the views change only
        // when executeBindings runs.
        this.mapPresenter = MapPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SelectSelriVexState Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setListPresenter(@Nullable SelectSelriVexMapEvents ListPresenter) {
        this.listPresenter = ListPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both children so their observable fields follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mapBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // marks the binding for a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onMapReadyChanged((ObservableFieldKt<Boolean>) object, fieldId);
            case 1 :
                return onSearchEnabledChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onListBindingChanged((SelectSelriVexListBinding) object, fieldId);
            case 3 :
                return onMapBindingChanged((SelectSelriVexMapBinding) object, fieldId);
            case 4 :
                return onMapVisibilityChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onMapReadyChanged(ObservableFieldKt<Boolean> MapReady, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchEnabledChanged(ObservableBoolean SearchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListBindingChanged(SelectSelriVexListBinding inListBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMapBindingChanged(SelectSelriVexMapBinding inMapBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onMapVisibilityChanged(ObservableBoolean MapVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectSelriVexBottomSheetEvents mapPresenter = this.mapPresenter;
        SelectSelriVexState presenter = this.presenter;
        SelectSelriVexMapEvents listPresenter = this.listPresenter;
        boolean mapReady = false;
        // The hint resource is resolved only on the initial pass; otherwise it stays 0 and is not
        // applied.
        int searchPlaceholder = (dirtyFlags & 0x100L) != 0 ? StringResourceIds.prefdealer_search_placeholder : 0;
        FocusListener focusChangeListener = null;
        boolean searchEnabled;
        OASearchField.SearchFieldCallback searchCallback;
        int listVisibility;
        // 0x152 covers presenter, its searchEnabled and visibility fields, and the initial bit;
        // everything read from presenter is inside this block. Example: setPresenter alone sets
        // 0x40, which passes this check and the 0x142, 0x140 and 0x150 checks but not 0x120.
        if ((dirtyFlags & 0x152L) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                ObservableBoolean searchEnabledField;
                if (presenter != null) {
                    searchEnabledField = presenter.isSearchEnabled();
                } else {
                    searchEnabledField = null;
                }
                // Re-registering slot 1 follows the current presenter's field; with null, the old
                // observation is dropped.
                updateRegistration(1, searchEnabledField);
                // A missing presenter or field yields false.
                searchEnabled = searchEnabledField != null ? searchEnabledField.get() : false;
            } else {
                searchEnabled = false;
            }
            // The search callback is re-read only when presenter itself changed or on the initial
            // pass.
            searchCallback = (dirtyFlags & 0x140L) != 0 && presenter != null ? presenter.getSearchListener() : null;
            long mapVisibilityFlags = dirtyFlags & 0x150L;
            if (mapVisibilityFlags != 0) {
                ObservableBoolean mapVisibility;
                if (presenter != null) {
                    // The value from isListVisible drives the list include: true shows it, while
                    // false, a null field or a null presenter hide it with GONE.
                    mapVisibility = presenter.isListVisible();
                } else {
                    mapVisibility = null;
                }
                updateRegistration(4, mapVisibility);
                boolean mapVisible;
                if (mapVisibility != null) {
                    mapVisible = mapVisibility.get();
                } else {
                    mapVisible = false;
                }
                if (mapVisibilityFlags != 0) {
                    dirtyFlags |= mapVisible ? 0x400L : 0x200L;
                }
                if (!mapVisible) {
                    listVisibility = View.GONE;
                } else {
                    listVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because the 0x150 check below fails in the same case.
                listVisibility = 0;
            }
        } else {
            searchEnabled = false;
            listVisibility = 0;
            searchCallback = null;
        }
        // 0x181 covers listPresenter, its isLoading field and the initial bit.
        long mapReadyFlags = dirtyFlags & 0x181L;
        if (mapReadyFlags != 0) {
            ObservableFieldKt<Boolean> mapReadyField;
            if (listPresenter != null) {
                mapReadyField = listPresenter.isLoading();
            } else {
                mapReadyField = null;
            }
            updateRegistration(0, mapReadyField);
            // safeUnbox turns a null Boolean into false.
            mapReady = ViewDataBinding.safeUnbox(mapReadyField != null ? mapReadyField.get() : null);
            // With a null listPresenter, focusChangeListener stays null, so the field's focus
            // listener is cleared below.
            if ((dirtyFlags & 0x180L) != 0 && listPresenter != null) {
                FocusListener listener = this.focusListener;
                if (listener == null) {
                    listener = new FocusListener();
                    this.focusListener = listener;
                }
                focusChangeListener = listener.value(listPresenter);
            }
        }

        if ((dirtyFlags & 0x150L) != 0) {
            this.listBinding.getRoot().setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Both children get the same presenter as their viewModel.
            this.listBinding.setViewModel(presenter);
            this.mapBinding.setViewModel(presenter);
            this.searchField.setCallback(searchCallback);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // mapPresenter is passed to the map child as its mapViewModel; listPresenter is passed
            // as its mapPresenter in the next block.
            this.mapBinding.setMapViewModel(mapPresenter);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mapBinding.setMapPresenter(listPresenter);
            this.searchField.setOnFocusChangeListener(focusChangeListener);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.searchField.setHint(searchPlaceholder);
        }
        if (mapReadyFlags != 0) {
            // The isLoading value read from listPresenter is passed to hideKeyboard whenever that
            // field or listPresenter changes.
            this.searchField.hideKeyboard(mapReady);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The searchEnabled value is passed to clearText whenever presenter or its
            // searchEnabled field changes.
            this.searchField.clearText(searchEnabled);
        }
        // The children run last, after this pass has pushed the current variables into them.
        executeBindingsOn(mapBinding);
        executeBindingsOn(listBinding);
    }
    // Forwards focus changes of the search field to the bound map presenter.
    public static class FocusListener implements View.OnFocusChangeListener {
        /**
         * The listPresenter that receives every focus event from the search field.
         */
        private SelectSelriVexMapEvents value;
        public FocusListener value(SelectSelriVexMapEvents value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the field's listener
            // instead of installing one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0 , boolean arg1) { 
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listPresenter mapReady
        flag 1 (0x2L): presenter searchEnabled
        flag 2 (0x4L): listBinding
        flag 3 (0x8L): mapBinding
        flag 4 (0x10L): presenter mapVisibility
        flag 5 (0x20L): mapPresenter
        flag 6 (0x40L): presenter
        flag 7 (0x80L): listPresenter
        flag 8 (0x100L): initial binding
        flag 9 (0x200L): mapVisibility false
        flag 10 (0x400L): mapVisibility true
    flag mapping end*/
}
