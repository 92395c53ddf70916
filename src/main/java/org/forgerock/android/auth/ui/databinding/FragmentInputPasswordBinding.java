/*
 * Defines the typed binding for the password-input sign-in layout. It holds public final
 * references to the button, password field, toggle icon, included cover-image binding, sign-in
 * section and text views, plus a bindable InputPasswordViewModel. Static inflate and bind methods
 * build instances from R.layout.fragment_input_password, using either the default binding
 * component or one that is passed in. setViewModel is left abstract for a subclass to implement.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel;

/**
 * Every view is a final field assigned once in the constructor, so the references cannot be
 * replaced after binding.
 */
public abstract class FragmentInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final OAPrimaryButton btSignIn;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final OAImageView ivActivation;

  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final LinearLayoutCompat llSignInSection;

  @NonNull
  public final OATextView tvEnterPassword;

  @NonNull
  public final OATextView tvLockedDue;

  @NonNull
  public final OATextView tvPasswordTitle;

  @NonNull
  public final OATextView tvResetHint;

  @NonNull
  public final OATextView tvResetPassword;

  @NonNull
  public final OATextView tvReturnLogin;

  @Bindable
  protected InputPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the implementation tracks;
   * each view arrives already cast from the mapped layout.
   */
  protected FragmentInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAPrimaryButton btSignIn, MaterialEditText etPassword, OAImageView ivActivation,
      LayoutFrCoverImageBinding layoutCoverImage, LinearLayoutCompat llSignInSection,
      OATextView tvEnterPassword, OATextView tvLockedDue, OATextView tvPasswordTitle,
      OATextView tvResetHint, OATextView tvResetPassword, OATextView tvReturnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSignIn = btSignIn;
    this.etPassword = etPassword;
    this.ivActivation = ivActivation;
    this.layoutCoverImage = layoutCoverImage;
    this.llSignInSection = llSignInSection;
    this.tvEnterPassword = tvEnterPassword;
    this.tvLockedDue = tvLockedDue;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvResetHint = tvResetHint;
    this.tvResetPassword = tvResetPassword;
    this.tvReturnLogin = tvReturnLogin;
  }

  public abstract void setViewModel(@Nullable InputPasswordViewModel viewModel);

  @Nullable
  public InputPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take the component as a plain Object, and each one calls
   * inflateInternal or bind with R.layout.fragment_input_password.
   */
  @Deprecated
  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_password, null, false, component);
  }

  @Deprecated
  public static FragmentInputPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInputPasswordBinding)bind(component, view, R.layout.fragment_input_password);
  }
}
