/*
 * Abstract base adding nothing to BaseComposeViewModel beyond restating ComposeUiContract.
 */
package com.melneren.oneapp.base.compose.vm

abstract class ComposeUIViewModel : BaseComposeViewModel(), ComposeUiContract
