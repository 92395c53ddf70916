/*
 * Binding adapters that forward description text, title text and an icon URL to the
 * OANotificationBanner setters, nulls included. They do no conversion of their own.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.widgets.infobanner.OANotificationBanner

object NotificationBannerBindings {

    @JvmStatic
    @BindingAdapter("descriptionText")
    fun OANotificationBanner.bindDescriptionText(text: String?) {
        setDescriptionText(text)
    }

    @JvmStatic
    @BindingAdapter("appIcon")
    fun OANotificationBanner.bindAppIcon(url: String?) {
        setImageUrl(url)
    }

    @JvmStatic
    @BindingAdapter("titleText")
    fun OANotificationBanner.bindTitleText(text: String?) {
        setTitleText(text)
    }
}
