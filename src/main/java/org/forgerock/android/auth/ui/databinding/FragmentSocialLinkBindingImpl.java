/*
 * Binds the social-link page's layout to its views and its view model. Two static tables map the
 * four view ids to slots 1 to 4 of the bindings array and put the cover image binding in slot 5.
 * The constructor hands those slots to the base class, links the included binding and marks
 * everything for a full rebind. Dirty flags, pending work and the lifecycle owner are passed on to
 * the cover image binding so it keeps in step. setViewModel only stores the view model, and
 * executeBindings reads no variable.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;

public class FragmentSocialLinkBindingImpl extends FragmentSocialLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The cover image layout is included in the root view; its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_fr_cover_image"},
            new int[] {5},
            new int[] {R.layout.layout_fr_cover_image});
        // These slot numbers must match the indexes the private constructor casts: ivFacebook 1,
        // ivGoogle 2, tvExistingName 3, tvExistingTitle 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFacebook, 1);
        sViewsWithIds.put(R.id.ivGoogle, 2);
        sViewsWithIds.put(R.id.tvExistingName, 3);
        sViewsWithIds.put(R.id.tvExistingTitle, 4);
    }
    // views
    @NonNull
    private final View mboundView0;

    public FragmentSocialLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the root in 0, the four views with ids in 1 to 4, and the
        // included layout in 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSocialLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the cover image binding as contained in this one, so it is rebound along with
        // this binding.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full rebind, in the flag mapping below.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, so that a full rebind here also refreshes it.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the cover image binding counts as pending for this page as well.
        if (layoutCoverImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id is left unset and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.social.SocialLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.social.SocialLinkViewModel ViewModel) {
        // The view model is only stored: no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There is no expression of its own, so a binding pass clears the flags and runs the
        // included layout's bindings.
        executeBindingsOn(layoutCoverImage);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
