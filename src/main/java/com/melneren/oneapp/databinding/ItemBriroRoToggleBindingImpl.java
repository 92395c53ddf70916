/*
 * Binds one OASmallListButton to a briroro.IconTitleItem. The item's icon and title ints and its
 * enabled boolean pass through three observable slots into the button's start image, text and
 * checked state, and a switch click calls the item's onClick. The dirty bits are 0x1 icon, 0x2
 * enabled, 0x4 title, 0x8 new view model and 0x10 full invalidation; executeBindings snapshots
 * them under the lock and runs only the read and setter blocks whose mask they meet. The click
 * listener is built once in the constructor and looks up mViewModel at click time.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import oneapp.design.widgets.button.OASmallListButton;

import resources.BR;

public class ItemBriroRoToggleBindingImpl extends ItemBriroRoToggleBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Set to all ones until the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final OASmallListButton toggleButton;
    /**
     * Final and independent of the view model, so it only needs attaching once.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemBriroRoToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBriroRoToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 icon, 1 enabled, 2 title.
        super(bindingComponent, root, 3
            );
        this.toggleButton = (OASmallListButton) bindings[0];
        this.toggleButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Runs after mCallback is built, this binding being its callback with source id 1, so the
        // first executeBindings can attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings, so it re-reads all three fields
                // and attaches the listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((briroro.IconTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable briroro.IconTitleItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only a new view model; the listener block tests 0x10 alone, so the listener is
            // not reattached here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconField((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                // Slot 1 holds viewModel.isEnabled(), so this handler's bit 0x2 drives setChecked.
                return onChangeCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconField(androidx.databinding.ObservableInt IconField, int fieldId) {
        // Only the field id BR.all marks the icon bit; anything else returns false and triggers no
        // rebind, as in the two handlers below.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedField(androidx.databinding.ObservableBoolean CheckedField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableInt TitleField, int fieldId) {
        if (fieldId == BR.all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        briroro.IconTitleItem viewModel = mViewModel;
        androidx.databinding.ObservableInt iconField = null;
        boolean enabledFieldGet = false;
        androidx.databinding.ObservableBoolean enabledField = null;
        int titleFieldGet = 0;
        androidx.databinding.ObservableInt titleField = null;
        int iconFieldGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so the icon is re-read on invalidation, a new view model or
            // an icon change; e.g. a snapshot of 0x4 skips this block and only the title block
            // runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        iconField = viewModel.getIcon();
                    }
                    // Called even when iconField is null, so the slot stops observing an old view
                    // model's field.
                    updateRegistration(0, iconField);


                    if (iconField != null) {
                        // read viewModel.icon.get()
                        iconFieldGet = iconField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        enabledField = viewModel.isEnabled();
                    }
                    updateRegistration(1, enabledField);


                    // Without a view model or field, enabledFieldGet stays false and the button is
                    // set unchecked.
                    if (enabledField != null) {
                        // read viewModel.enabled.get()
                        enabledFieldGet = enabledField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        titleField = viewModel.getTitle();
                    }
                    updateRegistration(2, titleField);


                    if (titleField != null) {
                        // read viewModel.title.get()
                        titleFieldGet = titleField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            this.toggleButton.setChecked(enabledFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.toggleButton.setOnSwitchClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // titleFieldGet and iconFieldGet stay 0 when the view model or its field is null, and
            // 0 is still passed on.
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.toggleButton, titleFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.binding2.ButtonBindings.bindStartSmallImage(this.toggleButton, iconFieldGet);
        }
    }

        @Override
        public final void onClick(int sourceId, android.view.View view) {
            // Reads mViewModel when the click happens, so the view model bound at that moment
            // receives it; sourceId and view are not used.
            briroro.IconTitleItem viewModel = mViewModel;
            // viewModel != null

            boolean viewModelJavaLangObjectNull = false;
            // viewModel.onClick()
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {


                // With no view model bound, the click is dropped.
                viewModel.onClick();
            }
        }
}
