/*
 * Shows a ContentBindable's content string in a text view below an included toolbar. A change to
 * the content field in slot 0 sets bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings rewrites the text when any of the three is set. The toolbar is a child binding:
 * it is executed on every pass and receives invalidateAll, pending-binding checks and the
 * lifecycle owner from this binding.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR2;

import app.binding.ContentBindable;

import app.res.LayoutIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentConsentDetailsInfoBindingImpl extends FragmentConsentDetailsInfoBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Binding of the included oa_toolbar layout, taken from array index 3.
     */
    @Nullable
    private final OaToolbarBinding toolbarBinding;
    private long dirtyFlags;

    public FragmentConsentDetailsInfoBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        // The array has 4 entries: index 0 is the root, 1 the content layout, 2 the content text
        // view and 3 the toolbar binding built through includedLayouts.
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 4, includedLayouts, viewIds));
    }

    private FragmentConsentDetailsInfoBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object aobj[])
    {
        // A single observable slot, the content field.
        super(dataBindingcomponent, view, 1, (OATextView)aobj[2]);
        dirtyFlags = -1L;
        contentView.setTag(null);
        rootLayout = (RelativeLayout)aobj[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout)aobj[1];
        contentLayout.setTag(null);
        toolbarBinding = (OaToolbarBinding)aobj[3];
        setContainedBinding(toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeContent(ObservableFieldKt<String> observablefield, int i)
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

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        ContentBindable contentbindable = viewModel;
        String s1 = null;
        // 7 = 0x1 | 0x2 | 0x4, so a content change, a new model or a full invalidate each lead to
        // a re-read. A null model or a null field yields null text.
        long l1 = l & 7L;
        String s;
        if (l1 != 0L)
        {
            ObservableFieldKt<String> observablefield;
            if (contentbindable != null)
                observablefield = contentbindable.getContent();
            else
                observablefield = null;
            updateRegistration(0, observablefield);
            s = s1;
            if (observablefield != null)
                s = observablefield.get();
        } else
        {
            s = null;
        }
        if (l1 != 0L)
            TextViewBindingAdapter.setText(contentView, s);
        // Runs on every pass, even when l is zero, so the toolbar's own pending changes are
        // flushed together with this binding.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
                return true;
        }
        // Pending if either this binding or the toolbar has unbound changes.
        if (toolbarBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 alone satisfies mask 7. The toolbar is invalidated as well so that both are
            // fully rebound.
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeContent((ObservableFieldKt)obj, j);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleowner)
    {
        super.setLifecycleOwner(lifecycleowner);
        // Forwarded so the toolbar binding works with the same lifecycle owner as this one.
        toolbarBinding.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public void setViewModel(@Nullable ContentBindable contentbindable)
    {
        viewModel = contentbindable;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 2L;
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
            setViewModel((ContentBindable)obj);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    static 
    {
        // Sized to the 4 binding slots. setIncludes(1, ...) declares that the view at index 1
        // contains the oa_toolbar include, bound at index 3 with layout LayoutIds.oa_toolbar.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[] {
            "oa_toolbar"
        }, new int[] {
            3
        }, new int[] {
            LayoutIds.oa_toolbar
        });
        viewIds = null;
    }
}
