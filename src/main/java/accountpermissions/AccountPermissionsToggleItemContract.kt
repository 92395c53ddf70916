package accountpermissions

import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * What a toggle row of the account permissions list exposes to its layout.
 */
interface AccountPermissionsToggleItemContract {
    val sectionResId: ObservableFieldKt<Int>
    val descriptionResId: ObservableFieldKt<Int>
    val labelResId: ObservableFieldKt<Int>
    val isChecked: ObservableBoolean
    val additionalContent: ObservableFieldKt<SpannableStringBuilder>

    fun setToggleListener()
}
