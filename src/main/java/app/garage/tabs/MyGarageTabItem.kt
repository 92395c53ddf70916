/*
 * Wraps a tab title string resource ID together with the garage tab type that the tab shows.
 */
package app.garage.tabs

import androidx.annotation.StringRes
import app.tabs3.TabInfo
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType

class MyGarageTabItem(@StringRes tabTitleResId :Int, val type: MyGarageTabType):
    TabInfo(tabTitleResId = tabTitleResId)
