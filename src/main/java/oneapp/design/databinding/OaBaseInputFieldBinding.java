/*
 * Abstract data binding for an input field: a label, a text input layout wrapping an edit text, a
 * trailing icon, and the constraint layout that contains them. Subclasses locate these views and
 * pass them to the constructor, which stores each in a public final field. No bindable variables
 * are declared.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class OaBaseInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final OATextView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final OAImageView trailingIcon;

  /**
   * Stores the arguments in declaration order; in the concrete binding, container is the layout
   * root taken from slot 0.
   */
  protected OaBaseInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OATextView label, ConstraintLayout container, TextInputEditText editText,
      TextInputLayout inputLayout, OAImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.container = container;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.trailingIcon = trailingIcon;
  }
}
