/*
 * Abstract base that pairs a TextSource message with a msgResId of type T and a Float hasContent.
 */
package evreza.range

import text.TextSource

abstract class SelectedRange<T> {

  abstract val msg: TextSource
  abstract val msgResId: T
  abstract val hasContent: Float
}
