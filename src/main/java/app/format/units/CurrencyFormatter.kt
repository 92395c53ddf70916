/*
 * Formats an amount as currency in the app's language locale, keeping that locale's number pattern
 * while showing the symbol of a requested currency code. formatCurrency builds the formatter and
 * asks getCurrencySymbol for the symbol of the code in the app locale.
 */
package app.format.units

import android.icu.util.Currency
import app.locale3.LocaleProvider
import app.units.LanguageCountry
import java.text.DecimalFormat
import java.text.NumberFormat

class CurrencyFormatter(
    private val appLocalesUtils: LocaleProvider,
) : app.units.CurrencyFormatter {
    override fun formatCurrency(value: Double, currencyCode: String?): String {
        val appLocale = appLocalesUtils.languages
        val locale = appLocale.toLocale()
        val defaultCurrency: Currency = Currency.getInstance(locale)

        val formatter = NumberFormat.getCurrencyInstance(locale)
        // The symbol override only applies when the platform returns a DecimalFormat; otherwise
        // the locale's plain currency format is used unchanged.
        if (formatter is DecimalFormat) {
            val symbols = formatter.decimalFormatSymbols
            symbols.currency = formatter.getCurrency()
            // Only the symbol is replaced: fraction digits and symbol placement still follow the
            // locale's own currency, and a null code falls back to that default currency's code.
            symbols.currencySymbol = getCurrencySymbol(
                (currencyCode ?: defaultCurrency.currencyCode),
                appLocale,
            )
            formatter.setDecimalFormatSymbols(symbols)
        }
        return formatter.format(value)
    }

    fun getCurrencySymbol(currencyCode: String, appLocale: LanguageCountry?): String {
        val currency = Currency.getInstance(currencyCode)
        // A null locale falls back to the provider's currentLocale.
        return currency.getSymbol(appLocale?.toLocale() ?: appLocalesUtils.currentLocale)
    }
}
