/*
 * Binding adapter that passes grid data, possibly null, unchanged to
 * OATallaTraStatisticsGrid.setData.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid

object TallaTraBindings {

    @JvmStatic
    @BindingAdapter("data")
    fun OATallaTraStatisticsGrid.bindData(data: OATallaTraStatisticsGrid.GridData<*>?) {
        setData(data)
    }
}
