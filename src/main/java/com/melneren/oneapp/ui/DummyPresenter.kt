package com.melneren.oneapp.ui

/**
 * Adds nothing to BasePresenter. It is open for subclassing, with any BaseView as its view.
 */
open class DummyPresenter : BasePresenter<BasePresenter.BaseView>()
