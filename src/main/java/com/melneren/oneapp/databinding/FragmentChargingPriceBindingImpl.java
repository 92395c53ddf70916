/*
 * Binds a charging-price screen to a ChargingPriceContract. The view model's no-data flag, free
 * flag and adapter reference are observed, and they drive the visibility of the content layout,
 * footer and recycler and the recycler's adapter. A change to an observable only sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and writes
 * only the views whose masks contain a set bit. Observable slots 0 to 4 link the
 * updateRegistration calls, onFieldChange and the onChangeObservable handlers, so each slot number
 * must mean the same observable in all three places.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import app.binding2.ViewBindings2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price.ChargingPriceContract;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.RecyclerViewBindings;

import charging.pricing.ChargingPricingItemWrapper;

import app.result.DataAdapter;

import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentChargingPriceBindingImpl extends FragmentChargingPriceBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps two image view ids to indexes 8 and 9 of the mapBindings array. These views are found
     * by id rather than by binding tag, which is why the constructor clears no tag on them.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Root of the layout, at array index 0; the base class has no field for it.
     */
    @NonNull
    private final LinearLayoutCompat contentLayout2;
    /**
     * Bit map: 0x1 is the no-data flag in slot 0, 0x2 the free flag in slot 1, 0x4 the no-data
     * flag in slot 2, 0x8 the adapter reference in slot 3 and 0x10 the free flag in slot 4. 0x20
     * means a new view model and 0x40 a full invalidate. 0x80 and 0x100 are only ever set on
     * executeBindings' local copy. Always read and written under synchronized(this).
     */
    private long dirtyFlags;

    public FragmentChargingPriceBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        // mapBindings walks the view tree into an array of 10 views, indexed by binding tag or by
        // viewIds. The private constructor casts each index to a widget type, so the count and the
        // casts must match the layout.
        this(dataBindingcomponent, view, mapBindings(dataBindingcomponent, view, 10, includedLayouts, viewIds));
    }

    private FragmentChargingPriceBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        // The 5 is the number of observable slots, matching indexes 0 to 4 in updateRegistration
        // and onFieldChange. The view arguments follow the base constructor's parameter order, not
        // the array order.
        super(dataBindingcomponent, view, 5, (UniversalRecycler)aobj[1], (LinearLayoutCompat)aobj[2], (OATextView)aobj[7], (OATextView)aobj[6], (OAImageView)aobj[9], (LinearLayoutCompat)aobj[5], (OATextView)aobj[4], (OAImageView)aobj[8], (OATextView)aobj[3]);
        // -1 marks every bit dirty while construction runs; invalidateAll at the end replaces it
        // with 0x40.
        dirtyFlags = -1L;
        // These tags were only needed by mapBindings to locate the views, so they are cleared once
        // the views are held in fields.
        recycler.setTag(null);
        contentLayout.setTag(null);
        priceText.setTag(null);
        unitText.setTag(null);
        footerLayout.setTag(null);
        contentLayout2 = (LinearLayoutCompat)aobj[0];
        contentLayout2.setTag(null);
        totalText.setTag(null);
        noteText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 0 handler. Only a whole-object change (BR2._all) sets bit 0x1 and returns true, which
     * makes the base class schedule a rebind. Any other property id is ignored and returns false.
     */
    private boolean onChangeObservable0(ObservableBoolean observableboolean, int i)
    {
        if (i == BR2._all)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 1 handler, for the free flag: BR2._all sets bit 0x2, which only the footer mask 0x62
     * contains.
     */
    private boolean onChangeObservable1(ObservableBoolean observableboolean, int i)
    {
        if (i == BR2._all)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 2 is a second registration on the no-data flag. Its bit 0x4 feeds only the recycler
     * mask 0x74, while slot 0's bit 0x1 feeds the content-layout mask 0x61.
     */
    private boolean onChangeObservable2(ObservableBoolean observableboolean, int i)
    {
        if (i == BR2._all)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 3 handler, for the adapter reference: BR2._all sets bit 0x8, so only the adapter is
     * rebound.
     */
    private boolean onChangeObservable3(ObservableFieldKt<DataAdapter<ChargingPricingItemWrapper>> observablefield, int i)
    {
        if (i == BR2._all)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 4 is the free flag as read for the recycler's visibility. Its bit 0x10 is in mask 0x74,
     * not in the footer's 0x62.
     */
    private boolean onChangeObservable4(ObservableBoolean observableboolean, int i)
    {
        if (i == BR2._all)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // written sets a fresh bit and gets its own pass instead of being wiped here.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        ChargingPriceContract chargingpricecontract = viewModel;
        boolean flag;
        boolean flag1;
        boolean flag2;
        boolean flag3;
        DataAdapter<ChargingPricingItemWrapper> dataadapter;
        // 0x7f covers bits 0x1 to 0x40. With none of them set, every value below stays false or
        // null and the guarded writes are skipped.
        if ((0x7fL & l) != 0L)
        {
            // 0x61 = 0x40 | 0x20 | 0x1: the flag is re-read on a full invalidate, on a new view
            // model, or on a slot 0 change. A null model or a null flag counts as false.
            if ((0x61L & l) != 0L)
            {
                ObservableBoolean observableboolean;
                if (chargingpricecontract != null)
                    observableboolean = chargingpricecontract.getNoDataFlag();
                else
                    observableboolean = null;
                // updateRegistration moves slot 0's listener to the current observable, or drops
                // it on null, so a replaced view model stops driving this binding.
                updateRegistration(0, observableboolean);
                if (observableboolean != null)
                    flag = observableboolean.get();
                else
                    flag = false;
            } else
            {
                flag = false;
            }
            // 0x62 = 0x40 | 0x20 | 0x2: the footer's visibility follows the free flag.
            if ((0x62L & l) != 0L)
            {
                ObservableBoolean observableboolean1;
                if (chargingpricecontract != null)
                    observableboolean1 = chargingpricecontract.getFreeFlag();
                else
                    observableboolean1 = null;
                updateRegistration(1, observableboolean1);
                if (observableboolean1 != null)
                    flag1 = observableboolean1.get();
                else
                    flag1 = false;
            } else
            {
                flag1 = false;
            }
            // 0x74 = 0x40 | 0x20 | 0x10 | 0x4. The recycler's visibility is worked out in two
            // steps: flag2 first holds "no data is off", and only in that case is bit 0x100 set on
            // the local copy.
            if ((0x74L & l) != 0L)
            {
                ObservableBoolean observableboolean2;
                if (chargingpricecontract != null)
                    observableboolean2 = chargingpricecontract.getNoDataFlag();
                else
                    observableboolean2 = null;
                updateRegistration(2, observableboolean2);
                if (observableboolean2 != null)
                    flag3 = observableboolean2.get();
                else
                    flag3 = false;
                flag2 = !flag3;
                // The free flag is only observed while the no-data flag is off
                if ((0x74L & l) != 0L)
                    if (flag2)
                        l |= 0x100L;
                    else
                        l |= 0x80L;
            } else
            {
                flag2 = false;
            }
            // 0x68 = 0x40 | 0x20 | 0x8: re-reads the adapter reference. A null model or a null
            // field yields a null adapter.
            if ((0x68L & l) != 0L)
            {
                ObservableFieldKt<DataAdapter<ChargingPricingItemWrapper>> observablefield;
                if (chargingpricecontract != null)
                    observablefield = chargingpricecontract.getAdapterRef();
                else
                    observablefield = null;
                updateRegistration(3, observablefield);
                if (observablefield != null)
                    dataadapter = observablefield.get();
                else
                    dataadapter = null;
            } else
            {
                dataadapter = null;
            }
        } else
        {
            dataadapter = null;
            flag2 = false;
            flag = false;
            flag1 = false;
        }
        // Reached only when 0x100 was set above, that is when the no-data flag is off. flag3
        // becomes the negated free flag.
        if ((0x100L & l) != 0L)
        {
            ObservableBoolean observableboolean3;
            if (chargingpricecontract != null)
                observableboolean3 = chargingpricecontract.getFreeFlag();
            else
                observableboolean3 = null;
            updateRegistration(4, observableboolean3);
            if (observableboolean3 != null)
                flag3 = observableboolean3.get();
            else
                flag3 = false;
            flag3 = !flag3;
        } else
        {
            flag3 = false;
        }
        // The final recycler flag is !noData && !free. Example: noData false and free true gives
        // flag2 true, 0x100 set and flag3 = !true = false, so the flag is false. If noData is
        // true, flag2 is false whatever free is.
        if ((0x74L & l) != 0L && flag2)
            flag2 = flag3;
        else
            flag2 = false;
        if ((0x68L & l) != 0L)
            RecyclerViewBindings.bindTestableAdapter(recycler, dataadapter);
        if ((0x74L & l) != 0L)
            ViewBindings2.bindVisibility(recycler, flag2);
        if ((0x61L & l) != 0L)
            ViewBindings2.bindVisibility(contentLayout, flag);
        // Bit 0x40 comes only from invalidateAll. The four fixed string resources are therefore
        // written on the first pass and after each full invalidate, never on observable changes or
        // on setViewModel.
        if ((0x40L & l) != 0L)
        {
            TextBindingAdapters.setTextViewText(priceText, StringResourceIds.chargingnetwork_free_charging_description);
            TextBindingAdapters.setTextViewText(unitText, StringResourceIds.chargingnetwork_free_charging_title);
            TextBindingAdapters.setTextViewText(totalText, StringResourceIds.chargingnetwork_price_list_error_description);
            TextBindingAdapters.setTextViewText(noteText, StringResourceIds.chargingnetwork_price_list_error_title);
        }
        if ((0x62L & l) != 0L)
            ViewBindings2.bindVisibility(footerLayout, flag1);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit counts as pending, including a bit from setViewModel or from an
            // observable change that has not been bound yet.
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs. 0x40 is in every mask, so on its own it forces every branch
            // of executeBindings, and earlier bits would add nothing.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // i is the slot index given to updateRegistration and j is the changed property id, which
        // is passed through to the handler. An unknown slot returns false, so no rebind is asked
        // for.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeObservable0((ObservableBoolean)obj, j);

        case 1:
            return onChangeObservable1((ObservableBoolean)obj, j);

        case 2:
            return onChangeObservable2((ObservableBoolean)obj, j);

        case 3:
            return onChangeObservable3((ObservableFieldKt)obj, j);

        case 4:
            return onChangeObservable4((ObservableBoolean)obj, j);
        }
    }

    @Override
    public void setViewModel(@Nullable ChargingPriceContract chargingpricecontract)
    {
        // Bit 0x20 is in the adapter and visibility masks. On the next pass all observables are
        // fetched from the new model and re-registered, but the fixed texts (0x40) are not
        // rewritten. A null model makes every flag false and the adapter null.
        viewModel = chargingpricecontract;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag;
        // Only BR2.viewModel is accepted. Any other id returns false, telling the caller the
        // variable was not handled.
        if (BR2.viewModel == i)
        {
            setViewModel((ChargingPriceContract)obj);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    static 
    {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.no_price_icon, 8);
        viewIds.put(ViewIds.free_charging_icon, 9);
    }
}
