/*
 * Owns the pager adapter for the usage-based insurance screen. The fragment passes it in through
 * setAdapter and observers read it through viewPagerAdapter. selectTab forwards a page index to
 * it, and onCleared drops its listeners.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi

import androidx.annotation.VisibleForTesting
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.insurance.ui.ubi.viewpager.UsageBasedInsuranceViewPagerAdapter
import oneapp.utils.bases.binding.ObservableFieldKt
import app.ubi.UbiViewPagerSource

class UsageBasedInsuranceVM : UIViewModel(), UbiViewPagerSource {

    val viewPagerAdapter = ObservableFieldKt<UsageBasedInsuranceViewPagerAdapter>()

    override fun viewPagerAdapter(): ObservableFieldKt<UsageBasedInsuranceViewPagerAdapter?> = viewPagerAdapter

    fun setAdapter(adapter: UsageBasedInsuranceViewPagerAdapter) {
        viewPagerAdapter.set(adapter)
    }

    /**
     * Does nothing while no adapter has been set.
     */
    fun selectTab(position: Int) {
        viewPagerAdapter.get()?.dispatchPageSelected(position)
    }

    @VisibleForTesting
    public override fun onCleared() {
        super.onCleared()
        viewPagerAdapter.get()?.clearListeners()
    }
}
