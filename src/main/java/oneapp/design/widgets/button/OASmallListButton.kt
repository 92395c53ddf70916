/*
 * Compact variant of the base list button that reports compact mode, inflates the small list
 * layout and finds its info banner by id on every read.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.util.AttributeSet
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.design.widgets.infobanner.OAContentInfoBanner

class OASmallListButton(
    context: Context,
    attrs: AttributeSet?
) : OABaseListButton(context, attrs) {

    override fun isCompactMode(): Boolean = true

    override fun getLayoutId(): Int = LayoutIds.oa_small_list_button

    override val contentInfoBanner: OAContentInfoBanner
        get() = findViewById(ViewIds.OA_Content_Info_Banner)
}
