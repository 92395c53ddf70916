package com.melneren.oneapp.ui

/**
 * Adds nothing to BasePresenter. It is open for subclassing, with view type Any.
 */
open class DummyPresenter : BasePresenter<Any>()
