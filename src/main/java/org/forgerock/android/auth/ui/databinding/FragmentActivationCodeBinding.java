/*
 * Holds typed references to the views of the activation-code fragment layout and to the bound
 * ActivationCodeViewModel. The views include a MaterialEditText for the code, a checkbox, a
 * primary button and several text views. Static inflate and bind factories produce the binding
 * from R.layout.fragment_activation_code, and the overloads without a component argument forward
 * to ones that pass DataBindingUtil's default component. setViewModel is abstract, so a subclass
 * decides how a new model is stored and pushed to the views. getViewModel returns the stored
 * field, null until a model is set, and all view fields are final and assigned once in the
 * constructor.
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
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.text.OATextView;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel;

public abstract class FragmentActivationCodeBinding extends ViewDataBinding {
  @NonNull
  public final OAPrimaryButton btCodeSignIn;

  @NonNull
  public final MaterialEditText etCode;

  /**
   * Included cover-image layout, kept as its own binding so it can be driven together with this
   * one.
   */
  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final OACheckbox mfaCheckbox;

  @NonNull
  public final OATextView tvAccessTitle;

  @NonNull
  public final OATextView tvDetail;

  @NonNull
  public final OATextView tvHint;

  @NonNull
  public final OATextView tvInputPassword;

  @NonNull
  public final OATextView tvNameDetail;

  @NonNull
  public final OATextView tvReset;

  @NonNull
  public final OATextView tvWithoutHint;

  /**
   * Protected so the implementing subclass can store the model in setViewModel.
   */
  @Bindable
  protected ActivationCodeViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name, and _localFieldCount is passed
   * to the base class to size its observable-field tracking.
   */
  protected FragmentActivationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAPrimaryButton btCodeSignIn, MaterialEditText etCode,
      LayoutFrCoverImageBinding layoutCoverImage, OACheckbox mfaCheckbox,
      OATextView tvAccessTitle, OATextView tvDetail, OATextView tvHint, OATextView tvInputPassword,
      OATextView tvNameDetail, OATextView tvReset, OATextView tvWithoutHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCodeSignIn = btCodeSignIn;
    this.etCode = etCode;
    this.layoutCoverImage = layoutCoverImage;
    this.mfaCheckbox = mfaCheckbox;
    this.tvAccessTitle = tvAccessTitle;
    this.tvDetail = tvDetail;
    this.tvHint = tvHint;
    this.tvInputPassword = tvInputPassword;
    this.tvNameDetail = tvNameDetail;
    this.tvReset = tvReset;
    this.tvWithoutHint = tvWithoutHint;
  }

  public abstract void setViewModel(@Nullable ActivationCodeViewModel viewModel);

  @Nullable
  public ActivationCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only if attachToRoot is true, and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentActivationCodeBinding>inflateInternal(inflater, R.layout.fragment_activation_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied and the view is not attached.
    return ViewDataBinding.<FragmentActivationCodeBinding>inflateInternal(inflater, R.layout.fragment_activation_code, null, false, component);
  }

  public static FragmentActivationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the activation-code layout, whose id is used to look
    // up the binding.
    return (FragmentActivationCodeBinding)bind(component, view, R.layout.fragment_activation_code);
  }
}
