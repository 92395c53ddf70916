/*
 * Exposes an observable field holding the usage-based insurance pager adapter, which may be null.
 */
package app.ubi

import com.melneren.oneapp.ui.insurance.ui.ubi.viewpager.UsageBasedInsuranceViewPagerAdapter
import oneapp.utils.bases.binding.ObservableFieldKt

interface UbiViewPagerSource {
    fun viewPagerAdapter(): ObservableFieldKt<UsageBasedInsuranceViewPagerAdapter?>
}
