/*
 * Keeps the twelve arguments of a remote action button call and passes them to
 * OARemoteActionButtonComposeKt.remoteActionButtonEntry each time it is invoked with a Composer
 * and a change value. Nothing is computed here; the object only carries the constructor's values
 * to that call.
 */
package oneapp.design.compose.widgets.button.remoteaction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Auto-generated lambda from OARemoteActionButtonCompose.kt
public final class RemoteActionButtonLambda implements Function2 {
  /**
   * All fields are final and set once in the constructor. Their declared order differs from the
   * order in which invoke passes them.
   */
  public final int minHeight$1;
  public final int minWidth$1;
  public final RemoteActionButtonState state$1;
  public final Integer badgeCount$1;
  public final long contentColor$1;
  public final Function0 onLongClick$1;
  public final int iconRes$1;
  public final ColorFilter iconColorFilter$1;
  public final String label$1;
  public final Modifier modifier$1;
  public final Function0 onClick$1;
  public final long backgroundColor$1;
  
  @Override
  public final Object invoke(Object composer, Object changed) {
    return OARemoteActionButtonComposeKt.remoteActionButtonEntry(
      modifier$1, state$1, iconRes$1, label$1, badgeCount$1, iconColorFilter$1, 
      backgroundColor$1, contentColor$1, onClick$1, onLongClick$1, minWidth$1, minHeight$1, 
      (Composer) composer, (Integer) changed);
  }
  
  /**
   * Parameter order here matches the order of the arguments passed in invoke, so a new field must
   * be added at the same position in both places.
   */
  public RemoteActionButtonLambda(Modifier modifier, RemoteActionButtonState state, int iconRes, String label, Integer badgeCount, ColorFilter iconColorFilter, long backgroundColor, long contentColor, Function0 onClick, Function0 onLongClick, int minWidth, int minHeight) {
    this.modifier$1 = modifier;
    this.state$1 = state;
    this.iconRes$1 = iconRes;
    this.label$1 = label;
    this.badgeCount$1 = badgeCount;
    this.iconColorFilter$1 = iconColorFilter;
    this.backgroundColor$1 = backgroundColor;
    this.contentColor$1 = contentColor;
    this.onClick$1 = onClick;
    this.onLongClick$1 = onLongClick;
    this.minWidth$1 = minWidth;
    this.minHeight$1 = minHeight;
  }
}
