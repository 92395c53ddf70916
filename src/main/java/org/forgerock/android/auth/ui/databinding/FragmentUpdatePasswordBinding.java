/*
 * Declares the binding of the update-password page's layout. It holds the update button, the
 * password field, the visibility icon, the three text views and the included cover image binding,
 * along with the view model variable. Each static inflate and bind method uses
 * R.layout.fragment_update_password, and each takes the default binding component when none is
 * passed in. A concrete subclass supplies setViewModel.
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
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final OAPrimaryButton btUpdatePassword;

  /**
   * A MaterialEditText, so the page can set the floating label and the underline colour on it.
   */
  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final OAImageView ivVisible;

  /**
   * Holds the binding of the included cover image layout, not a view, so its views are reached
   * through it.
   */
  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final OATextView tvCreateHint;

  @NonNull
  public final OATextView tvCreateTitle;

  @NonNull
  public final OATextView tvResetTitle;

  /**
   * Read through getViewModel; it is written only by the subclass's setViewModel.
   */
  @Bindable
  protected UpdatePasswordViewModel mViewModel;

  /**
   * The subclass casts its slots into these parameters, so the parameter order has to follow its
   * slot order.
   */
  protected FragmentUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, OAPrimaryButton btUpdatePassword, MaterialEditText etPassword, OAImageView ivVisible, LayoutFrCoverImageBinding layoutCoverImage, OATextView tvCreateHint, OATextView tvCreateTitle, OATextView tvResetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdatePassword = btUpdatePassword;
    this.etPassword = etPassword;
    this.ivVisible = ivVisible;
    this.layoutCoverImage = layoutCoverImage;
    this.tvCreateHint = tvCreateHint;
    this.tvCreateTitle = tvCreateTitle;
    this.tvResetTitle = tvResetTitle;
  }

  @Nullable
  public UpdatePasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UpdatePasswordViewModel viewModel);

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given and nothing is attached, so the caller has to add the returned root to a
    // container.
    return (FragmentUpdatePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_password, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates into root and attaches the view when attachToRoot is true.
    return (FragmentUpdatePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_password, root, attachToRoot, _bindingComponent);
  }

  public static FragmentUpdatePasswordBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePasswordBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The result is cast to this type, so the view has to come from fragment_update_password.
    return (FragmentUpdatePasswordBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_update_password);
  }
}
