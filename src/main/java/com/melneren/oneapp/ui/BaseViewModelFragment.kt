/*
 * Fragment base that pairs a fixed placeholder presenter with view-model observing carried out by
 * the host activity.
 */
package com.melneren.oneapp.ui

@Deprecated("Use UIFragment chain instead for new / refactored screens")
abstract class BaseViewModelFragment : BaseFragment(), BasePresenter.BaseView {
    final override fun createPresenter(): DummyPresenter = DummyPresenter()
    fun bindViewModel(vm: BaseViewModel) {
        (requireActivity() as? BaseActivity)?.run {
            observeViewModel(vm)
        }
    }

}
