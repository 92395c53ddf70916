/*
 * Abstract data-binding type for a bottom sheet's content. It holds final references to a content
 * container, a scroll view, a close button and thirteen text views, plus the bindable
 * TessBottomSheetDialogContract view model. A concrete binding passes all sixteen views in once
 * through the constructor and implements setViewModel; the Impl class stores the model and
 * schedules a rebind. Callers can work against this type without knowing which view shows which
 * model field.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.dialogs.bottomsheet.tess.TessBottomSheetDialogContract;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

/**
 * Holding this abstract type lets callers set the model and reach the views while the subclass
 * keeps the view-to-field mapping and the dirty-flag logic.
 */
public abstract class OaBottomsheetTessDialogContentBinding extends ViewDataBinding {

  // Fields.
  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final OAScrollView scrollView;

  @NonNull
  public final OAImageButton closeButton;

  @NonNull
  public final OATextView titleView;

  @NonNull
  public final OATextView primaryTextView;

  @NonNull
  public final OATextView secondaryTextView;

  @NonNull
  public final OATextView subtitleView;

  @NonNull
  public final OATextView thirdTextView;

  @NonNull
  public final OATextView labelView;

  @NonNull
  public final OATextView subtitleTextView;

  @NonNull
  public final OATextView detailTextView;

  @NonNull
  public final OATextView statusTextView;

  @NonNull
  public final OATextView hintTextView;

  @NonNull
  public final OATextView footerTextView;

  @NonNull
  public final OATextView actionTextView;

  @NonNull
  public final OATextView extraTextView;


  // Bindable variable.
  @Bindable
  protected TessBottomSheetDialogContract viewModel;


  // Magic Constructor.
  protected OaBottomsheetTessDialogContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat contentContainer,
                                                  OAScrollView scrollView, OAImageButton closeButton, OATextView titleView,
                                                  OATextView primaryTextView, OATextView secondaryTextView, OATextView subtitleView,
                                                  OATextView thirdTextView, OATextView labelView, OATextView subtitleTextView,
                                                  OATextView detailTextView, OATextView statusTextView, OATextView hintTextView,
                                                  OATextView footerTextView, OATextView actionTextView, OATextView extraTextView) {
    // ViewDataBinding sizes its table of observable-field listeners from localFieldCount, so it
    // must cover every registration id the subclass uses; the Impl passes 11 for ids 0 to 10.
    super(bindingComponent, root, localFieldCount);

    // Each reference is stored once and never reassigned. The constructor checks neither null nor
    // type, so the @NonNull promise rests on the subclass's casts.
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.subtitleView = subtitleView;
    this.thirdTextView = thirdTextView;
    this.labelView = labelView;
    this.subtitleTextView = subtitleTextView;
    this.detailTextView = detailTextView;
    this.statusTextView = statusTextView;
    this.hintTextView = hintTextView;
    this.footerTextView = footerTextView;
    this.actionTextView = actionTextView;
    this.extraTextView = extraTextView;
  }


  // Abstract Methods.
  public abstract void setViewModel(@Nullable TessBottomSheetDialogContract viewModel);

}
