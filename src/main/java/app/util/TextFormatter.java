/*
 * Static string checks and formatters: phone-number layout, URL scheme test, blank, numeric and
 * alphanumeric tests, six-digit PIN validation, and currency formatting that shows the currency
 * code in place of the symbol.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {
    public static String formatPhoneNumber(String phoneNumber) {
        String result = null;
        if (phoneNumber != null) {
            String digits = phoneNumber.replace(" ", "");
            result = phoneNumber;
            // Only ten digits left after removing spaces get reformatted, so "987 654 3210"
            // becomes "(987) 654-3210"; anything else is returned unchanged, and null stays null.
            if (digits.length() == 10 && isNumeric(digits)) {
                result = "(" + digits.substring(0, 3) +  ") " + digits.substring(3, 6) + "-" + digits.substring(6);
            }
        }
        return result;
    }

    public static boolean isHttpUrl(String url) {
        if (url == null){
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static boolean isBlank(@Nullable String string) {
        // trim strips leading and trailing characters up to U+0020, so "   " counts as blank.
        return string == null || string.trim().length() <= 0;
    }

    public static boolean isNotBlank(String string) {
        return !isBlank(string);
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // matches() needs the whole string to be digits; the star would accept "", which the
        // earlier check already rejects.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static boolean isAlphanumeric(String str){
        if(TextUtils.isEmpty(str)) {
            // Null or empty counts as alphanumeric here, unlike isNumeric; spaces are also allowed
            // by the pattern.
            return true;
        }
        String regex = "^[a-zA-Z0-9 ]*$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static boolean isValidPinCode(String pinCode) {
        // The first lookahead rejects six equal digits such as 111111, the second rejects straight
        // runs such as 123456 or 654321; then exactly six digits must fill the string.
        String regex = "^(?!(.)\\1{5})(?!012345|123456|234567|345678|456789|543210|654321|765432|876543|987654)\\d{6}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(pinCode);
        return matcher.find();
    }

    public static String formatCurrency(Locale locale, Double amount) {
        Format format = NumberFormat.getCurrencyInstance(locale);
        if (format instanceof DecimalFormat) {
            DecimalFormat decFormat = (DecimalFormat) format;
            DecimalFormatSymbols symbols = decFormat.getDecimalFormatSymbols();
            symbols.setCurrency(decFormat.getCurrency());
            // The symbol becomes the ISO code plus a space, so Locale.US output reads like "USD
            // 1,234.50" instead of "$1,234.50".
            symbols.setCurrencySymbol(decFormat.getCurrency().getCurrencyCode() + " ");
            decFormat.setDecimalFormatSymbols(symbols);
        }
        return format.format(amount);
    }
}
