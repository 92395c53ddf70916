/*
 * Formats a numeric amount as text, and the currency code may be null.
 */
package app.units

interface CurrencyFormatter {
    fun formatCurrency(value: Double, currencyCode: String?): String
}
