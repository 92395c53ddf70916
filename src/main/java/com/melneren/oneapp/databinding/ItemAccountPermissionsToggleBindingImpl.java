/*
 * Binds one account-permissions toggle row. It reads five observable fields of
 * AccountPermissionsToggleItemVM into two text views, the toggle button's label and checked state,
 * and a description view, and it sends clicks on the button and on the description back to the
 * view model. Setting the view model, or a change in any registered observable, sets bits in
 * dirtyFlags and leads to a rebind request. executeBindings then takes and clears those bits and
 * touches only the views whose masks they hit. Click listeners are attached once, on the
 * full-rebind pass, and look up the current view model at click time.
 */
package com.melneren.oneapp.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsToggleItemVM;

import app.binding2.TextViewBindings2;
import app.resources.BR2;
import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class ItemAccountPermissionsToggleBindingImpl extends ItemAccountPermissionsToggleBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final OATextView titleView;
    @NonNull
    private final OATextView subtitleView;
    @NonNull
    private final OASmallListButton toggleButton;
    @NonNull
    private final OATextView descriptionView;
    // listeners
    @Nullable
    private final View.OnClickListener onClickListener2;
    @Nullable
    private final View.OnClickListener onClickListener1;

    // requirement flags: bits 0x1-0x20 track the observed fields (0x4 is the view model), 0x40 forces a full rebind
    private long dirtyFlags = -1;

    public ItemAccountPermissionsToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five tagged views into an array indexed by binding
        // position, and the private constructor casts those entries into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccountPermissionsToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots used with updateRegistration and onFieldChange:
        // slots 0, 1, 3, 4 and 5 hold the view model's fields and slot 2 holds the view model
        // itself.
        super(bindingComponent, root, 6
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // mapBindings found these views by their tags, so each tag is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.titleView = (OATextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (OATextView) bindings[2];
        this.subtitleView.setTag(null);
        this.toggleButton = (OASmallListButton) bindings[3];
        this.toggleButton.setTag(null);
        this.descriptionView = (OATextView) bindings[4];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener2 = new ClickHandler(this, 2);
        // Each ClickHandler gets this binding and the id that onClick switches on; executeBindings
        // wires id 1 to the toggle button and id 2 to the description view.
        this.onClickListener1 = new ClickHandler(this, 1);
        // dirtyFlags starts at -1. This call replaces it with 0x40 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits but loses nothing, because
                // 0x40 is part of every mask in executeBindings, so all views are refreshed.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each handler sets its bit only when
     * the whole object changed (fieldId BR2.all) and returns true so the base class schedules a
     * rebind; any other field id is ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountFlag((ObservableFieldKt<Integer>) object, fieldId);
            case 1 :
                return onChangeSecondCount((ObservableFieldKt<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((AccountPermissionsToggleItemVM) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableFieldKt<Integer>) object, fieldId);
            case 4 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDescription((ObservableFieldKt<SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountFlag(ObservableFieldKt<Integer> CountFlag, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCount(ObservableFieldKt<Integer> SecondCount, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR2.all change from the view model in slot 2 sets 0x4. Every field mask in executeBindings
     * includes 0x4, so all five values are read and registered again.
     */
    private boolean onChangeViewModel(AccountPermissionsToggleItemVM ViewModel, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableFieldKt<Integer> Title, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableFieldKt<SpannableStringBuilder> Description, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR2.viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR2.viewModel == variableId) {
            setViewModel((AccountPermissionsToggleItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountPermissionsToggleItemVM ViewModel) {
        // Registering under slot 2 moves the listener off the previous view model, so an old view
        // model no longer marks this binding dirty; null leaves the slot unobserved.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int countFlagGet = 0;
        int secondCountGet = 0;
        Integer titleGet = null;
        boolean checkedGet = false;
        SpannableStringBuilder descriptionGet = null;
        AccountPermissionsToggleItemVM viewModel = this.viewModel;

        // 0x7f covers every tracked bit, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x45 combines the full-rebind bit, the view-model bit and the slot-0 bit. For
            // example, setViewModel leaves 0x4, and 0x4 & 0x45 is non-zero, so getSectionResId is
            // read again; a lone checked change (0x10) skips this block.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableFieldKt<Integer> countFlag = null;
                if (viewModel != null) {
                    // read viewModel.getSectionResId()
                    countFlag = viewModel.getSectionResId();
                }
                // Registering again on each pass points slot 0 at whatever observable the current
                // view model returns. With no view model, null is passed and the old listener is
                // dropped.
                updateRegistration(0, countFlag);
                // safeUnbox turns a missing observable or a null value into 0.
                countFlagGet = safeUnbox(countFlag != null ? countFlag.get() : null);
            }
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableFieldKt<Integer> secondCount = null;
                if (viewModel != null) {
                    // read viewModel.getDescriptionResId()
                    secondCount = viewModel.getDescriptionResId();
                }
                updateRegistration(1, secondCount);
                secondCountGet = safeUnbox(secondCount != null ? secondCount.get() : null);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableFieldKt<Integer> title = null;
                if (viewModel != null) {
                    // read viewModel.getLabelResId()
                    title = viewModel.getLabelResId();
                }
                updateRegistration(3, title);
                // Unlike the two integer fields, the label stays null rather than 0 when it is
                // missing, and that null is what setText receives.
                if (title != null) {
                    // read title.get()
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableBoolean checked = null;
                if (viewModel != null) {
                    // read viewModel.isChecked()
                    checked = viewModel.isChecked();
                }
                updateRegistration(4, checked);
                if (checked != null) {
                    // read checked.get()
                    checkedGet = checked.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableFieldKt<SpannableStringBuilder> description = null;
                if (viewModel != null) {
                    // read viewModel.getAdditionalContent()
                    description = viewModel.getAdditionalContent();
                }
                updateRegistration(5, description);
                if (description != null) {
                    // read description.get()
                    descriptionGet = description.get();
                }
            }
        }
        // The write blocks reuse the read masks, so a view is touched only in a pass where its
        // value was just read.
        if ((dirtyFlags & 0x45L) != 0) {
            // titleView shows the getSectionResId value and subtitleView the getDescriptionResId
            // value, while the toggle button's label comes from getLabelResId.
            TextBindingAdapters.setTextViewText(this.titleView, countFlagGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextBindingAdapters.setTextViewText(this.subtitleView, secondCountGet);
        }
        // Listeners are attached only on a full rebind. They read this.viewModel when clicked, so
        // replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toggleButton.setOnClickListener(this.onClickListener1);
            this.descriptionView.setOnClickListener(this.onClickListener2);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.toggleButton.setText(titleGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.toggleButton.setChecked(checkedGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindings2.bindText(this.descriptionView, descriptionGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // The id set at construction picks the view model method to call; a click when no view
        // model is set does nothing.
        switch(callbackId) {
            case 1: {
                // viewModel
                AccountPermissionsToggleItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setToggleListener();
                }

                break;
            }
            case 2: {
                // viewModel
                AccountPermissionsToggleItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setInfoListener();
                }

                break;
            }
        }
    }
}
