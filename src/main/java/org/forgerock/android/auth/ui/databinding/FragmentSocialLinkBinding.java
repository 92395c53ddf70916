/*
 * Declares the typed view handles and the view-model slot for the fragment_social_link layout,
 * along with static inflate and bind factories that call ViewDataBinding and cast the result to
 * this type. Each factory without a component argument calls its overload with
 * DataBindingUtil.getDefaultComponent().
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

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.page.social.SocialLinkViewModel;

/**
 * Subclasses hold the binding logic; this type exposes the views and the SocialLinkViewModel.
 */
public abstract class FragmentSocialLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final LayoutFrCoverImageBinding layoutCoverImage;

  @NonNull
  public final TextView tvExistingName;

  @NonNull
  public final TextView tvExistingTitle;

  /**
   * Read by getViewModel; subclasses assign it through setViewModel.
   */
  @Bindable
  protected SocialLinkViewModel mViewModel;

  protected FragmentSocialLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFacebook, ImageView ivGoogle, LayoutFrCoverImageBinding layoutCoverImage,
      TextView tvExistingName, TextView tvExistingTitle) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.layoutCoverImage = layoutCoverImage;
    this.tvExistingName = tvExistingName;
    this.tvExistingTitle = tvExistingTitle;
  }

  @Nullable
  public SocialLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SocialLinkViewModel viewModel);

  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds the root view to a
    // container.
    return (FragmentSocialLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_link, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated layout is added to root immediately.
    return (FragmentSocialLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_link, root, attachToRoot, _bindingComponent);
  }

  public static FragmentSocialLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialLinkBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds a view that is already inflated from fragment_social_link.
    return (FragmentSocialLinkBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_social_link);
  }
}
