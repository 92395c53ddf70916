/*
 * Keeps a password row in sync with a RegisterPasswordItem. The item's observable value, hint,
 * error, cursor, visibility flag and two check flags drive a MaterialEditText and an eye-toggle
 * OAImageView. Setting the item, or a change in any of its seven observables, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later reads those bits, re-registers
 * listeners, pulls the current values and pushes them only to the views whose bits changed. Typed
 * text flows back the other way through etPasswordTextAttrChanged into the item's value, and every
 * access to mDirtyFlags outside its initializer happens under the instance lock.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.DrawableIds;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.extension.DataBindingAdapter;

/**
 * The unchecked warnings come from the ObservableField<String> casts in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ItemRegisterPasswordTypeBindingImpl extends ItemRegisterPasswordTypeBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views, so
     * mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped bindings; it is kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills a three-slot array: slot 0 is the root, slot 1 the password
     * MaterialEditText and slot 2 the visibility OAImageView.
     */
    public ItemRegisterPasswordTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRegisterPasswordTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange and
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[1]
            , (oneapp.design.widgets.image.OAImageView) bindings[2]
            );
        // Tags are cleared after mapping, so the views no longer carry the markers that
        // mapBindings used to find them.
        this.etPassword.setTag(null);
        this.ivVisible.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Field initializers run right after super returns, so the all-ones mDirtyFlags is already
        // set here. invalidateAll then replaces it with the full-rebind bit, and the first pass
        // binds every field and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x200 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-rebind bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so callers can tell that
        // the value was ignored.
        boolean variableSet = true;
        if (BR.translation == variableId) {
            setTranslation((org.forgerock.android.auth.ui.IFRTranslation) variable);
        }
        else if (BR.filter == variableId) {
            setFilter((org.forgerock.android.auth.ui.page.register.RegisterPasswordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslation(@Nullable org.forgerock.android.auth.ui.IFRTranslation Translation) {
        this.mTranslation = Translation;
    }
    @Override
    public void setFilter(@Nullable org.forgerock.android.auth.ui.page.register.RegisterPasswordItem Filter) {
        // Swapping the item sets bit 0x100, which every per-field mask in executeBindings
        // includes. All observables of the new item are therefore re-read, and the
        // updateRegistration calls replace the listeners held for the old item.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets dirty bit 1<<n in
        // its handler. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterLengthCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFilterValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFilterCursor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFilterVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFilterError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFilterFieldCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFilterHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) counts; any other field id returns false and
     * schedules nothing. The six handlers below follow the same rule, each for its own bit.
     */
    private boolean onChangeFilterLengthCheck(androidx.databinding.ObservableBoolean FilterLengthCheck, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeFilterValue(androidx.databinding.ObservableField<java.lang.String> FilterValue, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeFilterCursor(androidx.databinding.ObservableInt FilterCursor, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeFilterVisible(androidx.databinding.ObservableBoolean FilterVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeFilterError(androidx.databinding.ObservableField<java.lang.String> FilterError, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeFilterFieldCheck(androidx.databinding.ObservableBoolean FilterFieldCheck, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeFilterHint(androidx.databinding.ObservableField<java.lang.String> FilterHint, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock. A change that arrives while the
        // views are being updated sets fresh bits and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean filterLengthCheckGet = false;
        android.graphics.drawable.Drawable ivVisibleAndroidDrawableIfrDrawablesInVisibleIvVisibleAndroidDrawableIfrDrawablesVisible = null;
        androidx.databinding.ObservableField<java.lang.String> FilterValue = null;
        boolean filterVisibleGet = false;
        androidx.databinding.ObservableInt FilterCursor = null;
        androidx.databinding.ObservableBoolean FilterFieldCheck = null;
        androidx.databinding.ObservableBoolean FilterVisible = null;
        androidx.databinding.ObservableBoolean FilterLengthCheck = null;
        int filterCursorGet = 0;
        boolean filterFieldCheckGet = false;
        androidx.databinding.ObservableField<java.lang.String> FilterHint = null;
        java.lang.String filterError = null;
        int filterVisibleEtPasswordSetInputTypeIvVisibleAndroidInputTypeLEVEL2 = 0;
        java.lang.String filterValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> FilterError = null;
        java.lang.String filterHintGet = null;
        // The item is read once, so the whole pass works on one item. When it is null every read
        // below is skipped, and the views get null text, hint and error, cursor 0, the masked
        // input type and the oa_ic_view icon.
        org.forgerock.android.auth.ui.page.register.RegisterPasswordItem filter = mFilter;

        // 0x37f covers bits 0 to 6, 8 and 9. Each block below tests its own bit plus 0x300, so a
        // new item or a full rebind refreshes every field.
        if ((dirtyFlags & 0x37fL) != 0) {


            // lengthCheck and fieldCheck share one block because loadPasswordEdittextPrimary needs
            // both. The mask 0x321 is bits 0, 5, 8 and 9.
            if ((dirtyFlags & 0x321L) != 0) {
                    if (filter != null) {
                        // read Filter.lengthCheck
                        FilterLengthCheck = filter.getLengthCheck();
                        // read Filter.fieldCheck
                        FilterFieldCheck = filter.getFieldCheck();
                    }
                    // This runs even when the observable is null, which drops any listener left in
                    // slot 0 or 5 by a previous item.
                    updateRegistration(0, FilterLengthCheck);
                    updateRegistration(5, FilterFieldCheck);


                    if (FilterLengthCheck != null) {
                        // read Filter.lengthCheck.get()
                        filterLengthCheckGet = FilterLengthCheck.get();
                    }

                    if (FilterFieldCheck != null) {
                        // read Filter.fieldCheck.get()
                        filterFieldCheckGet = FilterFieldCheck.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (filter != null) {
                        // read Filter.value
                        FilterValue = filter.getValue();
                    }
                    updateRegistration(1, FilterValue);
                    if (FilterValue != null) {
                        // read Filter.value.get()
                        filterValueGet = FilterValue.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (filter != null) {
                        // read Filter.cursor
                        FilterCursor = filter.getCursor();
                    }
                    updateRegistration(2, FilterCursor);
                    if (FilterCursor != null) {
                        // read Filter.cursor.get()
                        filterCursorGet = FilterCursor.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (filter != null) {
                        // read Filter.visible
                        FilterVisible = filter.getVisible();
                    }
                    updateRegistration(3, FilterVisible);
                    if (FilterVisible != null) {
                        // read Filter.visible.get()
                        filterVisibleGet = FilterVisible.get();
                    }

                if((dirtyFlags & 0x308L) != 0) {
                    if(filterVisibleGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                }



                    // plain text while visible, masked password otherwise
                    filterVisibleEtPasswordSetInputTypeIvVisibleAndroidInputTypeLEVEL2 = filterVisibleGet ? android.text.InputType.TYPE_CLASS_TEXT : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Visible true loads oa_ic_hide; false, or a null item, loads oa_ic_view. The
                    // drawable is resolved with the image view's own context.
                    ivVisibleAndroidDrawableIfrDrawablesInVisibleIvVisibleAndroidDrawableIfrDrawablesVisible = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVisible.getContext(), filterVisibleGet ? DrawableIds.oa_ic_hide : DrawableIds.oa_ic_view);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (filter != null) {
                        // read Filter.error
                        FilterError = filter.getError();
                    }
                    updateRegistration(4, FilterError);
                    if (FilterError != null) {
                        // read Filter.error.get()
                        filterError = FilterError.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (filter != null) {
                        // read Filter.hint
                        FilterHint = filter.getHint();
                    }
                    updateRegistration(6, FilterHint);
                    if (FilterHint != null) {
                        // read Filter.hint.get()
                        filterHintGet = FilterHint.get();
                    }
            }
        }
        // A null item or a null error value passes null to loadEditTextError.
        if ((dirtyFlags & 0x310L) != 0) {

            DataBindingAdapter.loadEditTextError(etPassword, filterError);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            DataBindingAdapter.loadEditTextFloatingHint(etPassword, filterHintGet);
                // The same hint goes both to the floating-hint adapter and directly to the field's
                // own hint.
                this.etPassword.setHint(filterHintGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            DataBindingAdapter.loadEdittextCursor(etPassword, filterCursorGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (getBuildSdkInt() >= 3) {
                    // With visible false the value is 1 | 0x80 = 129, a masked text field; with
                    // visible true it is 1, plain text. It is applied only when the build SDK is
                    // at least 3.
                    this.etPassword.setInputType(filterVisibleEtPasswordSetInputTypeIvVisibleAndroidInputTypeLEVEL2);
                }
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVisible, ivVisibleAndroidDrawableIfrDrawablesInVisibleIvVisibleAndroidDrawableIfrDrawablesVisible);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // This also runs after etPasswordTextAttrChanged writes typed text into value.
                // TextViewBindingAdapter.setText skips unchanged content, which keeps that round
                // trip from looping.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, filterValueGet);
        }
        if ((dirtyFlags & 0x321L) != 0) {

            // Each flag arrives as false when its observable or the item is null.
            DataBindingAdapter.loadPasswordEdittextPrimary(etPassword, filterLengthCheckGet, filterFieldCheckGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // The watcher is installed only on the full-rebind bit, so setFilter alone does
                // not reinstall it. The listener reads mFilter at edit time, so it still writes to
                // whichever item is current.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordTextAttrChanged);
        }
    }
    // Inverse binding: writes the edited text back into filter.value
    private androidx.databinding.InverseBindingListener etPasswordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the field's current text in the current item's value, and drops the edit if
            // mFilter or its value is null. Setting value fires onChangeFilterValue, which marks
            // bit 0x2 and schedules a text rebind.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            org.forgerock.android.auth.ui.page.register.RegisterPasswordItem filter = mFilter;
            androidx.databinding.ObservableField<java.lang.String> filterValue = null;
            boolean filterJavaLangObjectNull = false;
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterValue = filter.getValue();
                if (filterValue != null) {
                    filterValue.set(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites this with 0x200 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter.lengthCheck
        flag 1 (0x2L): filter.value
        flag 2 (0x4L): filter.cursor
        flag 3 (0x8L): filter.visible
        flag 4 (0x10L): filter.error
        flag 5 (0x20L): filter.fieldCheck
        flag 6 (0x40L): filter.hint
        flag 8 (0x100L): filter
        flag 9 (0x200L): full rebind, installs the text watcher
        flags 10-13 (0x400L-0x2000L): filter.visible branches
    flag mapping end*/
}
