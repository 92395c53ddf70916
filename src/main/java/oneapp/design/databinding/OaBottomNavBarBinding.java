/*
 * Abstract data binding whose only view field is the LinearLayoutCompat root of the layout. The
 * field is set in the constructor and no variables are declared.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class OaBottomNavBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * The root argument is the same view the concrete binding takes from slot 0 of its bindings
   * array.
   */
  protected OaBottomNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
