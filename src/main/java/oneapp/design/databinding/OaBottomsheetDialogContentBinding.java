/*
 * Declares the dialog content binding: seven view references fixed at construction, plus a
 * bindable OABottomSheetDialogContract that implementations set through setViewModel. The view
 * fields are final and marked non-null, so callers can use them directly once the binding exists.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

public abstract class OaBottomsheetDialogContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayoutCompat contentContainer;
    @NonNull
    public final OAScrollView scrollView;
    @NonNull
    public final LinearLayoutCompat checkboxContainer;
    @NonNull
    public final OAImageButton closeButton;
    @NonNull
    public final OATextView messageView;
    @NonNull
    public final OATextView titleView;
    @NonNull
    public final OATextView headerView;
    // variables
    @Bindable
    protected OABottomSheetDialogContract mViewModel;


    // constructor
    protected OaBottomsheetDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat contentContainer
        , OAScrollView scrollView
        , LinearLayoutCompat checkboxContainer
        , OAImageButton closeButton
        , OATextView messageView
        , OATextView titleView
        , OATextView headerView
    ) {
        // The local field count from the subclass sets how many observables it can register;
        // OaBottomsheetDialogContentBindingImpl passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.scrollView = scrollView;
        this.checkboxContainer = checkboxContainer;
        this.closeButton = closeButton;
        this.messageView = messageView;
        this.titleView = titleView;
        this.headerView = headerView;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable OABottomSheetDialogContract ViewModel);
}
