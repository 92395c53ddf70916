/*
 * Declares the binding for the account-registration screen: twelve views from
 * fragment_register_account, including buttons, checkboxes and a RecyclerView, plus the included
 * cover-image binding. It also holds two bindable view models and offers static factories that
 * inflate the layout or bind a view that already exists. A concrete subclass implements both
 * setters, and each getter returns whatever is stored in its field, which is null until set.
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
import androidx.recyclerview.widget.RecyclerView;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel;
import org.forgerock.android.auth.ui.page.register.CreateAccountViewModel;

public abstract class FragmentRegisterAccountBinding extends ViewDataBinding {
  @NonNull
  public final OAPrimaryButton btApple;

  @NonNull
  public final OAPrimaryButton btFacebook;

  @NonNull
  public final OAPrimaryButton btGoogle;

  @NonNull
  public final OAPrimaryButton btRegister;

  @NonNull
  public final OAImageView ivFacebook;

  /**
   * The included cover-image layout is exposed as its own binding, not as a view.
   */
  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final OACheckbox privacyPolicyTxt;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRegisterType;

  @NonNull
  public final OACheckbox termsAndConditionsTxt;

  @NonNull
  public final OATextView tvNameDetail;

  @NonNull
  public final OATextView tvRegisterBottomHint;

  @NonNull
  public final OATextView tvRegisterBottomSignIn;

  @NonNull
  public final OATextView tvRegisterTitle;

  /**
   * The two view models are stored in separate fields, so setting one leaves the other as it was.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  @Bindable
  protected CreateAccountCtpViewModel mViewModelCTP;

  protected FragmentRegisterAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAPrimaryButton btApple, OAPrimaryButton btFacebook, OAPrimaryButton btGoogle,
      OAPrimaryButton btRegister, OAImageView ivFacebook, LayoutFrCoverImageBinding layoutCoverImage,
      OACheckbox privacyPolicyTxt, RecyclerView rvRegisterType, OACheckbox termsAndConditionsTxt,
      OATextView tvNameDetail, OATextView tvRegisterBottomHint, OATextView tvRegisterBottomSignIn,
      OATextView tvRegisterTitle) {
    // _localFieldCount tells the base class how many observer slots the concrete subclass may
    // register. The references are stored in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btApple = btApple;
    this.btFacebook = btFacebook;
    this.btGoogle = btGoogle;
    this.btRegister = btRegister;
    this.ivFacebook = ivFacebook;
    this.layoutCoverImage = layoutCoverImage;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.rvRegisterType = rvRegisterType;
    this.termsAndConditionsTxt = termsAndConditionsTxt;
    this.tvNameDetail = tvNameDetail;
    this.tvRegisterBottomHint = tvRegisterBottomHint;
    this.tvRegisterBottomSignIn = tvRegisterBottomSignIn;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  /**
   * Both setters are left to the concrete binding, and getViewModel and getViewModelCTP only read
   * the fields back.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModelCTP(@Nullable CreateAccountCtpViewModel viewModelCTP);

  @Nullable
  public CreateAccountCtpViewModel getViewModelCTP() {
    return mViewModelCTP;
  }

  /**
   * Inflates without a parent by way of the component overload, using DataBindingUtil's default
   * component.
   */
  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here: inflateInternal inflates fragment_register_account and
    // attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRegisterAccountBinding>inflateInternal(inflater, R.layout.fragment_register_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means the view is inflated without layout params from a
    // parent.
    return ViewDataBinding.<FragmentRegisterAccountBinding>inflateInternal(inflater, R.layout.fragment_register_account, null, false, component);
  }

  /**
   * Binds a view that was already inflated, using the default component.
   */
  public static FragmentRegisterAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentRegisterAccountBinding)bind(component, view, R.layout.fragment_register_account);
  }
}
