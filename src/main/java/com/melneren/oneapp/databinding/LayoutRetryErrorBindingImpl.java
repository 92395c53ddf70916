/*
 * Binds an error panel with a title, a detail line and a retry button to six inputs. Each setter
 * stores its value, sets its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed; bit 0x40 from invalidateAll stands for all of them. Clicks reach onClick through a
 * ClickHandler, which runs retryAction when one is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding4.TextBindingAdapters;

import app.binding2.ViewBindings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.ClickHandler;

import app.resources.BR2;

import app.resources3.StringResourceIds;

public class LayoutRetryErrorBindingImpl extends LayoutRetryErrorBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are found through their binding tags at indices 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    private final oneapp.design.widgets.text.OATextView errorTextView;
    @NonNull
    private final oneapp.design.widgets.text.OATextView errorDetailView;
    @NonNull
    private final oneapp.design.widgets.button.OAMiniButton retryButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public LayoutRetryErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRetryErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.errorTextView = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.errorTextView.setTag(null);
        this.errorDetailView = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.errorDetailView.setTag(null);
        this.retryButton = (oneapp.design.widgets.button.OAMiniButton) bindings[3];
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone passes every mask in executeBindings, so a full rebind refreshes
                // both texts, the button text, both visibilities and the click listener.
                mDirtyFlags = 0x40L;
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
        if (BR2.retryTextResId == variableId) {
            // Casting a null to int or boolean unboxes it and throws NullPointerException, so only
            // the retryAction slot accepts null. A value of the wrong type throws
            // ClassCastException.
            setRetryTextResId((int) variable);
        }
        else if (BR2.errorDetailResId == variableId) {
            setErrorDetailResId((int) variable);
        }
        else if (BR2.retryAction == variableId) {
            setRetryAction((Function0<Unit>) variable);
        }
        else if (BR2.visible == variableId) {
            setVisible((boolean) variable);
        }
        else if (BR2.retryHidden == variableId) {
            setRetryHidden((boolean) variable);
        }
        else if (BR2.errorTextResId == variableId) {
            setErrorTextResId((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryTextResId(int RetryTextResId) {
        this.retryTextResId = RetryTextResId;
        synchronized(this) {
            // The dirty bits per input are 0x1 retryTextResId, 0x2 errorDetailResId, 0x4
            // retryAction, 0x8 visible, 0x10 retryHidden and 0x20 errorTextResId.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.retryTextResId);
        super.requestRebind();
    }
    @Override
    public void setErrorDetailResId(int ErrorDetailResId) {
        this.errorDetailResId = ErrorDetailResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.errorDetailResId);
        super.requestRebind();
    }
    @Override
    public void setRetryAction(@Nullable Function0<Unit> RetryAction) {
        this.retryAction = RetryAction;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new action changes no view. onClick
            // reads the field at the moment the button is pressed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.retryAction);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.visible);
        super.requestRebind();
    }
    @Override
    public void setRetryHidden(boolean RetryHidden) {
        this.retryHidden = RetryHidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.retryHidden);
        super.requestRebind();
    }
    @Override
    public void setErrorTextResId(int ErrorTextResId) {
        this.errorTextResId = ErrorTextResId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.errorTextResId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called during the
            // update sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once here, and the rest of the pass works from these copies.
        int RetryTextResId = this.retryTextResId;
        int ErrorDetailResId = this.errorDetailResId;
        boolean Visible = this.visible;
        boolean RetryHidden = this.retryHidden;
        int ErrorTextResId = this.errorTextResId;
        boolean retryTextResIdZero = false;
        boolean errorDetailResIdZero = false;
        boolean errorTextResIdZero = false;
        int buttonTextResIdEmpty0RetryTextResId = 0;
        int errorDetailViewAndroidStringErrorDetailErrorErrorOccurredErrorDetailResIdZero = 0;
        int errorTextViewAndroidStringErrorTextErrorErrorErrorTextResIdZero = 0;
        int containerVISIBLEVisible1VIEWGONEVisible = 0;
        int retryButtonVisibility = 0;

        // Each mask pairs one input's bit with 0x40, so that input's view is recomputed when the
        // input changed or on a full rebind. For example, 0x41 covers retryTextResId.
        if ((dirtyFlags & 0x41L) != 0) {
                retryTextResIdZero = RetryTextResId == 0;
                if(retryTextResIdZero) {
                        // The bits from 0x80 up record which branch was taken; nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                errorDetailResIdZero = ErrorDetailResId == 0;
                if(errorDetailResIdZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                if((dirtyFlags & 0x48L) != 0) {
                    if(Visible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    containerVISIBLEVisible1VIEWGONEVisible = ((Visible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

                if((dirtyFlags & 0x50L) != 0) {
                    if(RetryHidden) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // This is inverted relative to the container: retryHidden true gives View.GONE
                    // and false gives View.VISIBLE.
                    retryButtonVisibility = ((RetryHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
                errorTextResIdZero = ErrorTextResId == 0;
                if(errorTextResIdZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }

        // a resource id of 0 falls back to the default text
        if ((dirtyFlags & 0x41L) != 0) {
                // For example, a retryTextResId of 0 gives StringResourceIds.error_retry, and any
                // other value is used as given. The detail and title lines fall back to
                // error_error_occurred and error_error in the same way.
                buttonTextResIdEmpty0RetryTextResId = retryTextResIdZero ? StringResourceIds.error_retry : RetryTextResId;
        }
        if ((dirtyFlags & 0x42L) != 0) {
                errorDetailViewAndroidStringErrorDetailErrorErrorOccurredErrorDetailResIdZero = errorDetailResIdZero ? StringResourceIds.error_error_occurred : ErrorDetailResId;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                errorTextViewAndroidStringErrorTextErrorErrorErrorTextResIdZero = errorTextResIdZero ? StringResourceIds.error_error : ErrorTextResId;
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // visible false, the field's default, hides the whole panel until setVisible(true)
                // runs.
                this.container.setVisibility(containerVISIBLEVisible1VIEWGONEVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                TextBindingAdapters.setTextViewText(this.errorTextView, errorTextViewAndroidStringErrorTextErrorErrorErrorTextResIdZero);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                TextBindingAdapters.setTextViewText(this.errorDetailView, errorDetailViewAndroidStringErrorDetailErrorErrorOccurredErrorDetailResIdZero);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                this.retryButton.setText(Integer.valueOf(buttonTextResIdEmpty0RetryTextResId));
        }
        if ((dirtyFlags & 0x50L) != 0) {
                this.retryButton.setVisibility(retryButtonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // Binding the click only on bit 0x40 is enough because mCallback31 never changes,
                // and the action it runs is looked up at click time.
                ViewBindings2.bindThrottledClick(this.retryButton, mCallback31);
        }
    }

    @Override
    public final void onClick(int sourceId  , android.view.View callbackArg_0) {
        // localize variables for thread safety
        Function0<Unit> retryAction = this.retryAction;
        boolean retryActionJavaLangObjectNull = false;

        // A null retryAction, the default before setRetryAction is called, makes a click do
        // nothing.
        retryActionJavaLangObjectNull = (retryAction) != (null);
        if (retryActionJavaLangObjectNull) {
                retryAction.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
