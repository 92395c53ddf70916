/*
 * Declares the binding for the missing-info form: eight public references found in
 * fragment_missing_info, a bindable MissingInfoViewModel, and static factories that inflate the
 * layout or attach to a view that already exists. A concrete subclass implements setViewModel. The
 * constructor only stores the references it is given.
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
import org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel;

public abstract class FragmentMissingInfoBinding extends ViewDataBinding {
  @NonNull
  public final OAPrimaryButton btContinue;

  @NonNull
  public final MaterialEditText etCountryCode;

  @NonNull
  public final MaterialEditText etEmail;

  @NonNull
  public final MaterialEditText etFirstName;

  @NonNull
  public final MaterialEditText etPhone;

  /**
   * The included cover-image layout is exposed as its own binding, not as a view.
   */
  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final OATextView tvHintDetail;

  @NonNull
  public final OATextView tvMissingTitle;

  /**
   * Holds the current view model, which getViewModel returns and which stays null until it is set.
   */
  @Bindable
  protected MissingInfoViewModel mViewModel;

  protected FragmentMissingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAPrimaryButton btContinue, MaterialEditText etCountryCode, MaterialEditText etEmail,
      MaterialEditText etFirstName, MaterialEditText etPhone,
      LayoutFrCoverImageBinding layoutCoverImage, OATextView tvHintDetail, OATextView tvMissingTitle) {
    // _localFieldCount tells the base class how many observer slots the concrete subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinue = btContinue;
    this.etCountryCode = etCountryCode;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etPhone = etPhone;
    this.layoutCoverImage = layoutCoverImage;
    this.tvHintDetail = tvHintDetail;
    this.tvMissingTitle = tvMissingTitle;
  }

  public abstract void setViewModel(@Nullable MissingInfoViewModel viewModel);

  @Nullable
  public MissingInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent by way of the component overload, using DataBindingUtil's default
   * component.
   */
  @NonNull
  public static FragmentMissingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here: inflateInternal inflates fragment_missing_info and
    // attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMissingInfoBinding>inflateInternal(inflater, R.layout.fragment_missing_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMissingInfoBinding>inflateInternal(inflater, R.layout.fragment_missing_info, null, false, component);
  }

  /**
   * Binds a view that was already inflated, using the default component.
   */
  public static FragmentMissingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentMissingInfoBinding)bind(component, view, R.layout.fragment_missing_info);
  }
}
