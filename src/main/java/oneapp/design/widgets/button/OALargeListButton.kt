/*
 * A list button variant that uses non-compact mode and its own large layout. Its content info
 * banner is looked up by id in that layout each time the banner is read.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.util.AttributeSet
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.design.widgets.infobanner.OAContentInfoBanner

class OALargeListButton(context: Context, attr: AttributeSet?) : OABaseListButton(context, attr) {

    override fun isCompactMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return LayoutIds.oa_large_list_button
    }

    override val contentInfoBanner: OAContentInfoBanner get() {
        return findViewById(ViewIds.OA_Content_Info_Banner)
    }

}
