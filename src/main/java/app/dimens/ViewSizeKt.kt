/*
 * Gives a MapIcon's pixel height and width through its size's resolvePixels helper.
 */
package app.dimens

import android.content.Context
import app.mapicon.MapIcon

fun MapIcon.getHeightPx(context: Context) = size.resolvePixels(context, false)

fun MapIcon.getWidthPx(context: Context) = size.resolvePixels(context, true)
