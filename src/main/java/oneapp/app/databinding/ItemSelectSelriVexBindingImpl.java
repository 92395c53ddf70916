/*
 * Shows a BravaRelItemViewModel on one OALargeListButton: an ObservableBoolean enables or disables
 * the button, the title field fills the text and the subtitle field fills the caption. Each field
 * is watched in its own listener slot (0 enabled, 1 title, 2 subtitle). A change there, or a call
 * to setViewModel, only sets dirty bits and requests a rebind. executeBindings snapshots and
 * clears the bits, then re-reads and rewrites only the affected properties. Clicks reach
 * handleClick, which calls select on the view model current at that moment.
 */
package oneapp.app.databinding;

import bravarel.BravaRelItemViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds a BravaRelItemViewModel to a single root OALargeListButton and routes its clicks to
 * handleClick.
 */
public class ItemSelectSelriVexBindingImpl extends ItemSelectSelriVexBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final OALargeListButton mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /* dirty flags
        0x1L: viewModel.isEnabled
        0x2L: viewModel.text
        0x4L: viewModel.caption
        0x8L: viewModel
        0x10L: full rebind
    */
    private long mDirtyFlags = -1L;

    public ItemSelectSelriVexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single mapped slot, because the root view is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectSelriVexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, one per observable field. The view model object itself is not
        // observed, so only setViewModel raises 0x8.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (OALargeListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The full-rebind bit 0x10 is in every mask, so the first pass sets the listener and
        // writes enabled state, text and caption.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((BravaRelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BravaRelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three field masks, so a new view model re-reads and re-registers
            // every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableFieldKt<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCaption((ObservableFieldKt<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(ObservableBoolean ViewModelIsEnable, int fieldId) {
        // Only field id 0 counts as a change; other ids return false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableFieldKt<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(ObservableFieldKt<String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are captured and zeroed together under the lock, so a bit set while views
            // are updated below is handled on the next pass rather than dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsEnable = null;
        BravaRelItemViewModel viewModel = mViewModel;
        ObservableFieldKt<String> viewModelCaption = null;
        boolean viewModelIsEnableValue = false;
        ObservableFieldKt<String> viewModelText = null;
        String viewModelCaptionValue = null;
        String viewModelTextValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is enabled 0x1 plus view model 0x8 plus full rebind 0x10. Example: a caption
            // change sets 0x4; 0x4 & 0x19 and 0x4 & 0x1a are 0 and only 0x1c matches, so just the
            // caption is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnable = viewModel.isEnabled();
                    }
                    // Slot 0 follows the current enabled observable; with no view model or field,
                    // the value stays false.
                    updateRegistration(0, viewModelIsEnable);
                    if (viewModelIsEnable != null) {
                        viewModelIsEnableValue = viewModelIsEnable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelText);
                    if (viewModelText != null) {
                        viewModelTextValue = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.caption
                        viewModelCaption = viewModel.getSubtitle();
                    }
                    updateRegistration(2, viewModelCaption);
                    if (viewModelCaption != null) {
                        viewModelCaptionValue = viewModelCaption.get();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is set only on a full rebind, because handleClick looks up the
            // view model itself.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView0.setText(viewModelTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing view model or enabled field leaves the value false and so disables the
            // button.
            this.mboundView0.setEnabled(viewModelIsEnableValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null caption is passed on when the subtitle is missing.
            this.mboundView0.setCaptionText(viewModelCaptionValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
            // The view model is resolved at click time, and with none the click is dropped.
            // sourceId is not checked because callback 1 is the only one.
            BravaRelItemViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.select();
            }
    }
}
