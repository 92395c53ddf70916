/*
 * Exposes a row's label as an observable string resource id.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import androidx.databinding.ObservableInt

interface LabelResIdHolder {
    val labelResId: ObservableInt
}
