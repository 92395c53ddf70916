/*
 * Declares the views and the bindable viewModel of the username sign-in layout, together with the
 * static entry points that inflate or bind it. The inflate and bind helpers go through
 * ViewDataBinding with R.layout.fragment_input_username and, unless a component is given, the
 * default data binding component. A concrete subclass receives the views through the protected
 * constructor and implements setViewModel.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.text.OATextView;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel;

/**
 * This base only holds the views, including layoutCoverImage as a nested binding for the included
 * cover layout, and the mViewModel variable. Subclasses supply the binding logic.
 */
public abstract class FragmentInputUsernameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final OAPrimaryButton btContinue;
    @NonNull
    public final MaterialEditText etName;
    @NonNull
    public final LayoutFrCoverImageBinding layoutCoverImage;
    @NonNull
    public final OATextView tvLockedDue;
    @NonNull
    public final OATextView tvLoginNote;
    @NonNull
    public final OATextView tvRegister;
    @NonNull
    public final OATextView tvRegisterHint;
    @NonNull
    public final OATextView tvReturnLogin;
    @NonNull
    public final OATextView tvWelcomeTitle;
    // variables
    @Bindable
    protected InputUsernameViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable ids the subclass registers. Each
     * view argument is stored exactly as given.
     */
    protected FragmentInputUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OAPrimaryButton btContinue
        , MaterialEditText etName
        , LayoutFrCoverImageBinding layoutCoverImage
        , OATextView tvLockedDue
        , OATextView tvLoginNote
        , OATextView tvRegister
        , OATextView tvRegisterHint
        , OATextView tvReturnLogin
        , OATextView tvWelcomeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btContinue = btContinue;
        this.etName = etName;
        this.layoutCoverImage = layoutCoverImage;
        this.tvLockedDue = tvLockedDue;
        this.tvLoginNote = tvLoginNote;
        this.tvRegister = tvRegister;
        this.tvRegisterHint = tvRegisterHint;
        this.tvReturnLogin = tvReturnLogin;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }
    /**
     * getViewModel returns whatever the subclass last stored in mViewModel, or null if nothing was
     * stored yet.
     */
    public abstract void setViewModel(@Nullable InputUsernameViewModel viewModel);
    @Nullable
    public InputUsernameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInputUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fetch the default component and forward to the
        // deprecated overloads, which carry the component through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInputUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInputUsernameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInputUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_input_username into root, attaching the view only when
        // attachToRoot is true, and returns the binding for the new view tree.
        return ViewDataBinding.<FragmentInputUsernameBinding>inflateInternal(inflater, R.layout.fragment_input_username, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentInputUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentInputUsernameBinding>inflateInternal(inflater, R.layout.fragment_input_username, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentInputUsernameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_input_username, whose binding this
        // class represents.
        return (FragmentInputUsernameBinding)bind(bindingComponent, view, R.layout.fragment_input_username);
    }
}
