/*
 * Connects a terms and privacy re-acceptance layout to a VelriLorTermsPrivacyVM, which is observed
 * as an Observable in local field slot 0. Each checkbox reports changes through a
 * CheckedChangeListener to one of the view model's setters, and the accept button's clicks go to
 * onAcceptClicked. Bit 0x1, set by setViewModel or by a whole-object notification from the view
 * model, makes executeBindings re-read canAccept and update the button's enabled state. Bit 0x2,
 * set by invalidateAll, also applies the fixed texts and attaches the listeners. Callbacks read
 * the viewModel field when they fire, so with a null view model they do nothing.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM;

import app.resources.BR2;

import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.CheckableBindings;

import app.binding4.TextBindingAdapters;

import listeners.CheckedChangeListener;
import callback.ClickHandler;

/**
 * Implements both callback interfaces so the three listener objects created in the constructor can
 * call back into this class with their ids.
 */
public class FragmentVelrilorPrivacyTermsBindingImpl extends FragmentVelrilorPrivacyTermsBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedChangeCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The terms container is found by id into slot 6; slots 0 to 5 come from tagged views.
        sViewsWithIds.put(ViewIds.ll_terms_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentVelrilorPrivacyTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 root, 1 title, 2 description, 3 privacy checkbox, 4 terms
        // checkbox, 5 accept button and 6 terms container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVelrilorPrivacyTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (oneapp.design.widgets.checkable.OACheckbox) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (oneapp.design.widgets.checkable.OACheckbox) bindings[3]
            );
        this.acceptButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termsCheckbox.setTag(null);
        this.reviewDescription.setTag(null);
        this.screenTitle.setTag(null);
        this.privacyCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 3);
        mCallback3 = new CheckedChangeListener(this, 1);
        mCallback4 = new CheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone also satisfies mask 3 in executeBindings, so a full pass
                // recomputes canAccept as well.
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
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM ViewModel) {
        // Registering before storing moves the observer from the old view model to the new one, or
        // removes it when the new value is null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFlagChanged((com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFlagChanged(com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM ViewModelFlag, int fieldId) {
        // Only whole-object notifications mark the view model dirty; a notification for a single
        // property id returns false and requests no rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        VelriLorTermsPrivacyVM viewModel = this.viewModel;
        long rebindAllFlags = 2L & dirtyFlags;
        // This defaults to false, so the button is disabled when there is no view model. For
        // example, setViewModel(null) sets 0x1, mask 3 is nonzero, the canAccept call is skipped
        // and setEnabled(false) runs.
        boolean viewModelCanAccept = false;
        int reviewDescriptionText;
        int screenTitleText;
        int acceptButtonText;
        if (rebindAllFlags != 0) {
            reviewDescriptionText = StringResourceIds.velrilorTC_review_description;
            screenTitleText = StringResourceIds.velrilorTC_screen_title;
            acceptButtonText = StringResourceIds.velrilorTC_accept_button;
        } else {
            reviewDescriptionText = 0;
            screenTitleText = 0;
            acceptButtonText = 0;
        }
        long viewModelDirtyFlags = dirtyFlags & 3L;
        // canAccept is recomputed on either bit: a view model change (0x1) or a full pass (0x2).
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            viewModelCanAccept = viewModel.canAccept();
        }
        if (viewModelDirtyFlags != 0) {
            this.acceptButton.setEnabled(viewModelCanAccept);
        }
        // Texts and listeners depend only on resources and fixed callback objects, so they are
        // applied only on full passes, the first one included.
        if (rebindAllFlags != 0) {
            this.acceptButton.setOnClickListener(this.mCallback5);
            this.acceptButton.setText(Integer.valueOf(acceptButtonText));
            CheckableBindings.onCheckedWithUserInteraction(this.termsCheckbox, this.mCallback4, null);
            TextBindingAdapters.setTextViewText(this.reviewDescription, reviewDescriptionText);
            TextBindingAdapters.setTextViewText(this.screenTitle, screenTitleText);
            CheckableBindings.onCheckedWithUserInteraction(this.privacyCheckbox, this.mCallback3, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int __internalCallbackAsIntId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM viewModel0 = viewModel;

        // Ids 1 and 2 are the two CheckedChangeListener objects; any other id matches no case and
        // does nothing. Each branch checks its copy of viewModel for null before calling into it.
        switch(__internalCallbackAsIntId) {
        case 1: {
            // viewModel != null
            boolean viewModel0JavaLangObjectNull = false;



            // viewModel != null
            viewModel0JavaLangObjectNull = (viewModel0) != (null);
            if (viewModel0JavaLangObjectNull) {



                viewModel0.setTermsChecked(callbackArg_1);
            }
            break;
        }
        case 2: {
            // viewModel != null
            boolean viewModel1JavaLangObjectNull = false;
            // viewModel
            com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM viewModel1 = viewModel;



            // viewModel != null
            viewModel1JavaLangObjectNull = (viewModel1) != (null);
            if (viewModel1JavaLangObjectNull) {



                viewModel1.setPrivacyChecked(callbackArg_1);
            }
            break;
        }
    }
    }
    @Override
    public final void onClick(int __internalCallbackAsIntId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // There is only one click callback, so the id is not checked; a click with no view model
        // is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onAcceptClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
