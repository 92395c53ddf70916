/*
 * Drives an OALargeListButton from a ButtonListItem and nests an included swipe-delete layout
 * whose binding it owns. Five observable fields of the item (subtitle, id, trailing item, title,
 * enabled) are each watched in their own listener slot. A change in one of them sets one dirty
 * bit, and executeBindings re-reads only the fields and button properties behind the set bits. The
 * included binding takes slot 3, and invalidation, pending-work checks, the lifecycle owner and
 * each execution pass are all forwarded to it. Button clicks come back through handleClick, which
 * calls the current item's onItemClick.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding;

import listeners.ClickListener;

import app.resources.LayoutIds;

import app.listitems.ButtonListItem;

import oneapp.app.ViewIds;
import app.binding2.ButtonBindings;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemRfidCardBindingImpl extends ItemRfidCardBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four mapped slots. The root at index 0 includes the merge_base_swipe_delete layout, and
        // its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"merge_base_swipe_delete"},
            new int[] {2},
            new int[] {LayoutIds.merge_base_swipe_delete});
        sViewsWithIds = new SparseIntArray();
        // The row content view is mapped by id alone into slot 3 and then handed to the base
        // class.
        sViewsWithIds.put(ViewIds.OA_Rfid_Card_Row_Content, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final OALargeListButton mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /* dirty flags
        0x1L: viewModel.caption
        0x2L: viewModel.id
        0x4L: viewModel.trailingItem
        0x8L: swipeDelete
        0x10L: viewModel.title
        0x20L: viewModel.isEnable
        0x40L: viewModel
        0x80L: full rebind
    */
    private long mDirtyFlags = -1L;

    public ItemRfidCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots after mapping: 0 is the root FrameLayout, 1 the OALargeListButton, 2 the
        // swipe-delete binding and 3 the content FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRfidCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six listener slots: 0 to 2, 4 and 5 serve the item's observable fields, and 3 serves the
        // included binding.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[3]
            , (MergeBaseSwipeDeleteBinding) bindings[2]
            );
        // Registers the included binding as a child, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.swipeDeleteBinding);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OALargeListButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is in every field mask in executeBindings; the child is
                // invalidated separately on the next line.
                mDirtyFlags = 0x80L;
        }
        // Without this, the included layout would keep its previous bound state after a full
        // invalidation.
        swipeDeleteBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the child has work, even when it has no dirty bits
        // of its own.
        if (swipeDeleteBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((ButtonListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ButtonListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all five field masks, so a new item re-reads and re-registers every
            // field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this row.
        swipeDeleteBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings plus slot 3 for the
        // included binding; each handler turns a change into its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaption((ObservableFieldKt<String>) object, fieldId);
            case 1 :
                return onChangeViewModelData((ObservableFieldKt<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTrailingItem((ObservableFieldKt<OABaseListButton.TrailingItemType>) object, fieldId);
            case 3 :
                return onChangeSwipeDeleteBinding((MergeBaseSwipeDeleteBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((ObservableFieldKt<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEnable((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaption(ObservableFieldKt<String> ViewModelCaption, int fieldId) {
        // As in every handler here, only field id 0 counts; other ids return false, and nothing is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableFieldKt<String> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrailingItem(ObservableFieldKt<OABaseListButton.TrailingItemType> ViewModelTrailingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is in none of the field masks, but returning true still triggers a pass, and that pass
     * runs the child's bindings at its end.
     */
    private boolean onChangeSwipeDeleteBinding(MergeBaseSwipeDeleteBinding SwipeDeleteBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableFieldKt<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(ObservableFieldKt<Boolean> ViewModelIsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset in one locked step, so anything marked during the view
            // writes below is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonListItem viewModel = mViewModel;
        ObservableFieldKt<String> viewModelCaption = null;
        String viewModelCaptionValue = null;
        ObservableFieldKt<String> viewModelId = null;
        String viewModelIdValue = null;
        ObservableFieldKt<OABaseListButton.TrailingItemType> viewModelTrailingItem = null;
        OABaseListButton.TrailingItemType viewModelTrailingItemValue = null;
        ObservableFieldKt<String> viewModelTitle = null;
        String viewModelTitleValue = null;
        ObservableFieldKt<Boolean> viewModelIsEnable = null;
        boolean viewModelIsEnableValue = false;

        // 0xf7 is every bit except 0x8, so a pass triggered only by the swipe-delete child skips
        // all reads and view writes and just executes the child.
        if ((dirtyFlags & 0xf7L) != 0) {

            // Each mask pairs a field's own bit with 0x40 (item) and 0x80 (full rebind). Example:
            // a subtitle change sets 0x1; 0x1 & 0xc1 is non-zero, while 0x1 & 0xc2, 0xc4, 0xd0 and
            // 0xe0 are all 0, so only the caption is refreshed.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.caption
                        viewModelCaption = viewModel.getSubtitle();
                    }
                    // Moving slot 0 to the current subtitle observable stops the old item's field
                    // from updating this row after a swap.
                    updateRegistration(0, viewModelCaption);
                    if (viewModelCaption != null) {
                        viewModelCaptionValue = viewModelCaption.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.id
                        viewModelId = viewModel.getId();
                    }
                    // Slot 1 watches the id field, and its change handler sets 0x2, the bit this
                    // block tests.
                    updateRegistration(1, viewModelId);
                    if (viewModelId != null) {
                        viewModelIdValue = viewModelId.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trailingItem
                        viewModelTrailingItem = viewModel.getTrailingItem();
                    }
                    updateRegistration(2, viewModelTrailingItem);
                    if (viewModelTrailingItem != null) {
                        viewModelTrailingItemValue = viewModelTrailingItem.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 4 holds the title, one past the child's slot 3; its handler sets 0x10.
                    updateRegistration(4, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleValue = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable
                        viewModelIsEnable = viewModel.isEnabled();
                    }
                    updateRegistration(5, viewModelIsEnable);
                    // safeUnbox turns a missing item, a missing field or a null value into false.
                    viewModelIsEnableValue = ViewDataBinding.safeUnbox(viewModelIsEnable != null ? viewModelIsEnable.get() : null);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The id value becomes the button's main text, the subtitle its caption and the title
            // its label.
            this.mboundView1.setText(viewModelIdValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView1.setCaptionText(viewModelCaptionValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView1.setLabelText(viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // A null trailing item value is passed on to the adapter unchanged.
            ButtonBindings.bindTrailingItemType(this.mboundView1, viewModelTrailingItemValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The same listener is set on each pass, and the boolean sets whether the button is
            // clickable, so a disabled or absent item leaves it unclickable.
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback1, viewModelIsEnableValue);
        }
        // Runs the child's pending bindings on every pass, after this row's own views are written.
        executeBindingsOn(this.swipeDeleteBinding);
    }

    @Override
    public final void handleClick(int sourceId, View view) {
            // The item is read at click time, so after a swap clicks go to the current one, and
            // with no item the click is ignored. sourceId is not checked because callback 1 is the
            // only one.
            ButtonListItem viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onItemClick();
            }
    }
}
