/*
 * Holds typed references to the views of the account-unlock fragment layout and to the bound
 * AccountUnlockViewModel, and offers static factories that either inflate that layout or bind an
 * existing view tree. Each inflate or bind overload without a component argument forwards to its
 * counterpart with DataBindingUtil's default component. Every path therefore ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_account_unlock. setViewModel is
 * abstract, so the concrete subclass decides how a new model is stored and pushed to the views.
 * The view fields are final and set once in the constructor.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.page.signin.AccountUnlockViewModel;

public abstract class FragmentAccountUnlockBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btBackToLogin;

  @NonNull
  public final MaterialButton btContinue;

  /**
   * Binding of an included cover-image layout, kept as its own binding so its bindings can be
   * refreshed together with this one.
   */
  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final TextView tvLockedDue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for getViewModel, null until a model is set; protected so the subclass's
   * setViewModel can assign it.
   */
  @Bindable
  protected AccountUnlockViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the subclass
   * may register for change tracking.
   */
  protected FragmentAccountUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btBackToLogin, MaterialButton btContinue,
      LayoutFrCoverImageBinding layoutCoverImage, TextView tvLockedDue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBackToLogin = btBackToLogin;
    this.btContinue = btContinue;
    this.layoutCoverImage = layoutCoverImage;
    this.tvLockedDue = tvLockedDue;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AccountUnlockViewModel viewModel);

  @Nullable
  public AccountUnlockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the account-unlock layout into root, attaching it only if
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentAccountUnlockBinding>inflateInternal(inflater, R.layout.fragment_account_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied and the inflated view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentAccountUnlockBinding>inflateInternal(inflater, R.layout.fragment_account_unlock, null, false, component);
  }

  public static FragmentAccountUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountUnlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the account-unlock layout, since bind looks the
    // binding up by that layout id.
    return (FragmentAccountUnlockBinding)bind(component, view, R.layout.fragment_account_unlock);
  }
}
