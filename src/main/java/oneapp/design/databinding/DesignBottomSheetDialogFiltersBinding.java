/*
 * Abstract data binding for a filters bottom sheet dialog. It holds final references to the root
 * frame, coordinator, sheet frame, sticky content container, touch-outside view and the confirm
 * and reset buttons. All are assigned once in the constructor and read directly by callers. No
 * bindable variables are declared, so a subclass only has views to manage.
 */
package oneapp.design.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASecondaryButton;
import oneapp.design.widgets.stickycontent.OAStickyContentContainer;

public abstract class DesignBottomSheetDialogFiltersBinding extends ViewDataBinding {
  @NonNull
  public final OAPrimaryButton confirmButton;

  @NonNull
  public final OASecondaryButton resetFiltersButton;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final OAStickyContentContainer stickyContainer;

  @NonNull
  public final View touchOutside;

  /**
   * Receives views that a subclass has already located and stores each in its matching field;
   * _localFieldCount is passed on to ViewDataBinding, which sizes its observable-field tracking
   * from it.
   */
  protected DesignBottomSheetDialogFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAPrimaryButton confirmButton, OASecondaryButton resetFiltersButton,
      FrameLayout rootFrame, CoordinatorLayout coordinator, FrameLayout bottomSheet,
      OAStickyContentContainer stickyContainer, View touchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.resetFiltersButton = resetFiltersButton;
    this.rootFrame = rootFrame;
    this.coordinator = coordinator;
    this.bottomSheet = bottomSheet;
    this.stickyContainer = stickyContainer;
    this.touchOutside = touchOutside;
  }
}
