package items

import com.melneren.oneapp.ui.olddashboard.support.adapter.SupportItemType

/**
 * One row of the support menu; the type decides its title, icon and the screen it opens.
 */
data class SupportItem(val type: SupportItemType)
