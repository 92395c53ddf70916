/*
 * Sets a Guideline's begin offset from a dimension resource, converted to whole pixels by
 * getDimensionPixelOffset.
 */
@file:JvmName("GuidelineBindings")

package app.binding2

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

@BindingAdapter("app:layout_constraintGuide_begin")
fun Guideline.bindGuidelineBegin(@DimenRes dimenResId: Int) {
	setGuidelineBegin(context.resources.getDimensionPixelOffset(dimenResId))
}
