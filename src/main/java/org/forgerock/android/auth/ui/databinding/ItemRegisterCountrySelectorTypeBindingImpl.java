/*
 * Drives two OASpinner views from a RegisterCountrySelectorItem: the country list, the language
 * list and whether the language spinner shows. Three observable fields of the item are watched as
 * local slots 0 to 2. Their changes, a new filter from setFilter (bit 0x8) or invalidateAll (bit
 * 0x10) set bits in mDirtyFlags. executeBindings then clears the flags under the lock and applies
 * only the affected data. Data flows only from the item to the views.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.forgerock.android.auth.ui.BR;

public class ItemRegisterCountrySelectorTypeBindingImpl extends ItemRegisterCountrySelectorTypeBinding  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds the three
     * views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRegisterCountrySelectorTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array: the root LinearLayout at 0, countrySpinner at 1 and
        // languageSpinner at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRegisterCountrySelectorTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 3 is the number of observable slots: countries, languages and languagesVisible.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.dropdown.OASpinner) bindings[1]
            , (oneapp.design.widgets.dropdown.OASpinner) bindings[2]
            );
        this.countrySpinner.setTag(null);
        this.languageSpinner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass that applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x10, so this one bit re-applies
                // all three values.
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
        // Only filter is a variable of this layout; other ids return false.
        if (BR.filter == variableId) {
            setFilter((org.forgerock.android.auth.ui.page.register.RegisterCountrySelectorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable org.forgerock.android.auth.ui.page.register.RegisterCountrySelectorItem Filter) {
        // Bit 0x8 makes the next pass read every field of the new item and move the observers onto
        // them.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; any other id gives false
        // and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterCountries((androidx.databinding.ObservableField<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeFilterLanguages((androidx.databinding.ObservableField<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeFilterLanguagesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterCountries(androidx.databinding.ObservableField<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>> Filter, int fieldId) {
        // Only a whole-object change (BR._all), as ObservableField and ObservableBoolean report on
        // set, marks the bit and requests a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterLanguages(androidx.databinding.ObservableField<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>> Filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterLanguagesVisible(androidx.databinding.ObservableBoolean Filter, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.forgerock.android.auth.ui.page.register.RegisterCountrySelectorItem filter = mFilter;
        androidx.databinding.ObservableField<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>> filterCountries = null;
        oneapp.design.widgets.dropdown.SpinnerData<java.lang.String> filterCountriesGet = null;
        oneapp.design.widgets.dropdown.SpinnerData<java.lang.String> filterLanguagesGet = null;
        androidx.databinding.ObservableField<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>> filterLanguages = null;
        androidx.databinding.ObservableBoolean filterLanguagesVisible = null;
        // If filter or languagesVisible is null, the flag stays false and the language spinner
        // ends up GONE.
        int languageSpinnerVisibilityViewGONEViewVISIBLE = 0;
        boolean filterLanguagesVisibleGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines countries changed (0x1), filter replaced (0x8) and full invalidate
            // (0x10). Example: after languages.set only 0x2 is set; 0x2 & 0x19 is 0, so the
            // country data is left alone, while 0x2 & 0x1a is non-zero and languageSpinner gets
            // new data.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (filter != null) {
                        // read filter.countries
                        filterCountries = filter.getCountries();
                    }
                    // Moves the slot 0 observer onto the current countries field, or leaves the
                    // slot unwatched when that field is null.
                    updateRegistration(0, filterCountries);


                    if (filterCountries != null) {
                        // read filter.countries.get()
                        filterCountriesGet = filterCountries.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (filter != null) {
                        // read filter.languages
                        filterLanguages = filter.getLanguages();
                    }
                    updateRegistration(1, filterLanguages);


                    if (filterLanguages != null) {
                        // read filter.languages.get()
                        filterLanguagesGet = filterLanguages.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (filter != null) {
                        // read filter.languagesVisible
                        filterLanguagesVisible = filter.getLanguagesVisible();
                    }
                    updateRegistration(2, filterLanguagesVisible);


                    if (filterLanguagesVisible != null) {
                        // read filter.languagesVisible.get()
                        filterLanguagesVisibleGet = filterLanguagesVisible.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(filterLanguagesVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read filter.languagesVisible.get() ? View.VISIBLE : View.GONE
                    languageSpinnerVisibilityViewGONEViewVISIBLE = ((filterLanguagesVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setData receives null when there is no filter or the countries field holds null.
            this.countrySpinner.setData(filterCountriesGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.languageSpinner.setVisibility(languageSpinnerVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.languageSpinner.setData(filterLanguagesGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter.countries
        flag 1 (0x2L): filter.languages
        flag 2 (0x4L): filter.languagesVisible
        flag 3 (0x8L): filter
        flag 4 (0x10L): null
        flag 5 (0x20L): filter.languagesVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): filter.languagesVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
