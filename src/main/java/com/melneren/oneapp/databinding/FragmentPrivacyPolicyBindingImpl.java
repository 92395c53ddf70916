/*
 * Binds a privacy policy section to a PrivacyPolicyActions view model. Two text views and a list
 * button get fixed string resources, and the button's clicks are forwarded to the view model. The
 * texts and click listener are applied only on a full invalidation (bit 0x2), which the
 * constructor triggers. Setting the view model only marks bit 0x1. The click path reads the view
 * model field at click time, so a replaced view model takes effect without any redraw.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.ui.accountsettings.privacypolicy.PrivacyPolicyActions;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.extensions.ListButtonBindings;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the ClickHandler created in the constructor can route
 * clicks back to onClick along with its id.
 */
public class FragmentPrivacyPolicyBindingImpl extends FragmentPrivacyPolicyBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView1;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots come from tagged views: 0 is the root LinearLayoutCompat, 1 and 2 are text
        // views, and 3 is the list button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.button.OASmallListButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The listener is created before this call because the first executeBindings pass attaches
        // mCallback1 to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings reads.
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.accountsettings.privacypolicy.PrivacyPolicyActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.accountsettings.privacypolicy.PrivacyPolicyActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings reads only 0x2, so the pass requested here updates no views. Clicks
            // still reach the new view model because onClick reads the field when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit drives this pass; when it is clear, the zero ids are
        // never applied.
        long rebindAllFlags = dirtyFlags & 0x2L;
        int sectionTitle;
        int sectionDescription;
        int redirectButton;
        if (rebindAllFlags != 0) {
            sectionTitle = StringResourceIds.account_privacyPolicy_section_title;
            sectionDescription = StringResourceIds.account_privacyPolicy_section_description;
            redirectButton = StringResourceIds.account_privacyPolicy_redirect_button;
        } else {
            sectionTitle = 0;
            sectionDescription = 0;
            redirectButton = 0;
        }
        if (rebindAllFlags != 0) {
            TextBindingAdapters.setTextViewText(this.mboundView1, sectionTitle);
            TextBindingAdapters.setTextViewText(this.mboundView2, sectionDescription);
            // The click listener is attached here rather than in the constructor, so it is in
            // place from the first bind onward.
            this.mboundView3.setOnClickListener(mCallback1);
            ListButtonBindings.bindText(this.mboundView3, redirectButton);
        }
    }
    // callback impls
    @Override
    public final void onClick(int __internalCallbackAsIntId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PrivacyPolicyActions viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // There is only one click callback, so the id is not checked. A click before any view
        // model is set, or after it is set to null, is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.openPrivacyPolicy();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
