/*
 * base for a layout with no variables or view fields; the constructor only forwards its arguments
 * to ViewDataBinding.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutWelviViaEmptyBinding extends ViewDataBinding {

    protected LayoutWelviViaEmptyBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
