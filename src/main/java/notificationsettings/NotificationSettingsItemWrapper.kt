/*
 * Adapts a NotificationSettingsItem to CountableIdentifiable, using its type's ordinal as both
 * count and id.
 */
package notificationsettings

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.notification.settings.adapter.NotificationSettingsItem

data class NotificationSettingsItemWrapper(
    val item: NotificationSettingsItem
) : CountableIdentifiable {

    private val ordinal = item.type.ordinal

    /**
     * Two wrappers whose items share a type get equal ids.
     */
    override val id: Any get() = count
    override val count get() = ordinal
}
