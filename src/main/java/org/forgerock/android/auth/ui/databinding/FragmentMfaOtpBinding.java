/*
 * Declares the bound views of the fragment_mfa_otp layout as final fields, plus a bindable
 * MFAOTPViewModel that a concrete subclass stores through setViewModel. The inflate and bind
 * helpers without a component pass DataBindingUtil's default component. All of them end in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_mfa_otp, and the result is cast
 * to this type.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.mfa.MFAOTPViewModel;

public abstract class FragmentMfaOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btCodeSignIn;

  @NonNull
  public final MaterialEditText etCode;

  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final CheckBox mfaCheckbox;

  @NonNull
  public final TextView tvAccessTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInputPassword;

  @NonNull
  public final TextView tvLexusReset;

  @NonNull
  public final TextView tvNameDetail;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvWithoutHint;

  /**
   * The subclass's setViewModel writes this field, and getViewModel returns it. It stays null
   * until a view model is set.
   */
  @Bindable
  protected MFAOTPViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the concrete subclass tracks. The view
   * arguments are stored unchanged.
   */
  protected FragmentMfaOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btCodeSignIn, MaterialEditText etCode, LayoutFrCoverImageBinding layoutCoverImage,
      CheckBox mfaCheckbox, TextView tvAccessTitle, TextView tvDetail, TextView tvHint,
      TextView tvInputPassword, TextView tvLexusReset, TextView tvNameDetail, TextView tvReset,
      TextView tvWithoutHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCodeSignIn = btCodeSignIn;
    this.etCode = etCode;
    this.layoutCoverImage = layoutCoverImage;
    this.mfaCheckbox = mfaCheckbox;
    this.tvAccessTitle = tvAccessTitle;
    this.tvDetail = tvDetail;
    this.tvHint = tvHint;
    this.tvInputPassword = tvInputPassword;
    this.tvLexusReset = tvLexusReset;
    this.tvNameDetail = tvNameDetail;
    this.tvReset = tvReset;
    this.tvWithoutHint = tvWithoutHint;
  }

  public abstract void setViewModel(@Nullable MFAOTPViewModel viewModel);

  @Nullable
  public MFAOTPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMfaOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMfaOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_mfa_otp layout for the cast to this type to
   * succeed.
   */
  public static FragmentMfaOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMfaOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_mfa_otp; attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<FragmentMfaOtpBinding>inflateInternal(inflater, R.layout.fragment_mfa_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMfaOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view is returned without a parent.
    return ViewDataBinding.<FragmentMfaOtpBinding>inflateInternal(inflater, R.layout.fragment_mfa_otp, null, false, component);
  }

  @Deprecated
  public static FragmentMfaOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view with the given component, then casts it to this
    // type.
    return (FragmentMfaOtpBinding) bind(component, view, R.layout.fragment_mfa_otp);
  }
}
