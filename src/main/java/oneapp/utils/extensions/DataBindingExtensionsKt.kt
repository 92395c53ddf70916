/*
 * Inflates data-binding layouts, using the Context's LAYOUT_INFLATER_SERVICE inflater unless
 * another inflater is passed.
 */
package oneapp.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun <Binding : ViewDataBinding> Context.inflateBinding(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater = getLayoutInflater(),
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): Binding = DataBindingUtil.inflate<Binding>(inflater, layoutRes, root, attachToRoot)

/**
 * Inflates with this group as root so that its layout params apply; the view is attached only when
 * attachToRoot is true.
 */
fun <Binding : ViewDataBinding> ViewGroup.inflateBindingInGroup(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false) =
    context.inflateBinding<Binding>(layoutRes, context.getLayoutInflater(), this, attachToRoot)
