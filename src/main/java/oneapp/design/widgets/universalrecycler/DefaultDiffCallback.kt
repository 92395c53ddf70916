/*
 * Concrete diff callback for any CountableIdentifiable item type, inheriting all comparison logic
 * unchanged.
 */
package oneapp.design.widgets.universalrecycler

import app.counter.CountableIdentifiable
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

internal class DefaultDiffCallback<D : CountableIdentifiable> : UniversalDiffCallback<D>()
