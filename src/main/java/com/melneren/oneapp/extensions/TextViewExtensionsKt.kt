package com.melneren.oneapp.extensions

import android.graphics.Paint
import android.widget.TextView

/**
 * Adds the [Paint.STRIKE_THRU_TEXT_FLAG] to the paint flags of this [TextView].
 */
fun TextView.applyStrikeThrough() {
    // The or keeps any paint flags already set.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
