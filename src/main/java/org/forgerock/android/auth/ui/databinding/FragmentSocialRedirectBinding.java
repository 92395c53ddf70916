/*
 * Declares the binding of the social redirect page's layout. It holds the progress bar, the web
 * view, the back button and the web container, along with the view model variable vm. Each static
 * inflate and bind method uses R.layout.fragment_social_redirect, and each takes the default
 * binding component when none is passed in. The concrete subclass supplies setVm.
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

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.webkit.WebView;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.page.social.SocialRedirectViewModel;

public abstract class FragmentSocialRedirectBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar FRWebProgressbar;

  @NonNull
  public final WebView FRWebview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View webContainer;

  /**
   * Read through getVm; it is written only by the subclass's setVm.
   */
  @Bindable
  protected SocialRedirectViewModel mVm;

  /**
   * The subclass passes the views in the order of its slots 1 to 4, so this parameter order must
   * match that slot order.
   */
  protected FragmentSocialRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar FRWebProgressbar, WebView FRWebview, ImageView ivBack, View webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FRWebProgressbar = FRWebProgressbar;
    this.FRWebview = FRWebview;
    this.ivBack = ivBack;
    this.webContainer = webContainer;
  }

  @Nullable
  public SocialRedirectViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable SocialRedirectViewModel vm);

  @NonNull
  public static FragmentSocialRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root to
    // a container itself.
    return (FragmentSocialRedirectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_redirect, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentSocialRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates into root and attaches the view when attachToRoot is true.
    return (FragmentSocialRedirectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_redirect, root, attachToRoot, _bindingComponent);
  }

  public static FragmentSocialRedirectBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialRedirectBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The result is cast to this type, so the view has to come from fragment_social_redirect.
    return (FragmentSocialRedirectBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_social_redirect);
  }
}
