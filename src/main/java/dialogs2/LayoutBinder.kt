/*
 * Pairs a layout resource with code that fills its binding; in lets a general binder serve subtype
 * bindings.
 */
package dialogs2

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

interface LayoutBinder<in B : ViewDataBinding> {

    @get:LayoutRes
    val layoutRes: Int

    fun bindView(binding: B, savedInstance: Bundle?)
}
