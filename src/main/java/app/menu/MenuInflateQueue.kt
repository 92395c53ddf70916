/*
 * Defers menu inflation until runPending is called. Each inflate call queues a closure that
 * inflates a menu resource into the held menu, tints every item icon if a colour was given, and
 * then replaces titles containing a "R.string." marker with localized strings. Queued work runs in
 * the order it was added. If either the menu or the inflater is null, the queued work does
 * nothing.
 */
package app.menu

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import oneapp.utils.extensions.getStringByKey
import oneapp.utils.extensions.tintDrawable
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable

class MenuInflateQueue(
    private val menu: Menu?,
    private val inflater: MenuInflater?
) {
    /**
     * Closures are added by inflate and run in insertion order; runPending clears the list
     * afterwards, so each one runs once.
     */
    private val pendingActions: MutableList<() -> Unit> = mutableListOf()

    private fun enqueue(action: () -> Unit) {
        pendingActions.add(action)
    }

    /**
     * Returns this through also so calls can be chained; the menu is untouched until runPending.
     */
    fun inflate(
        @MenuRes menuRes: Int,
        @ColorInt iconTintColor: Int? = null,
        context: Context
    ): MenuInflateQueue = also {
        enqueue {
            menu?.let { referenceMenu ->
                inflater?.run {
                    inflate(menuRes, referenceMenu)

                    // Tinting and localization both scan every item in the menu, so items from
                    // earlier inflations are retinted and rescanned too.
                    iconTintColor?.let { tintIcons(it) }
                    localizeTitles(context)
                }
            }
        }
    }


    private fun tintIcons(@ColorInt color: Int) {
        menu?.let { referenceMenu ->
            val menuItemsCount = referenceMenu.size()
            val menuItemIndices = 0 until menuItemsCount

            menuItemIndices.forEach { itemIndex ->
                referenceMenu.getItem(itemIndex).icon?.run {
                    tintDrawable(color)
                }
            }
        }
    }

    // Titles containing "R.string.<key>" are replaced by the string resource looked up by that key
    private fun localizeTitles(context: Context) {
        menu?.let { referenceMenu ->
            val menuItemsCount = referenceMenu.size()
            val menuItemIndices = 0 until menuItemsCount

            menuItemIndices.forEach { itemIndex ->
                val item = referenceMenu.getItem(itemIndex)

                item.title?.let { resourceTag ->
                    val suspectedTag = "R.string."
                    val startOfSuspectedTag = resourceTag.indexOf(string = suspectedTag)

                    if (startOfSuspectedTag >= 0) {
                        val localizedTitle = runCatching {
                            // 9 is the length of "R.string.", so the title "R.string.menu_save"
                            // gives the key "menu_save"; any text before the marker is dropped
                            // when the title is replaced.
                            val startOfKey = startOfSuspectedTag + 9
                            val key = resourceTag
                                .subSequence(startIndex = startOfKey, endIndex = resourceTag.length)
                                .toString()

                            // Anything thrown here is caught by runCatching, logged, and the title
                            // falls back to String.empty().
                            context.getStringByKey(key = key)
                        }
                            .onFailure { MenuInflateQueue::class.java.logThrowable(it) }
                            .getOrNull()
                            ?: String.empty()

                        item.title = localizedTitle
                    }
                }
            }
        }
    }

    fun runPending(): Boolean {
        pendingActions.forEach { invoke -> invoke() }
        pendingActions.clear()

        // Returns true whether or not anything was queued.
        return true
    }
}
