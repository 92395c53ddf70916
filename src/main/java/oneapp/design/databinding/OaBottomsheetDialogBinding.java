/*
 * Abstract data binding for a bottom sheet dialog layout. It holds the outer container,
 * coordinator, sheet frame, content layout and touch-outside view as public final fields set once
 * in the constructor. A bindable dialog state is applied by subclasses through
 * setBottomSheetState.
 */
package oneapp.design.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract;

public abstract class OaBottomsheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final View touchOutside;

  /**
   * Held for subclasses; callers set it through setBottomSheetState or setVariable rather than
   * writing the field.
   */
  @Bindable
  protected OABottomSheetDialogContract bottomSheetState;

  protected OaBottomsheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RelativeLayout content, CoordinatorLayout coordinator,
      FrameLayout bottomSheet, View touchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.coordinator = coordinator;
    this.bottomSheet = bottomSheet;
    this.touchOutside = touchOutside;
  }

  /**
   * Accepts null; the implementing subclass decides how a null state is bound.
   */
  public abstract void setBottomSheetState(@Nullable OABottomSheetDialogContract bottomSheetState);
}
