/*
 * A TabInfo tab that passes its title to TabInfo and carries compressed string terms.
 */
package app.tabs

import app.tabs3.TabInfo
import oneapp.domain.internal.compress.CompressedItem

class CompressedTermsTab(
    tabTitle: String,
    val compressedTerms: CompressedItem<String>,
) : TabInfo(tabTitle)
