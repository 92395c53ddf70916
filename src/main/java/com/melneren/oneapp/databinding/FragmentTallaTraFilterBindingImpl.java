/*
 * Binds a three-row category filter to a CategoryFilterHost. Each row's checked state follows one
 * of the host's ObservableBoolean selections, and tapping a row or its switch calls
 * selectCategory. setPosition stores the host and sets bit 0x8. Changes in the three observables
 * arrive through onFieldChange and set bits 0x1 to 0x4. executeBindings then snapshots and clears
 * mDirtyFlags, re-reads only the selections whose bits are set and writes them to the rows.
 * Listeners and texts are applied only in a pass carrying bit 0x10, which invalidateAll sets, and
 * the constructor calls invalidateAll so the first pass applies them.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.LayoutIds;
import app.resources.BR2;
import app.resources3.StringResourceIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.domain.dto.tallatra.TripCategory;

import callback.ClickHandler;

import categoryfilter.CategoryFilterHost;

/**
 * Also serves as the click callback of its own six ClickHandler listeners, so every row click ends
 * in onClick below.
 */
public class FragmentTallaTraFilterBindingImpl extends FragmentTallaTraFilterBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Six listeners, two per row: one for the row click and one for its switch click.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    // views
    @Nullable
    private final OaToolbarBinding toolbar;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final OASmallListButton mboundView1;
    @NonNull
    private final OASmallListButton mboundView2;
    @NonNull
    private final OASmallListButton mboundView3;
    // 0x1 personal, 0x2 business, 0x4 all selection, 0x8 filter, 0x10 static bindings
    private long mDirtyFlags = -1L;
    static {
        // Five slots in all: 0 is the root, 1 to 3 are the list buttons, and slot 4 receives the
        // oa_toolbar layout included inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {4},
            new int[] {LayoutIds.oa_toolbar});
        // Null because no bound view here is located by view id.
        sViewsWithIds = null;
    }
    public FragmentTallaTraFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings turns the root into a five-element array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTallaTraFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots tracked here, matching the localFieldId cases 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.toolbar = (OaToolbarBinding) bindings[4];
        // Makes the toolbar a child binding; invalidateAll, hasPendingBindings, setLifecycleOwner
        // and executeBindings below all forward to it.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (OASmallListButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OASmallListButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OASmallListButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 2);
        // Field names and ids do not line up: mCallback1 carries id 2 and mCallback2 carries id 1.
        // The row a handler serves is set by where executeBindings attaches it, and onClick
        // matches on the id alone.
        mCallback8 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 5);
        mCallback5 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 4);
        // Overwrites the -1L set at declaration with the static bit, so the first pass attaches
        // listeners and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough, because every read mask in executeBindings
                // includes 0x10, so all three selections are re-read as well.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observable change not yet
            // bound, and so does pending work in the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false and changes nothing. A
        // value of the wrong type under this id fails the cast.
        if (BR2.bindableVariable == variableId) {
            setPosition((CategoryFilterHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable CategoryFilterHost Filter) {
        // The host is stored before the bit is set, so a pass that sees 0x8 reads the new host.
        // Because 0x8 is in all three read masks, that pass re-reads and re-registers every
        // selection.
        this.mPosition = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.bindableVariable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 personal, 1
        // business, 2 all. A true return asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1 :
                return onFlag1Changed((ObservableBoolean) object, fieldId);
            case 2 :
                return onFlag2Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFlag0Changed(ObservableBoolean filterPersonal, int fieldId) {
        // Only a change reported as BR2._all sets a bit; any other field id is ignored and causes
        // no rebind. The next two handlers follow the same rule for 0x2 and 0x4.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag1Changed(ObservableBoolean filterBusiness, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag2Changed(ObservableBoolean filterAll, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a bit set after this point stays in mDirtyFlags and
        // triggers a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryFilterHost filter = this.mPosition;
        // These defaults are written only when their mask matched, so a null host or a null
        // observable unchecks the row.
        boolean filterPersonalGet = false;
        boolean filterBusinessGet = false;
        boolean filterAllGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers personal, host and static. Example: a change to personalSelected alone
            // gives dirtyFlags 0x1, which matches 0x19 but not 0x1a or 0x1c, so only the personal
            // row is read and written.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean filterPersonal = null;
                if (filter != null) {
                    filterPersonal = filter.getPersonalSelected();
                }
                // Called even with null, so the listener moves off the observable of any earlier
                // host; slot 0 is what onFieldChange maps back to onFlag0Changed.
                updateRegistration(0, filterPersonal);
                if (filterPersonal != null) {
                    filterPersonalGet = filterPersonal.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean filterBusiness = null;
                if (filter != null) {
                    filterBusiness = filter.getBusinessSelected();
                }
                updateRegistration(1, filterBusiness);
                if (filterBusiness != null) {
                    filterBusinessGet = filterBusiness.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean filterAll = null;
                if (filter != null) {
                    filterAll = filter.getAllSelected();
                }
                updateRegistration(2, filterAll);
                if (filterAll != null) {
                    filterAllGet = filterAll.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // The first button shows the all-selection, the second personal and the third
            // business, matching the texts bound below.
            this.mboundView1.setChecked(filterAllGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Each row's click listener and switch listener lead to the same selectCategory
            // argument in onClick.
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView1.setOnSwitchClickListener(mCallback1);
            ListButtonBindings.bindText(this.mboundView1, StringResourceIds.drivepulse_trip_category_all);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView2.setOnSwitchClickListener(mCallback3);
            ListButtonBindings.bindText(this.mboundView2, StringResourceIds.drivepulse_trip_category_personal);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView3.setOnSwitchClickListener(mCallback5);
            ListButtonBindings.bindText(this.mboundView3, StringResourceIds.drivepulse_trip_category_business);
            // The divider is hidden only under the last row.
            this.mboundView3.setDividerVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setChecked(filterPersonalGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView3.setChecked(filterBusinessGet);
        }
        // Runs the included toolbar's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 2 come from the all row and pass null. Ids 3 and 4 come from the personal row,
        // and 5 and 6 from the business row. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CategoryFilterHost filter = this.mPosition;
                // mPosition is read once into a local, so the null check and the call see the same
                // host even if setPosition runs meanwhile. With no host the click is dropped.
                if (filter != null) {
                    filter.selectCategory(null);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CategoryFilterHost filter = this.mPosition;
                if (filter != null) {
                    filter.selectCategory(null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CategoryFilterHost filter = this.mPosition;
                if (filter != null) {
                    filter.selectCategory(TripCategory.PERSONAL);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CategoryFilterHost filter = this.mPosition;
                if (filter != null) {
                    filter.selectCategory(TripCategory.PERSONAL);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                CategoryFilterHost filter = this.mPosition;
                if (filter != null) {
                    filter.selectCategory(TripCategory.BUSINESS);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                CategoryFilterHost filter = this.mPosition;
                if (filter != null) {
                    filter.selectCategory(TripCategory.BUSINESS);
                }
                break;
            }
        }
    }
}
