/*
 * A tab entry that holds a plain title string and the insurance tab type it stands for.
 */
package app.insurance.tabs

import app.tabs3.TabInfo
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType

class CommonInsuranceTabItem(tabTitle :String, val type: CommonInsuranceDaTabType ): TabInfo(tabTitle)
