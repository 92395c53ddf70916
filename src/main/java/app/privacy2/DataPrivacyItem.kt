/*
 * Immutable privacy entry made of three string resource ids, identified by its section id.
 */
package app.privacy2

import androidx.annotation.StringRes
import app.counter.Identifiable

data class DataPrivacyItem(
    @StringRes val sectionResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val buttonResId: Int
) : Identifiable {
    /**
     * Two items that share a section resource id report the same id, even when their other fields
     * differ.
     */
    override val id: Any get() {
        return sectionResId
    }
}
