/*
 * Abstract data-binding type for a bottom sheet top bar. It keeps final references to seven views
 * (a root RelativeLayout, a divider, an icon, back and action buttons, a title and a FrameLayout
 * container) and a bindable BottomSheetController as its view model. The model is set through the
 * abstract setViewModel that a concrete binding implements.
 */
package oneapp.design.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bottomsheet.controller.BottomSheetController;

import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class OaBottomsheetTopbarViewBinding extends ViewDataBinding {

  // Fields.
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final OAImageView iconView;

  @NonNull
  public final OAImageButton backButton;

  @NonNull
  public final OAImageButton actionButton;

  @NonNull
  public final OATextView titleView;

  @NonNull
  public final FrameLayout container;


  // Bindable variable.
  @Bindable
  protected BottomSheetController viewModel;


  // Magic Constructor.
  protected OaBottomsheetTopbarViewBinding(final Object bindingComponent, final View root, final int localFieldCount, final RelativeLayout rootLayout, final View divider, final OAImageView iconView,
                                           final OAImageButton backButton, final OAImageButton actionButton, final OATextView titleView, final FrameLayout container) {
    // ViewDataBinding sizes its table of observable-field listeners from localFieldCount; the
    // concrete binding chooses that count.
    super(bindingComponent, root, localFieldCount);

    // Stored once and never reassigned, so each reference stays tied to the root view given at
    // construction.
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.iconView = iconView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.container = container;
  }


  // Abstract Methods.
  public abstract void setViewModel(@Nullable BottomSheetController viewModel);

}
