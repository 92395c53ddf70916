/*
 * Drives a payment options screen from a ManagePaymentOptionsViewModel. It shows or hides a
 * content layout, an empty layout, a payment list and an info text, and sets the add button's
 * label. Each input (new view model, observable change, full rebind) sets a bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings then takes and clears those bits
 * and re-reads only the values behind them. It re-registers each observable under a local field id
 * so that onFieldChange can set the matching bit, and it writes only the views whose masks are
 * hit. Clicks flow from ClickHandler listeners into onClick, which calls the view model.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.resources.StringIds;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the three ClickHandler listeners built in the
 * constructor come back into onClick, each with its own source id.
 */
public class ActivitySubscriptionPaymentBindingImpl extends ActivitySubscriptionPaymentBinding implements ClickHandler.ClickCallback {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        // Maps view ids to slots 6 to 13 of the 14-slot bindings array; slots 0 to 5 hold the
        // views this binding writes to, with slot 0 being the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar_layout, 6);
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.select_payment_textview, 8);
        sViewsWithIds.put(ViewIds.credit_card_recyclerview, 9);
        sViewsWithIds.put(ViewIds.add_credit_card_icon, 10);
        sViewsWithIds.put(ViewIds.add_credit_card_text, 11);
        sViewsWithIds.put(ViewIds.add_bank_account_icon, 12);
        sViewsWithIds.put(ViewIds.add_bank_account_text, 13);
    }

    /**
     * Root layout kept privately because the superclass exposes no field for it; mboundView3 is
     * the text view whose visibility follows whether any payment option exists.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Built once in the constructor and attached only on a full rebind; the number given to each
     * ClickHandler picks its branch in onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1-0x8: observed fields 0-3, 0x10: view model, 0x20: full rebind
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 14-element array, one slot per tagged or
     * id-mapped view, which the private constructor then casts into typed fields.
     */
    public ActivitySubscriptionPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }

    private ActivitySubscriptionPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching ids 0 to 3 used by
        // updateRegistration and updateLiveDataRegistration; the view arguments must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        );
        // Clears the tags that the layout placed on bound views once mapBindings has used them to
        // fill the array.
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.paymentList.setTag(null);
        this.addButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // The listeners must exist before the first executeBindings pass, since the full-rebind
        // branch there attaches these fields.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Queues the first pass with only the full-rebind bit set, so every view is computed and
        // the click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough because every view mask used in executeBindings
            // (0x31, 0x35, 0x36, 0x38) contains 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the starting value of -1, which has every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted; any other id returns false so the caller knows the
        // variable was not handled, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the pass triggered below reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 lies in every view mask, so a new model refreshes all bound views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to the registration calls in executeBindings. Both field
        // 1 and field 3 hold the editMode LiveData, registered from two different steps, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBooleanField0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLiveDataField1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeBooleanField2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLiveDataField3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 is hasBankAccount; bit 0x1 falls in masks 0x31 and 0x35, so a change refreshes the
     * payment list and the info text.
     */
    private boolean onChangeBooleanField0(androidx.databinding.ObservableBoolean BooleanField, int fieldId) {
        // Only whole-object change notifications (BR2._all) mark the binding dirty; returning true
        // lets the base class request a rebind, and any other property id is ignored.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is editMode as read for the content layout; bit 0x2 falls only in mask 0x36, so a
     * change re-reads achEnabled and updates only contentLayout.
     */
    private boolean onChangeLiveDataField1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataField, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is achEnabled; bit 0x4 falls in masks 0x35 and 0x36, so a change refreshes the info
     * text and the content layout.
     */
    private boolean onChangeBooleanField2(androidx.databinding.ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is editMode as read for the empty layout; bit 0x8 falls only in mask 0x38, so a
     * change updates the empty layout and the button text.
     */
    private boolean onChangeLiveDataField3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataField, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every step of this pass works with the same model, even if
        // setViewModel runs at the same time.
        com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel viewModel = this.viewModel;
        boolean hasBankAccountValue;
        int paymentListVisibility;
        androidx.databinding.ObservableBoolean achEnabled;
        boolean achEnabledValue;
        java.lang.String addButtonText;
        int emptyLayoutVisibility;

        // Mask 0x3f covers the six stored bits. Bits 0x40 and higher are set only on this local
        // copy to record which way a value went, and they are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x35L) != 0) {
                androidx.databinding.ObservableBoolean hasBankAccount = null;
                if (viewModel != null) {
                    // read viewModel.hasBankAccount
                    hasBankAccount = viewModel.getHasBankAccount();
                }
                // Moves the field-0 listener to the current hasBankAccount observable, or drops it
                // when the model or observable is null, so later changes reach
                // onChangeBooleanField0.
                updateRegistration(0, hasBankAccount);
                hasBankAccountValue = false;
                if (hasBankAccount != null) {
                    hasBankAccountValue = hasBankAccount.get();
                }
                // 0x800/0x400 and 0x2000/0x1000 record hasBankAccount as true or false; of these,
                // only 0x1000 is tested later, to fetch achEnabled.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (hasBankAccountValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    if (hasBankAccountValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // View.VISIBLE is 0. The list is hidden only when hasBankAccount is false and a
                // 0x31 bit is set; with a dirty value of 0x4 alone, the value is 0, but the list
                // is not written either, since its write also needs 0x31.
                paymentListVisibility = ((dirtyFlags & 0x31L) != 0 && !hasBankAccountValue) ? android.view.View.GONE : 0;
            } else {
                hasBankAccountValue = false;
                paymentListVisibility = 0;
            }

            if ((dirtyFlags & 0x36L) != 0) {
                achEnabled = null;
                if (viewModel != null) {
                    // read viewModel.achEnabled
                    achEnabled = viewModel.getAchEnabled();
                }
                // Registers achEnabled as field 2, so toggling it reaches onChangeBooleanField2.
                updateRegistration(2, achEnabled);
                achEnabledValue = false;
                if (achEnabled != null) {
                    achEnabledValue = achEnabled.get();
                }
                if ((dirtyFlags & 0x36L) != 0) {
                    // 0x80 marks achEnabled as true; it later gates the editMode read that decides
                    // the content layout.
                    if (achEnabledValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                achEnabled = null;
                achEnabledValue = false;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> editMode = null;
                if (viewModel != null) {
                    // read viewModel.editMode
                    editMode = viewModel.getEditMode();
                }
                updateLiveDataRegistration(3, editMode);
                // safeUnbox turns a null LiveData value into false, so an unset or missing
                // editMode counts as not editing.
                boolean editModeValue = androidx.databinding.ViewDataBinding.safeUnbox(editMode != null ? editMode.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (editModeValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                boolean notEditMode = !editModeValue;
                // While editing, the button shows the done label; otherwise it shows the edit
                // label, which is taken from a different resource id class.
                addButtonText = editModeValue
                        ? addButton.getResources().getString(StringIds.done_label)
                        : addButton.getResources().getString(StringResourceIds.common_edit);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (notEditMode) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The empty layout is hidden while editing. Example: editMode true gives GONE and
                // the done label, and editMode false gives VISIBLE and the edit label.
                emptyLayoutVisibility = notEditMode ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                addButtonText = null;
                emptyLayoutVisibility = 0;
            }
        } else {
            // No stored bit is set, so these defaults are computed, but none of the view writes
            // below runs.
            addButtonText = null;
            achEnabled = null;
            hasBankAccountValue = false;
            emptyLayoutVisibility = 0;
            paymentListVisibility = 0;
            achEnabledValue = false;
        }

        // 0x1000 means hasBankAccount read false, so achEnabled decides the info text. For
        // example, when the dirty value is 0x1 alone, the 0x36 step was skipped, and achEnabled is
        // fetched and registered here instead.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                // read viewModel.achEnabled
                achEnabled = viewModel.getAchEnabled();
            }
            updateRegistration(2, achEnabled);
            if (achEnabled != null) {
                achEnabledValue = achEnabled.get();
            }
            if ((dirtyFlags & 0x36L) != 0) {
                if (achEnabledValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        int infoTextVisibility;
        if ((dirtyFlags & 0x35L) != 0) {
            // The info text shows when either payment kind exists. Example: hasBankAccount false
            // and achEnabled true give VISIBLE; both false give GONE.
            boolean hasPaymentOption = hasBankAccountValue ? true : achEnabledValue;
            if ((dirtyFlags & 0x35L) != 0) {
                if (hasPaymentOption) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            infoTextVisibility = hasPaymentOption ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            infoTextVisibility = 0;
        }

        boolean showContent;
        // 0x80 is set only when achEnabled was read true in this pass, so editMode is read only
        // when it can matter.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> editMode = null;
            if (viewModel != null) {
                // read viewModel.editMode
                editMode = viewModel.getEditMode();
            }
            // Registering editMode again as field 1 makes an editMode change refresh contentLayout
            // through mask 0x36, while field 3 covers the empty layout and the button.
            updateLiveDataRegistration(1, editMode);
            showContent = !androidx.databinding.ViewDataBinding.safeUnbox(editMode != null ? editMode.getValue() : null);
        } else {
            showContent = false;
        }

        int contentLayoutVisibility;
        if ((dirtyFlags & 0x36L) != 0) {
            // The content layout shows only when ACH is enabled and the screen is not in edit
            // mode. Example: achEnabled true with editMode false gives VISIBLE; either one failing
            // gives GONE.
            if (!achEnabledValue) {
                showContent = false;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                if (showContent) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            contentLayoutVisibility = showContent ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            contentLayoutVisibility = 0;
        }

        // Listeners are attached only on a full rebind, and they stay attached for the life of the
        // views.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentLayout.setOnClickListener(mCallback3);
            this.emptyLayout.setOnClickListener(mCallback2);
            this.addButton.setOnClickListener(mCallback1);
        }
        // Each view is written only when a bit of its own mask is set, so views unaffected by a
        // change keep their current state.
        if ((dirtyFlags & 0x36L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, addButtonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.paymentList.setVisibility(paymentListVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.mboundView3.setVisibility(infoTextVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 comes from the add button and toggles edit mode, 2 from the empty layout for
        // card setup, and 3 from the content layout for ACH setup. A null view model makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleEditMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToCreditCardSetup();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToAchSetup();
                }
                break;
            }
        }
    }
}
