/*
 * Data binding for a layout made of an AppBarLayout root holding an OAToolbar and an
 * OASmallSpinner. It binds no variables and observes no fields, so its only state is a dirty flag.
 * The public constructor maps the view tree into a three-slot array and passes it to the private
 * constructor. The private constructor gives the views to the superclass and then schedules a
 * rebind. The rebind only clears that flag.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.res.ViewIds;

import oneapp.design.widgets.progress.OASmallSpinner;
import oneapp.design.widgets.toolbar.OAToolbar;

public class OaToolbarBindingImpl extends OaToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, which the private constructor reads back as the
        // AppBarLayout. The toolbar and spinner are found by ID into slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_Toolbar, 1);
        sViewsWithIds.put(ViewIds.OA_Toolbar_spinner, 2);
    }

    public OaToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must cover every slot the private constructor reads, from index 0 to index
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OaToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (OAToolbar) bindings[1]
            , (OASmallSpinner) bindings[2]
            );
        // Clears the tag that the mapping step used to find the view, then marks the root as
        // belonging to this binding.
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use. Any nonzero value makes hasPendingBindings report
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses is the whole rebind,
            // since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
