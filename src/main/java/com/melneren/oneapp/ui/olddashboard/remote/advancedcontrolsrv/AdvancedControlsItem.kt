/*
 * Models entries in the advanced controls list. Button pairs a fixed control type with mutable
 * visibility, click state, icon, description and remote action button state.
 */
package com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv

import androidx.annotation.DrawableRes
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.base.OABaseRemoteActionButton

sealed class AdvancedControlsItem {

	data class Button(
		override var visible: Boolean,
		val type: AdvancedControlsButtonType,
		var clickEnabled: Boolean,
		@DrawableRes var icon: Int,
		var description: BindingTextSource,
		var state: OABaseRemoteActionButton.State
	) : AdvancedControlsItem()

	/**
	 * Every subclass must expose a mutable visibility flag.
	 */
	abstract var visible: Boolean

	enum class AdvancedControlsButtonType {
		HEADLIGHTS, WINDOWS, HORN, LOCK_TRUNK, BUZZER, UNLOCK_TRUNK
	}

}
