package app.servicehistory.model

import com.melneren.oneapp.ui.servicehistory.adapter.ServiceCategory

// Case-insensitive match against each category's backend name; null when none matches.
fun String?.findByBackendName():ServiceCategory? {
    // Checked in declaration order, so the first matching category wins; a null receiver never
    // matches.
    for (category in ServiceCategory.values()) {
        if (category.backendName.lowercase() == this?.lowercase()) {
            return category;
        }
    }
    return null
}
