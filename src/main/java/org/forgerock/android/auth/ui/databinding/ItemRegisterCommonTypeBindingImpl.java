/*
 * Keeps one MaterialEditText, etName, in step with a RegisterCommonItem held as filter, whose
 * seven observable fields (error, text direction, input type, hint, value, cursor, max length)
 * drive the view. Each observable is watched under its own local field id 0 to 6. A change to one
 * of them sets its bit in mDirtyFlags; setFilter sets bit 0x80 and invalidateAll sets 0x100.
 * executeBindings later clears the flags and pushes only the dirty values to the view, while the
 * inverse listener carries typed text back into filter.value, so value flows both ways. Every flag
 * read and write happens under the binding's own lock.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.forgerock.android.auth.ui.BR;

public class ItemRegisterCommonTypeBindingImpl extends ItemRegisterCommonTypeBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views found only by
     * id, so mapBindings locates the two views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of etName changes: it reads the current text and stores it in
        // filter.value. Nothing is written while no filter is set or its value field is null, so
        // text typed before setFilter is not recorded.
        @Override
        public void onChange() {
            // write the edited text back into filter.value
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            org.forgerock.android.auth.ui.page.register.RegisterCommonItem filter = mFilter;
            if (filter != null) {
                androidx.databinding.ObservableField<java.lang.String> filterValue = filter.getValue();
                if (filterValue != null) {
                    filterValue.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's views and returns an array of 2 entries: index 0 is the root
     * ConstraintLayout and index 1 is the edit text.
     */
    public ItemRegisterCommonTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRegisterCommonTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, one for each field of filter watched in
        // executeBindings (ids 0 to 6 in onFieldChange).
        super(bindingComponent, root, 7
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes all values and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 alone is enough because every mask tested in
                // executeBindings includes 0x100, so each value is re-read and re-applied.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; once executeBindings clears the flags this
            // returns false until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // filter is the only variable of this layout; any other id returns false and leaves the
        // binding untouched.
        if (BR.filter == variableId) {
            setFilter((org.forgerock.android.auth.ui.page.register.RegisterCommonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable org.forgerock.android.auth.ui.page.register.RegisterCommonItem Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // The new item's fields are not observed yet; bit 0x80 makes the next executeBindings
            // read every field of the new filter and move the observers onto them.
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells listeners of this binding that filter changed, and
        // requestRebind schedules the pass that applies it.
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its handler; the ids match the updateRegistration calls in
        // executeBindings (0 error through 6 digit). Unknown ids return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFilterTextDirection((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFilterType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFilterHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFilterValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFilterCursor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeFilterDigit((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterError(androidx.databinding.ObservableField<java.lang.String> Filter, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField and ObservableInt
        // report on set, marks the bit; returning true asks the caller to schedule a rebind. The
        // other six handlers follow the same pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterTextDirection(androidx.databinding.ObservableInt Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterType(androidx.databinding.ObservableInt Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterHint(androidx.databinding.ObservableField<java.lang.String> Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterValue(androidx.databinding.ObservableField<java.lang.String> Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterCursor(androidx.databinding.ObservableInt Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterDigit(androidx.databinding.ObservableInt Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the view is being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mFilter once keeps a single item for the whole pass even if setFilter runs
        // meanwhile.
        org.forgerock.android.auth.ui.page.register.RegisterCommonItem filter = mFilter;
        // When filter or one of its fields is null, these starting values (null strings, 0 for the
        // ints) are what get applied to the view.
        java.lang.String textString = null;
        java.lang.String hintString = null;
        java.lang.String valueString = null;
        int typeInt = 0;
        int cursorInt = 0;
        int textDirectionInt = 0;
        androidx.databinding.ObservableField<java.lang.String> filterError = null;
        androidx.databinding.ObservableField<java.lang.String> filterHint = null;
        androidx.databinding.ObservableInt filterType = null;
        int digitInt = 0;
        androidx.databinding.ObservableInt filterTextDirection = null;
        androidx.databinding.ObservableInt filterCursor = null;
        androidx.databinding.ObservableInt filterDigit = null;
        androidx.databinding.ObservableField<java.lang.String> filterValue = null;

        // 0x1ff covers all nine flags; with none set, nothing is read or applied.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines bit 0x1 (error changed), 0x80 (filter replaced) and 0x100 (full
            // invalidate). Example: after error.set only 0x1 is set, so 0x1 & 0x181 is non-zero
            // and the error is re-read, while 0x1 & 0x188 is 0 and the hint is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (filter != null) {
                        // read filter.error
                        filterError = filter.getError();
                    }
                    // updateRegistration moves the slot 0 observer onto the current error field,
                    // dropping the one on a replaced filter's field; with null, slot 0 is left
                    // unwatched.
                    updateRegistration(0, filterError);


                    if (filterError != null) {
                        // read filter.error.get()
                        textString = filterError.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (filter != null) {
                        // read filter.textDirection
                        filterTextDirection = filter.getTextDirection();
                    }
                    updateRegistration(1, filterTextDirection);


                    if (filterTextDirection != null) {
                        // read filter.textDirection.get()
                        textDirectionInt = filterTextDirection.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (filter != null) {
                        // read filter.type
                        filterType = filter.getType();
                    }
                    updateRegistration(2, filterType);


                    if (filterType != null) {
                        // read filter.type.get()
                        typeInt = filterType.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (filter != null) {
                        // read filter.hint
                        filterHint = filter.getHint();
                    }
                    updateRegistration(3, filterHint);


                    if (filterHint != null) {
                        // read filter.hint.get()
                        hintString = filterHint.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (filter != null) {
                        // read filter.value
                        filterValue = filter.getValue();
                    }
                    updateRegistration(4, filterValue);


                    if (filterValue != null) {
                        // read filter.value.get()
                        valueString = filterValue.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (filter != null) {
                        // read filter.cursor
                        filterCursor = filter.getCursor();
                    }
                    updateRegistration(5, filterCursor);


                    if (filterCursor != null) {
                        // read filter.cursor.get()
                        cursorInt = filterCursor.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (filter != null) {
                        // read filter.digit
                        filterDigit = filter.getDigit();
                    }
                    updateRegistration(6, filterDigit);


                    if (filterDigit != null) {
                        // read filter.digit.get()
                        digitInt = filterDigit.get();
                    }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // loadEditTextError receives null when there is no error field or it holds no value.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etName, textString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The hint goes both to the floating-hint adapter and to the view's own hint.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextFloatingHint(this.etName, hintString);
            this.etName.setHint(hintString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEdittextCursor(this.etName, cursorInt);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // setInputType needs API level 3 and setTextDirection needs API 17; these checks skip
            // the call on older builds.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.etName.setInputType(typeInt);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // digitInt is 0 when there is no filter or digit field, and that 0 is what
            // setMaxLength receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etName, digitInt);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 17) {
                this.etName.setTextDirection(textDirectionInt);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Rebinding value writes the text into etName; typing feeds value through the inverse
            // listener, which in turn marks bit 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, valueString);
        }
        // The watcher is installed only on a full invalidate (bit 0x100), not on setFilter; it
        // reads mFilter at each change, so it keeps working after the item is swapped.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter.error
        flag 1 (0x2L): filter.textDirection
        flag 2 (0x4L): filter.type
        flag 3 (0x8L): filter.hint
        flag 4 (0x10L): filter.value
        flag 5 (0x20L): filter.cursor
        flag 6 (0x40L): filter.digit
        flag 7 (0x80L): filter
        flag 8 (0x100L): null
    flag mapping end*/
}
