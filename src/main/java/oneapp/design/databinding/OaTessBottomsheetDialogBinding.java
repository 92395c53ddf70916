/*
 * Abstract data-binding base for a bottom-sheet dialog layout. It exposes the container, content,
 * coordinator and touch-outside views as final fields and holds a bindable view model that
 * subclasses set through setViewModel.
 */
package oneapp.design.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.dialogs.bottomsheet.tess.TessBottomSheetDialogContract;

abstract public class OaTessBottomsheetDialogBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout bottomSheetContainer;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout touchOutsideLayout;
    @NonNull
    public final View touchOutsideView;
    /**
     * Read by the subclass's executeBindings; it is set only through setViewModel, so the change
     * is flagged and rebound.
     */
    @Bindable
    protected TessBottomSheetDialogContract viewModel;
    
    /**
     * Subclasses pass in the views they have already located; the component, root and observable
     * field count go straight to ViewDataBinding.
     */
    protected OaTessBottomsheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bottomSheetContainer, RelativeLayout contentLayout, CoordinatorLayout coordinatorLayout, FrameLayout touchOutsideLayout, View touchOutsideView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetContainer = bottomSheetContainer;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.touchOutsideLayout = touchOutsideLayout;
        this.touchOutsideView = touchOutsideView;
    }
    
    public abstract void setViewModel(@Nullable TessBottomSheetDialogContract viewModel);
    
}
