/*
 * Keeps a RecyclerView and a two-button container in step with a ConsentDetailsActions view model.
 * setViewModel and changes to the one watched observable set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, then touches
 * only the views whose bits are set. The consents adapter field is registered under local id 0, so
 * its change callbacks come back through onFieldChange with that id. Clicks reach onClick with the
 * source id given to each ClickHandler, and onClick reads the view model current at that moment.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;
import app.consent.ConsentItemWrapper;
import callback.ClickHandler;
import app.resources.BR2;
import app.result.DataAdapter;
import app.resources3.StringResourceIds;

public class FragmentConsentsDetailsBindingImpl extends FragmentConsentsDetailsBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are null: there are no included layouts and no views located by id alone, so
     * mapBindings finds each bound view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Built once in the constructor and reused on every bind; mCallback4 carries source id 1 and
     * mCallback5 source id 2.
     */
    private final android.view.View.OnClickListener mCallback4;

    public FragmentConsentsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the array mapBindings fills: slot 0 is the root layout, slot 1 the
        // RecyclerView and slot 2 the button container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private FragmentConsentsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, matching the single updateRegistration(0, ...) call
        // in executeBindings.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[2]
            );
        this.buttonContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 2);
        // The second argument is the sourceId that onClick switches on: 1 here, and 2 for
        // mCallback5.
        mCallback4 = new ClickHandler(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set by no method but this one, and it lies inside both masks in
                // executeBindings (0x7 and 0x4), so the next pass rebinds every view.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable is known; any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.consents.details.ConsentDetailsActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.consents.details.ConsentDetailsActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone selects only the adapter branch in executeBindings, since 0x2 & 0x4 is
            // 0, so the button container is not rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConsentsChanged((oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<ConsentItemWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onConsentsChanged(oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<ConsentItemWrapper>> Consents, int fieldId) {
        // Only a whole-object change (BR2._all) marks the adapter dirty; any other property id is
        // ignored and returns false, so no rebind is requested.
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
            // The flags are read and reset under the lock, so a change that arrives while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AndroidRStringConsentManagementAcceptAllButton = 0;
        int AppResourcesStringResourceIdsConsentManagementSaveButton = 0;
        com.melneren.oneapp.ui.consents.details.ConsentDetailsActions viewModel = mViewModel;
        DataAdapter<ConsentItemWrapper> viewModelAdapter2 = null;
        oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<ConsentItemWrapper>> viewModelAdapter = null;

        // 0x7 covers the adapter field (0x1), a new view model (0x2) and full invalidation (0x4).
        // Example: a consents change sets 0x1, and 0x1 & 0x7 = 1, so the adapter is read again and
        // rebound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.consentsAdapter
                    viewModelAdapter = viewModel.getConsentsAdapter();
                }
                // This runs even when viewModelAdapter is null, which drops the listener on any
                // observable watched before; otherwise the binding now watches the new one under
                // id 0.
                updateRegistration(0, viewModelAdapter);


                if (viewModelAdapter != null) {
                    // read viewModel.consentsAdapter.get()
                    viewModelAdapter2 = viewModelAdapter.get();
                }
        }
        // Bit 0x4 comes only from invalidateAll, so these resource ids and the button setup are
        // applied once per full invalidation, not on adapter or view-model changes.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read StringResourceIds.consentManagement_acceptAll_button
                    AndroidRStringConsentManagementAcceptAllButton = StringResourceIds.consentManagement_acceptAll_button;
                    // read StringResourceIds.consentManagement_save_button
                    AppResourcesStringResourceIdsConsentManagementSaveButton = StringResourceIds.consentManagement_save_button;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            // The arguments in order are the save text id, the accept-all text id, 0, then
            // mCallback4 (source id 1) and mCallback5 (source id 2); the remaining slots are null.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, AppResourcesStringResourceIdsConsentManagementSaveButton, AndroidRStringConsentManagementAcceptAllButton, 0, this.mCallback4, this.mCallback5, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its field is null, viewModelAdapter2 stays null and that null
            // is passed on.
            RecyclerViewBindings.bindTestableAdapter(this.mboundView1, viewModelAdapter2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melneren.oneapp.ui.consents.details.ConsentDetailsActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel is copied to a local once, so a concurrent setViewModel cannot swap it between
        // the null check and the call; a null view model makes every click a no-op.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 comes from mCallback5, the second listener handed to the button
                    // container.
                    viewModel.onStart();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from mCallback4, the first listener handed to the button
                    // container.
                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getConsentsAdapter()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
