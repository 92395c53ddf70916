/*
 * Binds the analytics-consent dialog. On a full invalidate it fills the title, subtitle and body
 * from fixed string resources and attaches three click listeners. onClick forwards those clicks to
 * accept, decline or open-policy calls on the current AnalyticsConsentVM. Dirty state uses two
 * bits, 0x1 for the view model and 0x2 for full invalidate, and executeBindings acts only on 0x2.
 * The view model is registered in slot 0 and watched for its adapter property, but nothing it
 * holds is read during binding; it is looked up only when a click arrives.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding4.TextBindingAdapters;

import callback.ClickHandler;

import resources.BR;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

public class FragmentAnalyticConsentBindingImpl extends FragmentAnalyticConsentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four views have no binding expressions, so mapBindings finds them by view id
        // rather than by tag. They go at indices 7 to 10, after the root and the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.analytics_consent_dialog_title_icon, 7);
        sViewsWithIds.put(ViewIds.analytics_consent_title_divider, 8);
        sViewsWithIds.put(ViewIds.analytics_consent_title_divider_2, 9);
        sViewsWithIds.put(ViewIds.analytics_consent_buttons_wrapper, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentAnalyticConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: the root at 0, the six bound views at 1 to 6, and the four id-only
        // views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAnalyticConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model. bindings[10] lands in buttonsWrapper, and
        // 7 to 9 in the icon and the two dividers.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (oneapp.design.widgets.button.OAPrimaryButton) bindings[5]
                , (oneapp.design.widgets.button.OASecondaryButton) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                );
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.dismissText.setTag(null);
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ClickHandler ids decide onClick's branch: 2 is accept, 3 is decline and 1 is open
        // policy page. The field names do not follow the ids.
        mCallback21 = new ClickHandler(this, 2);
        mCallback23 = new ClickHandler(this, 3);
        mCallback22 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings, so this bit is what sets the texts and
                // listeners.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM ViewModel) {
        // Registers the view model in slot 0 before storing it. Bit 0x1 is set, but
        // executeBindings does nothing for it alone, so a view-model swap rebinds no views.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM ViewModel, int fieldId) {
        // Reacts only to BR.adapter by marking 0x1. Since no binding reads from the view model,
        // the resulting pass changes no views.
        if (fieldId == BR.adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a bit set during this pass waits for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subtitle = 0;
        int body = 0;
        int title = 0;
        // The local names cross over: subtitle holds consent_text, body holds consent_title, and
        // title holds consent_subtitle. The assignments below put each resource on the view with
        // the matching name; for example, bodyText gets the text resource through subtitle.
        if ((dirtyFlags & 0x2L) != 0) {

                    subtitle = StringResourceIds.homescreen_consent_text;
                    body = StringResourceIds.homescreen_consent_title;
                    title = StringResourceIds.homescreen_consent_subtitle;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextBindingAdapters.setTextViewText(this.subtitleText, title);
            TextBindingAdapters.setTextViewText(this.bodyText, subtitle);
            // Listeners are set once per full invalidate and read mViewModel only when clicked, so
            // they need no rebinding when the view model changes.
            this.dismissText.setOnClickListener(this.mCallback22);
            this.acceptButton.setOnClickListener(this.mCallback21);
            this.declineButton.setOnClickListener(this.mCallback23);
            TextBindingAdapters.setTextViewText(this.titleText, body);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.acceptConsent();
                }
                break;
            }
            case 3: {
                com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.declineConsent();
                }
                break;
            }
            case 1: {
                com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openPolicyPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
