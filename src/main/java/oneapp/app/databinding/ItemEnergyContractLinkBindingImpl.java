/*
 * Binds a clickable OATextView to a LinkTextState. The text is the current value of the state's
 * linkText field, and a click calls onLinkClick on the state. Replacing the view model, or a
 * change in the text field, sets a bit in mDirtyFlags and requests a rebind, and executeBindings
 * reapplies the text. The throttled click listener is attached only on the full invalidation that
 * the constructor performs.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import listeners.ClickListener;

import app.binding2.ViewBindings2;

import oneapp.app.ui.privorio.settings.energycontract.adapter.LinkTextState;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

@SuppressWarnings("unchecked")
public class ItemEnergyContractLinkBindingImpl extends ItemEnergyContractLinkBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits under this object's lock: 0x1 text field changed, 0x2 view model
     * replaced, 0x4 full invalidation.
     */
    private long mDirtyFlags;

    public ItemEnergyContractLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemEnergyContractLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);

        this.mDirtyFlags = -1L;

        // The single bound view sits at index 0 of the array that mapBindings builds.
        this.linkText = (OATextView) bindings[0];
        this.linkText.setTag(null);

        setRootTag(root);

        // Created with this binding as callback and id 1; executeBindings attaches it to the text
        // view only when bit 0x4 is set.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone matches both checks in executeBindings, so both
            // the text and the click listener are applied.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    private boolean onTextChanged(ObservableFieldKt<CharSequence> observableFieldKt,
            int fieldId) {
        // Only field id 0 marks the text as stale; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @NonNull
    private final OATextView linkText;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onTextChanged((ObservableFieldKt<CharSequence>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View v) {
        // callbackId is 1.
        // localize variables for thread safety
        LinkTextState viewModel = this.viewModel;

        // viewModel != null
        if (!(viewModel == null)) {
            viewModel.onLinkClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive while binding
            // set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // localize variables for thread safety
        LinkTextState viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getLinkText()
        ObservableFieldKt<CharSequence> viewModelLinkText = null;
        // val viewModel?.linkText.get()
        java.lang.CharSequence viewModelLinkTextGet = null;


        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the field and its value both become null, slot 0 is
                // unregistered and the text is set to null.
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // val viewModel?.linkText
                viewModelLinkText = ((viewModelJavaLangObjectNull) ? (viewModel.getLinkText()) : (null));
                // Moves slot 0's listener to the current view model's field, dropping the old one.
                updateRegistration(0, viewModelLinkText);


                // val viewModel?.linkText.get()
                viewModelLinkTextGet = ((viewModelLinkText != null) ? (viewModelLinkText.get()) : (null));
        }
        // For example, setViewModel sets 0x2, which matches 0x7 but not 0x4. Only the text is
        // reset, and the listener bound earlier keeps working because handleClick reads the
        // current view model at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindings2.bindThrottledClick(this.linkText, this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.linkText, viewModelLinkTextGet);
        }
    }

    @Override
    public void setViewModel(@Nullable LinkTextState viewModel) {
        // The field is set before the dirty bit, so the triggered rebind sees the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 36 is accepted; other ids return false.
            case 36:
                setViewModel((LinkTextState) variable);
                return true;
        }
        return false;
    }

}
