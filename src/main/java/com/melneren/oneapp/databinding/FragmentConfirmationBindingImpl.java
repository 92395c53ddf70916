/*
 * Binds a confirmation screen to a TextStateViewModel. Description, title and icon state go to an
 * OAStateView; subtitle and hint text go to the button container together with two click
 * listeners. Five observable fields are registered in slots 0 to 4. Each change sets one
 * dirtyFlags bit and requests a rebind, and executeBindings writes only the views whose masks
 * contain a set bit. Clicks come back through onClick with id 1 or 2, which calls the current view
 * model's onDismiss or onRetry.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewstate.TextStateViewModel;

import app.resources.BR2;

import app.binding2.ButtonContainerBindings;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class FragmentConfirmationBindingImpl extends FragmentConfirmationBinding
    implements ClickHandler.ClickCallback
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final OAStateView stateView;
    /**
     * Carries id 1, which onClick routes to onDismiss. It is built once in the constructor and
     * passed to the button container on every button rebind.
     */
    @Nullable
    private final View.OnClickListener callbackOne;
    /**
     * Carries id 2, which onClick routes to onRetry.
     */
    @Nullable
    private final View.OnClickListener callbackTwo;
    /**
     * Bits: 0x1 is description (slot 0), 0x2 title (slot 1), 0x4 subtitle (slot 2), 0x8 state
     * (slot 3) and 0x10 hint (slot 4). 0x20 means a new view model and 0x40 a full invalidate.
     * Guarded by synchronized(this).
     */
    private long dirtyFlags;

    public FragmentConfirmationBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        // The array has 3 views: index 0 is the root RelativeLayout, 1 the OAStateView and 2 the
        // button container. viewIds is null, so all three are found by tag.
        this(dataBindingcomponent, view, mapBindings(dataBindingcomponent, view, 3, includedLayouts, viewIds));
    }

    private FragmentConfirmationBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        super(dataBindingcomponent, view, 5, (OAButtonContainer)aobj[2]);
        // -1 marks every bit dirty during construction; invalidateAll at the end replaces it with
        // 0x40.
        dirtyFlags = -1L;
        buttonContainer.setTag(null);
        rootLayout = (RelativeLayout)aobj[0];
        rootLayout.setTag(null);
        stateView = (OAStateView)aobj[1];
        stateView.setTag(null);
        setRootTag(view);
        // Each ClickHandler is given this callback and the id that onClick switches on.
        callbackOne = new ClickHandler(this, 1);
        callbackTwo = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Slot 4 handler. executeBindings registers the view model's hint field in this slot, and its
     * bit 0x10 feeds only the button mask 0x74.
     */
    private boolean onChangeButtonText(ObservableFieldKt<CharSequence> observablefield, int i)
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

    /**
     * Slot 0 handler, for the description: only BR2._all sets bit 0x1 and returns true; other
     * property ids return false.
     */
    private boolean onChangeDescription(ObservableFieldKt<CharSequence> observablefield, int i)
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
     * Slot 3 handler, for the icon state: BR2._all sets bit 0x8.
     */
    private boolean onChangeState(ObservableFieldKt<OAStateView.IconState> observablefield, int i)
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
     * Slot 2 handler, for the subtitle: bit 0x4 shares mask 0x74 with the hint, so a change to
     * either one rebinds both button texts.
     */
    private boolean onChangeSubtitle(ObservableFieldKt<CharSequence> observablefield, int i)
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
     * Slot 1 handler, for the title: BR2._all sets bit 0x2.
     */
    private boolean onChangeTitle(ObservableFieldKt<CharSequence> observablefield, int i)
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

    @Override
    public final void onClick(int i, View view)
    {
        // viewModel is read at click time, so a model set later is used without rebuilding the
        // listeners. With no model the click does nothing, and an unknown id is ignored.
        switch (i)
        {
        case 1:
        {
            TextStateViewModel textstateviewmodel = viewModel;
            if (textstateviewmodel != null)
                textstateviewmodel.onDismiss();
            break;
        }

        case 2:
        {
            TextStateViewModel textstateviewmodel = viewModel;
            if (textstateviewmodel != null)
                textstateviewmodel.onRetry();
            break;
        }
        }
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a change made during this pass keeps its bit
            // for the next pass.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        TextStateViewModel textstateviewmodel = viewModel;
        OAStateView.IconState iconstate = null;
        CharSequence charsequence;
        CharSequence charsequence1;
        CharSequence charsequence2;
        CharSequence charsequence3;
        if ((0x7fL & l) != 0L)
        {
            // 0x61 = 0x40 | 0x20 | 0x1: the description is re-read on a full invalidate, on a new
            // model, or on a slot 0 change.
            if ((0x61L & l) != 0L)
            {
                ObservableFieldKt<CharSequence> observablefield2;
                if (textstateviewmodel != null)
                    observablefield2 = textstateviewmodel.getDescription();
                else
                    observablefield2 = null;
                updateRegistration(0, observablefield2);
                if (observablefield2 != null)
                    charsequence = observablefield2.get();
                else
                    charsequence = null;
            } else
            {
                charsequence = null;
            }
            // 0x62 = 0x40 | 0x20 | 0x2: the title.
            if ((0x62L & l) != 0L)
            {
                ObservableFieldKt<CharSequence> observablefield2;
                if (textstateviewmodel != null)
                    observablefield2 = textstateviewmodel.getTitle();
                else
                    observablefield2 = null;
                updateRegistration(1, observablefield2);
                if (observablefield2 != null)
                    charsequence1 = observablefield2.get();
                else
                    charsequence1 = null;
            } else
            {
                charsequence1 = null;
            }
            // 0x74 = 0x40 | 0x20 | 0x10 | 0x4. Subtitle and hint are fetched together because both
            // feed the single button-container call. A null model gives null for both and drops
            // both registrations.
            if ((0x74L & l) != 0L)
            {
                ObservableFieldKt<CharSequence> observablefield;
                ObservableFieldKt<CharSequence> observablefield2;
                if (textstateviewmodel != null)
                {
                    observablefield = textstateviewmodel.getSubtitle();
                    observablefield2 = textstateviewmodel.getHint();
                } else
                {
                    observablefield2 = null;
                    observablefield = null;
                }
                updateRegistration(2, observablefield);
                updateRegistration(4, observablefield2);
                if (observablefield != null)
                    charsequence3 = observablefield.get();
                else
                    charsequence3 = null;
                if (observablefield2 != null)
                    charsequence2 = observablefield2.get();
                else
                    charsequence2 = null;
            } else
            {
                charsequence2 = null;
                charsequence3 = null;
            }
            // 0x68 = 0x40 | 0x20 | 0x8: the icon state. When this branch is skipped, iconstate
            // keeps its null initializer and the setState call below is skipped too.
            if ((0x68L & l) != 0L)
            {
                ObservableFieldKt<OAStateView.IconState> observablefield;
                if (textstateviewmodel != null)
                    observablefield = textstateviewmodel.getState();
                else
                    observablefield = null;
                updateRegistration(3, observablefield);
                if (observablefield != null)
                    iconstate = observablefield.get();
            }
        } else
        {
            iconstate = null;
            charsequence = null;
            charsequence1 = null;
            charsequence3 = null;
            charsequence2 = null;
        }
        // Passes the subtitle, the hint, the number 1, and the retry listener ahead of the dismiss
        // listener; every remaining argument is null.
        if ((0x74L & l) != 0L)
            ButtonContainerBindings.bindTextCharSequences(buttonContainer, charsequence3, charsequence2, 1, callbackTwo, callbackOne, null, null, null, null, null, null);
        // Each setter runs only when its own mask matched, so unchanged texts are not rewritten.
        if ((0x61L & l) != 0L)
            stateView.setDescription(charsequence);
        if ((0x68L & l) != 0L)
            stateView.setState(iconstate);
        if ((0x62L & l) != 0L)
            stateView.setTitle(charsequence1);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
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
            // 0x40 is in every mask, so it alone forces a full pass.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // Slot numbers follow the updateRegistration calls: 0 description, 1 title, 2 subtitle, 3
        // state, 4 hint. An unknown slot returns false.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeDescription((ObservableFieldKt)obj, j);

        case 1:
            return onChangeTitle((ObservableFieldKt)obj, j);

        case 2:
            return onChangeSubtitle((ObservableFieldKt)obj, j);

        case 3:
            return onChangeState((ObservableFieldKt)obj, j);

        case 4:
            return onChangeButtonText((ObservableFieldKt)obj, j);
        }
    }

    @Override
    public void setViewModel(@Nullable TextStateViewModel textstateviewmodel)
    {
        viewModel = textstateviewmodel;
        synchronized (this)
        {
            // 0x20 is in every mask, so all five fields are re-read and re-registered on the next
            // pass.
            dirtyFlags = dirtyFlags | 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag;
        if (BR2.viewModel == i)
        {
            setViewModel((TextStateViewModel)obj);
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
        viewIds = null;
    }
}
