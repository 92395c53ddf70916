/*
 * Shows a SelectPrivorioItemVM on one OALargeListButton: the title field becomes the button text,
 * and the selected flag picks the trailing item, ICON when true and NONE otherwise. Three listener
 * slots are used: 0 for the title, 1 for the selected flag and 2 for the view model object itself.
 * A change notification on any of them sets a dirty bit and requests a rebind. executeBindings
 * then re-reads only what the bits cover, and a click is sent to the current view model's
 * observeActions.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonBindings;

import oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioItemVM;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds a SelectPrivorioItemVM to one OALargeListButton. The selected state becomes the trailing
 * icon.
 */
public class ItemSelectPrivorioBindingImpl extends ItemSelectPrivorioBinding implements ClickListener.ClickCallback {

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
        0x1L: viewModel.text
        0x2L: viewModel.selected
        0x4L: viewModel
        0x8L: full rebind
        0x10L: viewModel.selected is false
        0x20L: viewModel.selected is true
    */
    private long mDirtyFlags = -1L;

    public ItemSelectPrivorioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped slot, because the root view is the button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectPrivorioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, one of them for the view model object.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (OALargeListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Starting with a full rebind (0x8) makes the first pass set the click listener and write
        // the text and trailing item even without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone controls setting the click listener, so only a full invalidation
                // reassigns it.
                mDirtyFlags = 0x8L;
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
            setViewModel((SelectPrivorioItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectPrivorioItemVM ViewModel) {
        // Registering moves slot 2 to the new view model. A whole-object change it reports (field
        // id 0) then sets 0x4 and re-reads both fields, and the previous view model's
        // notifications no longer reach this binding.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableFieldKt<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 2 :
                // Slot 2 is the view model registered in setViewModel.
                return onChangeViewModel((SelectPrivorioItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableFieldKt<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SelectPrivorioItemVM ViewModel, int fieldId) {
        // Treats a whole-object notification from the view model like a fresh assignment.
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
            // The bits are snapshotted and reset in a single locked step, so marks made during the
            // writes below survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelSelected = null;
        SelectPrivorioItemVM viewModel = mViewModel;
        ObservableFieldKt<String> viewModelText = null;
        OABaseListButton.TrailingItemType viewModelSelectedTrailingItemType = null;
        String viewModelTextValue = null;
        boolean viewModelSelectedValue = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the title bit 0x1, view model 0x4 and full rebind 0x8. A selected-only change
            // sets 0x2, which misses this mask, so the title is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getTitle();
                    }
                    updateRegistration(0, viewModelText);
                    if (viewModelText != null) {
                        viewModelTextValue = viewModelText.get();
                    }
            }
            // Worked case: selected true gives ICON, while false or missing gives NONE, so a
            // missing view model shows no trailing icon.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    // Tracks the current selected observable in slot 1; with a null view model or
                    // field, the value stays false.
                    updateRegistration(1, viewModelSelected);
                    if (viewModelSelected != null) {
                        viewModelSelectedValue = viewModelSelected.get();
                    }

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectedValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // a selected privorio shows the trailing icon
                    viewModelSelectedTrailingItemType = ((viewModelSelectedValue) ? (OABaseListButton.TrailingItemType.ICON) : (OABaseListButton.TrailingItemType.NONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Null text is passed through when the view model or its title is missing.
            this.mboundView0.setText(viewModelTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener does not depend on the view model, so it is set only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Applies the ICON or NONE value computed from the selected flag.
            ButtonBindings.bindTrailingItemType(this.mboundView0, viewModelSelectedTrailingItemType);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel is read when the click happens, and a null view model makes the click do
            // nothing. sourceId is unused because callback 1 is the only one.
            SelectPrivorioItemVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.observeActions();
            }
    }
}
