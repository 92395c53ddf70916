/*
 * Binding adapter that lets android:text on OAContentInfoBanner take a string resource id,
 * resolved with getContextString before setText.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.widgets.infobanner.OAContentInfoBanner
import oneapp.utils.extensions.getContextString

object InfoBannerBindings {

    @JvmStatic
    @BindingAdapter("android:text")
    fun OAContentInfoBanner.bindTextResource(value: Int) {
        setText(context.getContextString(value))
    }
}
