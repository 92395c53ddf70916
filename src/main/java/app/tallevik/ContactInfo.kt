package app.tallevik

/**
 * A country's contact text, as a string resource.
 */
class ContactInfo(val textRes: Int)
