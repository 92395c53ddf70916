package com.melneren.oneapp.base.activity

/**
 * A base [Activity] built on [BaseDialogControlActivity].
 */
abstract class UIActivity : BaseDialogControlActivity()
