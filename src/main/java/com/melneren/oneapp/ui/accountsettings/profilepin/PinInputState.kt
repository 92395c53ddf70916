package com.melneren.oneapp.ui.accountsettings.profilepin

import app.progress.ValueHolder

data class PinInputState(
    val code: String,
    val title: String,
    val footnotes: ValueHolder<List<String>>,
    val hasError:Boolean,
    val events: List<CreatePinEvent.Event>,
)
