/*
 * Abstract data-binding base for a toolbar layout that exposes the app bar, toolbar and small
 * spinner as final fields; it declares no bindable variables.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import oneapp.design.widgets.progress.OASmallSpinner;
import oneapp.design.widgets.toolbar.OAToolbar;

public abstract class OaToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final OAToolbar toolbar;
    @NonNull
    public final OASmallSpinner spinner;

    /**
     * Subclasses pass in the views they have located; the component, root and observable field
     * count go straight to ViewDataBinding.
     */
    protected OaToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                               OAToolbar toolbar, OASmallSpinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.spinner = spinner;
    }
}
