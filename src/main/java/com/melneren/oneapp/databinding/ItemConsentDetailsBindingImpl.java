/*
 * Binds a ConsentViewModel to one OALargeListButton: the view model's title, description, caption
 * movement method and action link are pushed onto the button, its checked state drives the
 * button's switch, and switch toggles are written back through setChecked. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and re-reads just the values whose bits are set. Observable
 * fields are registered under local ids 0 to 3, which onFieldChange maps back to their bits.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ConsentViewModel;

import app.resources.BR2;

import app.ui.endaction.EndActionConfig;

import oneapp.design.widgets.extensions.ListButtonBindings;

import listeners.CheckedChangeListener;

/**
 * Acts as its own CheckedChangeCallback, so the CheckedChangeListener built with source id 1
 * routes switch changes into _internalCallbackOnCheckedChanged.
 */
public class ItemConsentDetailsBindingImpl extends ItemConsentDetailsBinding implements CheckedChangeListener.CheckedChangeCallback {

    /**
     * Both tables are null: the layout has no included layouts and no view looked up by id, so
     * mapBindings finds the button through its tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton consentButton;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    public ItemConsentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 1 view, which lands in bindings[0] as the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private ItemConsentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers: captionMovement, title,
        // description and isChecked, under ids 0 to 3.
        super(bindingComponent, root, 4
        );
        this.consentButton = (oneapp.design.widgets.button.OALargeListButton) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find the button.
        this.consentButton.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedListener = new CheckedChangeListener(this, 1);
        // Called last so the listener field already exists when the first executeBindings attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x20 alone is enough because every mask in
                // executeBindings (0x31, 0x32, 0x34, 0x30, 0x38, 0x20) contains it, so one pass
                // refreshes every view and reattaches the listener.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR2.viewModel is handled; a non-null value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (BR2.viewModel == variableId) {
            setViewModel((ConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConsentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every read mask, so a new or null view model re-reads all four
            // fields and the action link.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0
        // captionMovement, 1 title, 2 description, 3 isChecked; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCaptionMovement((oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod>) object, fieldId);
            case 1 :
                return onChangeTitle((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDescription((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaptionMovement(oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod> CaptionMovement, int fieldId) {
        // Only a BR2._all notification, meaning the whole field changed, sets bit 0x1; other
        // property ids return false and cause no rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Title, int fieldId) {
        // Title changes set bit 0x2, which mask 0x32 picks up to re-read the title and push it to
        // setText.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Description, int fieldId) {
        // Description changes set bit 0x4, covered by mask 0x34 for setCaptionText.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        // isChecked changes set bit 0x8, covered by mask 0x38 for the button's setChecked.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        ConsentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local first; with none set, a switch toggle is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // callbackArg_1 is the new checked state reported by the CompoundButton.
            viewModel.setChecked(callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so a change arriving mid-bind sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ConsentViewModel viewModel = mViewModel;
        // viewModel.title
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelTitle = null;
        // viewModel.description
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelDescription = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isChecked
        androidx.databinding.ObservableBoolean viewModelIsChecked = null;
        // viewModel.isChecked.get()
        boolean viewModelIsCheckedGet = false;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.captionMovement
        oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod> viewModelCaptionMovement = null;
        // viewModel.description.get()
        java.lang.String viewModelDescriptionGet = null;
        // viewModel.captionMovement.get()
        android.text.method.MovementMethod viewModelCaptionMovementGet = null;
        // viewModel.getActionLink()
        EndActionConfig viewModelGetActionLink = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is captionMovement (0x1), the view model (0x10) and full invalidation (0x20);
            // for example a title-only change 0x2 skips this block.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captionMovement
                        viewModelCaptionMovement = viewModel.getMovementMethod();
                    }
                    // Registration runs even when the field is null, moving the id-0 listener to
                    // the current field object or dropping it, so a field from an old view model
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelCaptionMovement);


                // With no field the value stays null and the button is given a null movement
                // method.
                if (viewModelCaptionMovement != null) {
                    // read viewModel.captionMovement.get()
                    viewModelCaptionMovementGet = viewModelCaptionMovement.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            // The action link is not observable, so it is re-read only for a new view model or a
            // full invalidation (0x30).
            if ((dirtyFlags & 0x30L) != 0) {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                        // read viewModel.getActionLink()
                        viewModelGetActionLink = viewModel.getActionLink();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelIsChecked = viewModel.isChecked();
                    }
                    updateRegistration(3, viewModelIsChecked);


                // A missing isChecked field leaves the value false, so the switch shows unchecked.
                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
            }
        }
        // Each view update uses the same mask as its read, so a setter only runs when its value
        // was just read.
        if ((dirtyFlags & 0x38L) != 0) {

            this.consentButton.setChecked(viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.consentButton.setText(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.consentButton.setEndActionCaptionConfig(viewModelGetActionLink);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.consentButton.setCaptionText(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.consentButton.setCaptionMovementMethod(viewModelCaptionMovementGet);
        }
        // 0x20 comes only from invalidateAll or the all-ones starting value, so the switch
        // listener is attached once per full invalidation rather than on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            ListButtonBindings.setSwitchListeners(this.consentButton, checkedListener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captionMovement
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.isChecked
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
