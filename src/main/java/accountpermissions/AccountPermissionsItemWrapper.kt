/*
 * Wraps an AccountPermissionsItem as a CountableIdentifiable. The id comes from the wrapped item,
 * and the count depends on the item's kind.
 */
package accountpermissions

import androidx.compose.runtime.internal.StabilityInferred
import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsItem

@StabilityInferred(parameters = 1)
data class AccountPermissionsItemWrapper(val item: AccountPermissionsItem): CountableIdentifiable {
    /**
     * Section items count as 1 and toggle items count as 2.
     */
    override val count: Int
        get() = when (item) {
            is AccountPermissionsItem.SectionItem -> 1
            is AccountPermissionsItem.ToggleItem -> 2
        }

    override val id: Any
    get() = item.id

    companion object {
    }
}
