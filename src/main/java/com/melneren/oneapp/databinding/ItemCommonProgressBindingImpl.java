/*
 * Keeps the views of a trip progress list item in step with the TripProgressViewModel held in
 * item. Setting the item, or a change in any of its six observables, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, rereads only the
 * observables whose group is dirty, moves its listeners onto them, and pushes the values into the
 * message text, progress bar, title and description views. Bit 64 marks a new item and bit 128 a
 * full invalidation. Both bits are in every group mask, so either one refreshes every view.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ProgressBindings;
import jalnonia.Score;
import app.resources.BR2;
import app.binding4.TextBindingAdapters;
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripProgressViewModel;

import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemCommonProgressBindingImpl extends ItemCommonProgressBinding {

    /**
     * There are no included layouts and no views found only by id, so mapBindings locates all five
     * views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OATextView mboundView4;
    // bit mask of the bindings that still have to be re-run
    private long mDirtyFlags = -1L;

    public ItemCommonProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five bound views indexed as the layout numbered them, and the
        // private constructor below casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCommonProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the count of observable slots, local field ids 0 to 5, that updateRegistration
        // may fill. Slots 3, 0 and 2 become messageView, rootLayout and progressBar in the base
        // class.
        super(bindingComponent, root, 6, (oneapp.design.widgets.text.OATextView) bindings[3], (androidx.appcompat.widget.LinearLayoutCompat) bindings[0], (android.widget.ProgressBar) bindings[2]);
        // The view tags only served mapBindings to find the views, so clearing them hands the
        // views back to ordinary use; setRootTag then ties this binding to the root view.
        messageView.setTag(null);
        rootLayout.setTag(null);
        progressBar.setTag(null);
        mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (oneapp.design.widgets.text.OATextView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 128 lies in every mask tested in
            // executeBindings and a full pass follows whatever bits were pending.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is still set, that is, between a change and the
            // executeBindings run that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR2.viewModel id is accepted, and it is routed to setItem. Any other id returns
        // false, so the caller knows the variable was not set here.
        if (BR2.viewModel == variableId) {
            setItem((TripProgressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TripProgressViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 64 belongs to every group mask, so a new item, or null, refreshes all views on
            // the next bind.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so each
        // case must match it: 0 progress text, 1 colour value, 2 title, 3 description, 4 expanded
        // flag, 5 trip category.
        switch (localFieldId) {
            case 0:
                return onChangeProgressText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1:
                return onChangeProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeDescription((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeShowFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeStatus((oneapp.utils.bases.binding.ObservableFieldKt<Score>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressText(ObservableFieldKt<String> item, int fieldId) {
        // Only a change reported as BR2._all marks the slot dirty. For any other fieldId this
        // method returns false and no rebind is asked for, and the five handlers below work the
        // same way.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressValue(androidx.databinding.ObservableInt item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableInt item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(androidx.databinding.ObservableInt item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowFlag(androidx.databinding.ObservableBoolean item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableFieldKt<Score> item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // Bit 32 shares the 0xe2 group with bit 2, so a new trip category also rereads the
                // colour value, because both feed one progressBar call.
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String progressTextGet = null;
        int progressValueGet = 0;
        int titleGet = 0;
        int descriptionGet = 0;
        boolean expanded = false;
        int expandedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt progressValue = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> progressText = null;
        androidx.databinding.ObservableInt title = null;
        androidx.databinding.ObservableInt description = null;
        androidx.databinding.ObservableBoolean expanded_ = null;
        Score contentColorCategory = null;
        oneapp.utils.bases.binding.ObservableFieldKt<Score> contentColorCategory_ = null;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripProgressViewModel item = this.item;

        // 0xff covers bits 0 to 7, meaning any pending change. Each inner mask is one observable's
        // bit plus 64 and 128.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                if (item != null) {
                    // read item.progress
                    progressText = item.getProgress();
                }
                // This runs even when progressText is null: it moves slot 0's listener to the
                // current observable, so a replaced item stops reporting changes from its old
                // fields.
                updateRegistration(0, progressText);


                if (progressText != null) {
                    // read item.progress.get()
                    progressTextGet = progressText.get();
                }
            }
            // Example: onChangeStatus sets bit 32, and 0x20 & 0xe2 is nonzero while the other
            // groups give 0. So only the colour and category are reread and only the progress bar
            // is rebound.
            if ((dirtyFlags & 0xe2L) != 0) {


                if (item != null) {
                    // read item.color
                    progressValue = item.getColor();
                    // read item.tripCategory
                    contentColorCategory_ = item.getTripCategory();
                }
                updateRegistration(1, progressValue);
                updateRegistration(5, contentColorCategory_);


                // With no item or no observable the defaults stay: 0 for the value and null for
                // the category.
                if (progressValue != null) {
                    // read item.color.get()
                    progressValueGet = progressValue.get();
                }
                if (contentColorCategory_ != null) {
                    // read item.tripCategory.get()
                    contentColorCategory = contentColorCategory_.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                }
                updateRegistration(2, title);


                if (title != null) {
                    // read item.title.get()
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (item != null) {
                    // read item.description
                    description = item.getDescription();
                }
                updateRegistration(3, description);


                if (description != null) {
                    // read item.description.get()
                    descriptionGet = description.get();
                }
            }
            // Mask 0xd0 is bit 16 plus 64 and 128.
            if ((dirtyFlags & 0xd0L) != 0) {


                if (item != null) {
                    // read item.expanded
                    expanded_ = item.isExpanded();
                }
                updateRegistration(4, expanded_);


                // A missing item or flag leaves expanded false, which hides the description view
                // below.
                if (expanded_ != null) {
                    // read item.expanded.get()
                    expanded = expanded_.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (expanded) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }


                // read expanded ? View.VISIBLE : View.GONE
                expandedViewVISIBLEViewGONE = expanded ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null item yields a null string here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, progressTextGet);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // The category and the int value both come from the 0xe2 group read above, and the
            // false argument is passed as is.
            ProgressBindings.bindProgressWithValue(this.progressBar, contentColorCategory, false, progressValueGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // titleGet and descriptionGet are ints read from ObservableInt fields, and they stay 0
            // when the item is null.
            TextBindingAdapters.setTextViewText(this.mboundView1, titleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView4, descriptionGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView4 carries the description and is VISIBLE only while the expanded flag is
            // true; otherwise it is GONE and takes no space.
            this.mboundView4.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }
}
