package oneapp.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.LayoutRetryErrorBinding;

import oneapp.app.ui.wallbox.access.IPrivorioAccessVM;
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.progress.OASmallSpinner;
import oneapp.design.widgets.text.OATextView;

/**
 * View references for the privorio access screen. Each field is set once in the constructor and is
 * non-null afterwards. retryErrorLayout holds the binding of an included layout rather than a
 * plain view.
 */
public abstract class FragmentPrivorioAccessBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRetryErrorBinding retryErrorLayout;

  @NonNull
  public final OASmallSpinner spinner;

  @NonNull
  public final OATextView titleText;

  @NonNull
  public final OATextView subtitleText;

  @NonNull
  public final OATextView messageText;

  @NonNull
  public final OATextView statusText;

  @NonNull
  public final OATextView hintText;

  @NonNull
  public final OAMiniButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final OATextView captionText;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final OATextView footerText;

  @NonNull
  public final TextView plainText;

  @NonNull
  public final OALargeListButton primaryButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final OALargeListButton secondaryButton;

  @NonNull
  public final OALargeListButton tertiaryButton;

  /**
   * accessVM and sharedVM are the two bindable variables. The implementing class decides in its
   * setters whether a change requests a rebind.
   */
  @Bindable
  protected IPrivorioAccessVM mAccessVM;

  @Bindable
  protected IPrivorioSharedVM mSharedVM;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding and sets how many observable
   * registration slots the implementation can use.
   */
  protected FragmentPrivorioAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutRetryErrorBinding retryErrorLayout, OASmallSpinner spinner,
      OATextView titleText, OATextView subtitleText, OATextView messageText, OATextView statusText,
      OATextView hintText, OAMiniButton actionButton, View divider, OATextView captionText,
      LinearLayoutCompat container, OATextView footerText, TextView plainText,
      OALargeListButton primaryButton, Group contentGroup, OALargeListButton secondaryButton,
      OALargeListButton tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryErrorLayout = retryErrorLayout;
    this.spinner = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.actionButton = actionButton;
    this.divider = divider;
    this.captionText = captionText;
    this.container = container;
    this.footerText = footerText;
    this.plainText = plainText;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  public abstract void setAccessVM(@Nullable IPrivorioAccessVM accessVM);

  public abstract void setSharedVM(@Nullable IPrivorioSharedVM sharedVM);
}
