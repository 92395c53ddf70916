/*
 * An immutable snapshot of the create-PIN screen, including pending one-shot navigation events.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import app.progress.ValueHolder

data class PinInputState(
    val code: String,
    val title: String,
    val footnotes: ValueHolder<List<String>>,
    val hasError:Boolean,
    val events: List<CreatePinEvent.Event>,
)
