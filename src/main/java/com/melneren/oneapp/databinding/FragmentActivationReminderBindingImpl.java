/*
 * Binds the activation-reminder screen to an ActivationReminderActions. The subtitle shows the
 * title field, and the link text shows termsText with the linkMovement method. The button
 * container gets fixed labels plus two click callbacks. Changes are recorded as bits in
 * mDirtyFlags: 0x1 linkMovement, 0x2 title, 0x4 termsText, 0x8 view model and 0x10 full
 * invalidate. executeBindings applies them later and rereads only the fields whose masks match.
 * Clicks arrive through ClickHandler at onClick, which forwards them to whichever view model is
 * set at that moment.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;
import app.binding2.TextViewBindings2;

import callback.ClickHandler;

import com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder.ActivationReminderActions;

import resources.BR;

import app.resources3.StringResourceIds;

public class FragmentActivationReminderBindingImpl extends FragmentActivationReminderBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentActivationReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: the RelativeLayout root at index 0, subtitleText at 1,
        // linkText at 2 and the button container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentActivationReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per view-model field: 0 for linkMovement, 1 for title, 2 for
        // termsText.
        super(bindingComponent, root, 3
                , (oneapp.design.widgets.text.OATextView) bindings[2]
                , (oneapp.design.widgets.text.OATextView) bindings[1]
                , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
                );
        this.linkText.setTag(null);
        this.subtitleText.setTag(null);
        this.buttonContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries the id that onClick switches on: 2 leads to refreshContent and
        // 1 to reloadActivation.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
        // binds the buttons and all three text properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((ActivationReminderActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivationReminderActions ViewModel) {
        // The view model itself is not registered as an observable here; its fields are registered
        // in executeBindings. Flag 0x8 makes the next pass reread all three fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot numbers given to updateRegistration to their handlers. An unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLinkMovement((oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod>) object, fieldId);
            case 1 :
                return onChangeTitle((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTermsText((oneapp.utils.bases.binding.ObservableFieldKt<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkMovement(oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod> LinkMovement, int fieldId) {
        // The field counts as changed only when notified with BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Title, int fieldId) {
        // Same BR._all rule as the link-movement handler; bit 0x2 makes only subtitleText rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsText(oneapp.utils.bases.binding.ObservableFieldKt<android.text.Spannable> TermsText, int fieldId) {
        // Bit 0x4 makes the next pass reread termsText and rebind linkText's spannable text,
        // leaving its movement method alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock. A change arriving during binding then sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        android.text.method.MovementMethod linkMovement = null;
        android.text.Spannable termsText = null;
        int buttonPrimary = 0;
        int buttonSecondary = 0;
        ActivationReminderActions viewModel = mViewModel;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> title1 = null;
        oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod> linkMovement1 = null;
        oneapp.utils.bases.binding.ObservableFieldKt<android.text.Spannable> termsText1 = null;

        // The button labels are constant resource ids, so they are loaded only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
                buttonPrimary = StringResourceIds.activationPrompt_afterLogin_activate_button;
                buttonSecondary = StringResourceIds.activationPrompt_skip_button;
        }

        // 0x1f is the union of the three field masks, and each mask below is its field bit plus
        // 0x8 and 0x10. Example: a title-only change leaves flags at 0x2, which matches 0x1a but
        // not 0x19 or 0x1c, so only the title is reread.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLinkMovement()
                        linkMovement1 = viewModel.getLinkMovement();
                    }
                    // Registration runs even for a null field, so the slot drops its listener from
                    // any earlier view model's field.
                    updateRegistration(0, linkMovement1);


                    if (linkMovement1 != null) {
                        // read viewModel.getLinkMovement().get()
                        linkMovement = linkMovement1.get();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        title1 = viewModel.getTitle();
                    }
                    updateRegistration(1, title1);


                    if (title1 != null) {
                        // read viewModel.getTitle().get()
                        title = title1.get();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTermsText()
                        termsText1 = viewModel.getTermsText();
                    }
                    updateRegistration(2, termsText1);


                    if (termsText1 != null) {
                        // read viewModel.getTermsText().get()
                        termsText = termsText1.get();
                    }
            }
        }
        // linkText is written under two masks, 0x19 for its movement method and 0x1c for its text,
        // so either can change without touching the other.
        if ((dirtyFlags & 0x19L) != 0) {

            this.linkText.setMovementMethod(linkMovement);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindings2.bindSpannableText(this.linkText, termsText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                    // The container settings and the label and callback binding run only on a full
                    // invalidate. mCallback2 is passed ahead of mCallback1, and both remain the
                    // same objects for the binding's life.
                    this.buttonContainer.setNeedDefaultPadding(true);
                    this.buttonContainer.setWithShadow(true);
                    ButtonContainerBindings.bindTextResources(this.buttonContainer, buttonPrimary, buttonSecondary, 1, this.mCallback2, this.mCallback1, null, null, null, null, null, null);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                ActivationReminderActions viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.refreshContent();
                }
                break;
            }
            case 1: {
                ActivationReminderActions viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.reloadActivation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.linkMovement
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.termsText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
