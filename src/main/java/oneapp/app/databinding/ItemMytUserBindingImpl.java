/*
 * Binds one user row: the item's email observable becomes the text of an OALargeListButton, and
 * its status observable becomes that button's end text. An included swipe-to-delete layout is
 * bound alongside. setItem and the observable callbacks only set bits in mDirtyFlags under a lock
 * and request a rebind; executeBindings then takes and clears those bits and sets only the texts
 * whose bits are set. Invalidation, pending-binding checks and the lifecycle owner are passed on
 * to the included swipeDelete binding.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding;

import app.resources.LayoutIds;

import privorio.UserFields;

import oneapp.app.ViewIds;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemMytUserBindingImpl extends ItemMytUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are mapped: 0 is the root FrameLayout, 1 the list button, 2 the included
        // swipe-delete layout under the root, and 3 the content view found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"merge_base_swipe_delete"},
            new int[] {2},
            new int[] {LayoutIds.merge_base_swipe_delete});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_MyT_User_Row_Content, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final OALargeListButton mboundView1;

    public ItemMytUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMytUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields back the ids dispatched in onFieldChange: 0 is the included binding,
        // 1 the email observable and 2 the status observable.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[3]
            , (MergeBaseSwipeDeleteBinding) bindings[2]
            );
        setContainedBinding(this.swipeDelete);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OALargeListButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x10, which lies in both the
        // 0x1a and 0x1c masks, so the first pass sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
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
        if (swipeDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted and routed to setItem; any other id leaves state
        // unchanged and returns false, so the caller knows it was not applied.
        if (66 == variableId) {
            setItem((UserFields) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UserFields Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in both the 0x1a and 0x1c masks, so a new item, including null, refreshes
            // both the email text and the status text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeDelete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((MergeBaseSwipeDeleteBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((ObservableFieldKt<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((ObservableFieldKt<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(MergeBaseSwipeDeleteBinding IncludedBinding, int fieldId) {
        // Only field id 0 marks a change and returns true; other property ids return false and
        // schedule nothing. The email and status handlers follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableFieldKt<String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableFieldKt<String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being set raises new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmailGet = null;
        String viewModelStatusGet = null;
        UserFields item = mItem;
        ObservableFieldKt<String> viewModelEmail = null;
        ObservableFieldKt<String> viewModelStatus = null;

        // 0x1e covers email, status, item and invalidate-all. The swipeDelete bit 0x1 is outside
        // every mask here and is handled only through executeBindingsOn at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.email
                        viewModelEmail = item.getEmail();
                    }
                    // Registering the current item's email observable, or null, on slot 1 replaces
                    // the earlier registration, so a previously bound item's field no longer
                    // reaches this row.
                    updateRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read item.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.status
                        viewModelStatus = item.getStatus();
                    }
                    updateRegistration(2, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read item.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
        }
        // Example: an email-only change sets 0x2, which matches 0x1a but not 0x1c, so only setText
        // runs and the status text is left as it is.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setText(viewModelEmailGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setEndText(viewModelStatusGet);
        }
        executeBindingsOn(swipeDelete);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swipeDelete
        flag 1 (0x2L): item.email
        flag 2 (0x4L): item.status
        flag 3 (0x8L): item
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
