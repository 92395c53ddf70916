/*
 * Binds the deactivate screen: a continue button and two text views all take fixed string
 * resources, and the single button click reaches onDeactivateClicked through handleClick.
 * setViewModel and invalidateAll set dirty bits under a lock and request a rebind, and
 * executeBindings takes and clears them. Only the full-invalidate bit 0x2 drives any view update,
 * because no view here shows view model data.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;

import listeners.ClickListener;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

/**
 * Binds EvreZaDeactivateActions. It has no observable fields, so only setViewModel and
 * invalidateAll request a rebind.
 */
public class ScreenEvreZaDeactivateBindingImpl extends ScreenEvreZaDeactivateBinding  implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView1;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ScreenEvreZaDeactivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root layout at 0, the two text views at 1 and 2 and
        // the button container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenEvreZaDeactivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has an empty switch and always returns
        // false.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            );
        this.buttonContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass sets both
        // texts and the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 66 is taken as the view model; any other id returns false and nothing is stored.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so swapping the view model changes no
            // view; the pass it triggers only clears the bit. The new model still takes effect
            // because handleClick reads mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subtitleResId = 0;
        int textResId = 0;
        int stringResId = 0;

        // Example: after setViewModel alone, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so both blocks
        // are skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            subtitleResId = StringResourceIds.evreza_disable_key_page_subtitle;
            textResId = StringResourceIds.evreza_disable_key_page_text;
            stringResId = StringResourceIds.general_continue;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            // Only the primary label and its listener are given; the secondary label and its
            // listener are passed as null.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, stringResId, null, 1, (android.view.View.OnClickListener)mCallback2, null,
                        null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.mboundView1, subtitleResId);
            TextBindingAdapters.setTextViewText(this.mboundView2, textResId);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onDeactivateClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
