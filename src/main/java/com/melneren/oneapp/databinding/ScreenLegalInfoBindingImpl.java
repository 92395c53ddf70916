/*
 * Binds a legal info screen of three small list buttons to a VelriLorTermsPrivacyActions. On a
 * full invalidate, executeBindings sets each button's label from a string resource and attaches a
 * ClickHandler. Each handler's source id tells onClick which action to call: 1 for the terms
 * button, 2 for the privacy notice button and 3 for the privacy policy button. The view model is
 * read only at click time, so setting it marks a dirty bit but leaves the views as they were.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyActions;

import oneapp.design.widgets.extensions.ListButtonBindings;

import app.resources.BR2;

import app.resources3.StringResourceIds;

public class ScreenLegalInfoBindingImpl extends ScreenLegalInfoBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton termsButton;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton privacyNoticeButton;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton privacyPolicyButton;
    @Nullable
    private final android.view.View.OnClickListener privacyPolicyClick;
    @Nullable
    private final android.view.View.OnClickListener termsClick;
    @Nullable
    private final android.view.View.OnClickListener noticeClick;

    public ScreenLegalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the content layout passed to the base class, and 1 to
        // 3 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenLegalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.contentLayout.setTag(null);
        this.termsButton = (oneapp.design.widgets.button.OASmallListButton) bindings[1];
        this.termsButton.setTag(null);
        this.privacyNoticeButton = (oneapp.design.widgets.button.OASmallListButton) bindings[2];
        this.privacyNoticeButton.setTag(null);
        this.privacyPolicyButton = (oneapp.design.widgets.button.OASmallListButton) bindings[3];
        this.privacyPolicyButton.setTag(null);
        setRootTag(root);
        // Each handler carries a fixed source id that onClick switches on; id 3 belongs to the
        // privacy policy button.
        this.privacyPolicyClick = new ClickHandler(this, 3);
        this.termsClick = new ClickHandler(this, 1);
        this.noticeClick = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what makes the labels and
                // click listeners get set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted; any other id returns false.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the rebind changes no view; onClick
            // reads the field when a button is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        VelriLorTermsPrivacyActions viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // With no view model a press does nothing; the privacy policy button (id 3) calls
            // onCancel, the terms button onViewTerms and the privacy notice button onViewPrivacy,
            // and an unknown id matches no case.
            switch(sourceId) {
                case 3: {
                    viewModel.onCancel();
                    break;
                }
                case 1: {
                    viewModel.onViewTerms();
                    break;
                }
                case 2: {
                    viewModel.onViewPrivacy();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so a later invalidate is seen by the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stringResourceIdsAccountPrivacyPolicyTitleCode = 0;
        int stringResourceIdsLegalInfoLegalTermsCode = 0;
        int stringResourceIdsLegalInfoPrivacyNoticeCode = 0;

        // Resource ids are resolved on the same condition as the block below that uses them.
        if ((dirtyFlags & 0x2L) != 0) {
                stringResourceIdsAccountPrivacyPolicyTitleCode = StringResourceIds.account_privacyPolicy_title;
                stringResourceIdsLegalInfoLegalTermsCode = StringResourceIds.legalInfo_LegalTerms;
                stringResourceIdsLegalInfoPrivacyNoticeCode = StringResourceIds.legalInfo_PrivacyNotice;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.termsButton.setOnClickListener(this.termsClick);
            ListButtonBindings.bindText(this.termsButton, stringResourceIdsLegalInfoLegalTermsCode);
            this.privacyNoticeButton.setOnClickListener(this.noticeClick);
            ListButtonBindings.bindText(this.privacyNoticeButton, stringResourceIdsLegalInfoPrivacyNoticeCode);
            this.privacyPolicyButton.setOnClickListener(this.privacyPolicyClick);
            ListButtonBindings.bindText(this.privacyPolicyButton, stringResourceIdsAccountPrivacyPolicyTitleCode);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
