package app.tallevik

/**
 * A country code the app supports; implemented by the country code enums, which the country
 * configuration lookups take.
 */
interface CountryCode
