/*
 * Pulls the href value out of an HTML anchor, finds a fragment's start and end inside the
 * HTML-rendered text, and picks a SpanStyle for a linked fragment. The functions are stateless
 * companion members: findLinkRange calls extractLinkText before rendering, and applyLinkStyle
 * compares the rendered subText with rendered fragments of the input to choose underline,
 * extra-bold, both or the unchanged base style.
 */
package oneapp.app.ui.rewards

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import oneapp.utils.extensions.htmlToSpanned
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank

internal class LinkText {
  companion object {
    /**
     * Returns the text between the first "<a href=" and the next ">", with any quotes kept. For
     * example, '<a href="x">go</a>' gives '"x"'. Input with no anchor falls to the empty default
     * of substringAfter.
     */
    fun extractLinkText(inputText: String): String =
      inputText
        .substringAfter("<a href=", String.empty)
        .substringBefore(">", String.empty)
        .trimStart(*charArrayOf())
        .trimEnd(*charArrayOf())

    fun findLinkRange(inputText: String): Pair<Int, Int> {
      val subText = extractLinkText(inputText)
      val htmlString = inputText.htmlToSpanned()
      val subTextWithoutTags =
        inputText.substringAfter(subText)
          .substringBefore("", String.empty)
          .trimStart(*charArrayOf())
      val indexStart = htmlString.indexOf(subTextWithoutTags.takeIf { it.isNotBlank() } ?: String.empty)
      // The end is the start plus the fragment's length. When the fragment is blank, the end falls
      // back to the full rendered length.
      val indexEnd = subTextWithoutTags.takeIf { it.isNotBlank() }
        ?.let { indexStart + it.length }
        ?: htmlString.length
      return Pair(indexStart, indexEnd)
    }

    fun applyLinkStyle(inputText: String, subText: String, baseStyle: SpanStyle) : SpanStyle {
      val link = subText.htmlToSpanned().toString()
      val linkText = inputText
        .substringAfter("", String.empty)
        .substringBefore("", String.empty)
        .htmlToSpanned()
      val boldText = inputText
        .substringAfter("", String.empty)
        .substringBefore("", String.empty)
        .htmlToSpanned()

      // The combined case is checked first because a fragment that matches both would otherwise
      // get only one of the two styles.
      return when {
        link == linkText.toString() && link == boldText.toString() -> baseStyle.copy(fontWeight = FontWeight.ExtraBold, textDecoration = TextDecoration.Underline)
        link == linkText.toString() -> baseStyle.copy(textDecoration = TextDecoration.Underline)
        link == boldText.toString() -> baseStyle.copy(fontWeight = FontWeight.ExtraBold)
        else -> baseStyle
      }
    }
  }
}
