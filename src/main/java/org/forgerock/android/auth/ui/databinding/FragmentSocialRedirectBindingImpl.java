/*
 * Concrete binding of the social redirect page. A static table puts the four views with ids into
 * slots 1 to 4, and the constructor passes those slots to the base class and then asks for a full
 * rebind. The page has no included layout. setVm only stores the view model, and a binding pass
 * only clears the dirty flags.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;

public class FragmentSocialRedirectBindingImpl extends FragmentSocialRedirectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so there is nothing to link or to pass down.
        sIncludes = null;
        // The page binds no expression; its views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.FR_web_progressbar, 1);
        sViewsWithIds.put(R.id.FR_webview, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.webContainer, 4);
    }
    // views
    @NonNull
    private final View mboundView0;

    public FragmentSocialRedirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root in 0 and the four views with ids in 1 to 4, which are
        // the indexes the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSocialRedirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        // The root is kept as mboundView0, and its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (full rebind), which makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is taken; any other variable id returns false.
        if (BR.vm == variableId) {
            setVm((org.forgerock.android.auth.ui.page.social.SocialRedirectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable org.forgerock.android.auth.ui.page.social.SocialRedirectViewModel Vm) {
        // The view model is stored without any dirty flag or rebind request, because no view reads
        // it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since the layout holds no expression.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then reduces it to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
