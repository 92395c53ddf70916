package app.pricing.model

/**
 * Lookup type for the charging-price disclaimer row's view model; the row binds the view model
 * itself, so the type declares no members.
 */
interface PricingDisclaimerModel
