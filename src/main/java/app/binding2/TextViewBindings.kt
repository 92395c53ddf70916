/*
 * Data binding adapters that fill OATextView text and colors from scores, text sources and raw
 * string keys. Drive scores set the text, text color and background tint together, or hide the
 * view when there is no value. Text sources are resolved against the view's context and, when
 * withHtml is set, converted from HTML to spans. A list of sources is joined with a separator and
 * colored per source. Raw text is looked up through the context's string provider and filled in by
 * positional %s substitution.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.units.UnitValueFormatter
import jalnonia.Score
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.extensions.fullScoreColor
import oneapp.design.widgets.extensions.ultralowScoreColor
import oneapp.design.widgets.text.OATextView
import oneapp.utils.bases.getStringProvider
import oneapp.utils.extensions.formatValue
import oneapp.utils.extensions.hasValue
import oneapp.utils.extensions.htmlToSpanned
import oneapp.utils.extensions.resolveColorOrAttr
import oneapp.utils.extensions.resolveText
import oneapp.utilsnative.extensions.empty
import text.RawTextSource
import text.StringKey

object TextViewBindings {

	@Suppress("SameParameterValue")
	@BindingAdapter(
		value = ["driveScore", "numberFormatter", "monochromeScore"],
		requireAll = true,
	)
	@JvmStatic
	fun OATextView.bindDriveScore(
		driveScore: Score?,
		numberFormatter: UnitValueFormatter,
		monochromeScore: Boolean,
	) {
		// Without a value the view is GONE rather than INVISIBLE, so it takes no layout space.
		// monochromeScore swaps both score-derived colors for the OA_blackFull and
		// OA_blackUltralow resources.
		if (driveScore.hasValue()) {
			this.text = driveScore.formatValue(numberFormatter)

			this.setTextColor(
				if (monochromeScore)
					ContextCompat.getColor(context, app.resources2.ColorResources.OA_blackFull)
				else
					driveScore.fullScoreColor(context)
			)

			this.backgroundTintList = ColorStateList.valueOf(
				if (monochromeScore)
					ContextCompat.getColor(
						context,
						app.resources2.ColorResources.OA_blackUltralow
					)
				else
					driveScore.ultralowScoreColor(context)
			)

			this.visibility = View.VISIBLE
		} else {
			this.visibility = View.GONE
		}
	}

	@JvmStatic
	@BindingAdapter("sourceText")
	fun OATextView.bindSourceText(sourceText: BindingTextSource?) {
		applySourceTextSelection(sourceText)
	}

	@JvmStatic
	@BindingAdapter(value = ["sourceText", "separator"], requireAll = true)
	fun OATextView.bindSourceTextWithSeparator(
		sourceText: List<BindingTextSource>,
		separator: String,
	) {
		applySourceSpans(sourceText, separator)
	}

	@JvmStatic
	@BindingAdapter("android:text")
	fun OATextView.bindAndroidText(text: RawTextSource?) {
		// A null source clears the text instead of keeping the previous binding's value.
		if (text != null) {
			setPlainText(resolveRawText(context, text))
		} else {
			this.text = String.empty()
		}
	}

	@JvmStatic
	@BindingAdapter("textColorResolver")
	fun OATextView.bindTextColorResolver(textColorInt: Int?) {
		// A null value leaves the current text color unchanged.
		if (textColorInt != null) {
			val color = context.resolveColorOrAttr(textColorInt)
			setTextColor(color)
		}
	}

	private fun OATextView.applySourceSpans(
		sourceText: List<BindingTextSource>,
		separator: String,
	) {
		val textBuilder = SpannableStringBuilder()
		sourceText.forEachIndexed { index, source ->
			val sourceColor = source.textColor
			if (sourceColor != null) {
				val color = ForegroundColorSpan(
					ContextCompat.getColor(
						/* context = */ context,
						/* id = */ sourceColor
					)
				)

				// The span starts at the length before the append, so it covers exactly this
				// source's text and not earlier sources or the separator that follows.
				val length = textBuilder.length
				val resolvedText = source.resolveText(context)
				textBuilder.append(if (source.withHtml) resolvedText.htmlToSpanned() else resolvedText)
				textBuilder.setSpan(color, length, textBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			} else {
				val resolvedText = source.resolveText(context)
				textBuilder.append(if (source.withHtml) resolvedText.htmlToSpanned() else resolvedText)
			}
			// The separator goes only between items: sources A, B, C with ", " give "A, B, C". An
			// empty list leaves the text empty.
			if (index != sourceText.size - 1) {
				textBuilder.append(separator)
			}
		}
		setTextValue(textBuilder)
	}

	private fun OATextView.applySourceTextSelection(sourceText: BindingTextSource?) {
		// A null source takes the plain path, which leaves the existing text untouched.
		if (sourceText?.withHtml == true) {
			applyResolvedText(sourceText)
		} else {
			applyPlainSourceText(sourceText)
		}
	}

	private fun OATextView.applyResolvedText(sourceText: BindingTextSource?) {
		val text = sourceText?.resolveText(context) ?: String.empty()
		setTextValue(SpannableStringBuilder.valueOf(text.htmlToSpanned()))
	}

	private fun OATextView.applyPlainSourceText(sourceText: BindingTextSource?) {
		if (sourceText != null) {
			setPlainText(sourceText.resolveText(context))
		}
	}

	private fun OATextView.setTextValue(value: SpannableStringBuilder) {
		this.text = value
	}

	private fun OATextView.setPlainText(value: String?) {
		this.text = value
	}

	private fun resolveRawText(context: Context, source: RawTextSource): String {
		val stringProvider = context.getStringProvider()
		val text: String = stringProvider.getStringOrKey(source.stringKey.stripResPrefix())
		// Each parameter replaces the first remaining %s in order: "%s of %s" with ["3", "5", "7"]
		// becomes "3 of 5", and the extra "7" is dropped once no %s is left.
		return if (text.isNotEmpty()) {
			source.parameters.fold(text) { acc: String, parameter: String ->
				if (acc.contains("%s")) acc.replaceFirst("%s", parameter) else acc
			}
		} else {
			text
		}
	}
}
