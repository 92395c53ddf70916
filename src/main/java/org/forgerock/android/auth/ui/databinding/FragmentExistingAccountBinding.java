/*
 * Declares the typed view fields and the view-model variable for the fragment_existing_account
 * layout, and gives static methods that inflate that layout or bind an existing view. The public
 * methods fall back to DataBindingUtil's default component and pass on to the deprecated overloads
 * that take an explicit component. The constructor only stores the views it is given. Subclasses
 * supply setViewModel.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.signin.ExistingAccountViewModel;

/**
 * Abstract base for the existing-account binding; a subclass supplies setViewModel and the binding
 * logic.
 */
public abstract class FragmentExistingAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btSignIn;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final ImageView ivActivation;

  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final TextView tvExistingName;

  @NonNull
  public final TextView tvExistingTitle;

  @NonNull
  public final TextView tvLockedDue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResetHint;

  @NonNull
  public final TextView tvReturnLogin;

  /**
   * Read through getViewModel; only a subclass's setViewModel assigns it.
   */
  @Bindable
  protected ExistingAccountViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views are expected in this
   * parameter order.
   */
  protected FragmentExistingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btSignIn, MaterialEditText etPassword, ImageView ivActivation,
      LayoutFrCoverImageBinding layoutCoverImage, TextView tvExistingName,
      TextView tvExistingTitle, TextView tvLockedDue, TextView tvReset, TextView tvResetHint,
      TextView tvReturnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSignIn = btSignIn;
    this.etPassword = etPassword;
    this.ivActivation = ivActivation;
    this.layoutCoverImage = layoutCoverImage;
    this.tvExistingName = tvExistingName;
    this.tvExistingTitle = tvExistingTitle;
    this.tvLockedDue = tvLockedDue;
    this.tvReset = tvReset;
    this.tvResetHint = tvResetHint;
    this.tvReturnLogin = tvReturnLogin;
  }

  /**
   * Implemented by a subclass, which is expected to store the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable ExistingAccountViewModel viewModel);

  @Nullable
  public ExistingAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExistingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExistingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExistingAccountBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_existing_account, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExistingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_existing_account under root and returns its
    // binding; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<FragmentExistingAccountBinding>inflateInternal(inflater, R.layout.fragment_existing_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExistingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentExistingAccountBinding>inflateInternal(inflater, R.layout.fragment_existing_account, null, false, component);
  }

  @Deprecated
  public static FragmentExistingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_existing_account.
    return (FragmentExistingAccountBinding)bind(component, view, R.layout.fragment_existing_account);
  }
}
