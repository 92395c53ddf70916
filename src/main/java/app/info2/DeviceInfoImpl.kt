/*
 * Builds device text from android.os.Build: the OS release string, and a short name that joins
 * manufacturer and model with word-initial capitals.
 */
package app.info2

import android.os.Build
import app.info.NameSource

internal class DeviceInfoImpl  : NameSource {
    override fun getDisplayName(): String  = Build.VERSION.RELEASE

    override fun getShortName(): String  {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // If the model already starts with the manufacturer (case-sensitive), only the model is
        // used, which avoids "Acme Acme X1". Otherwise the capitalized manufacturer is prefixed,
        // so "acme" and "X1" give "Acme X1".
        return  if (model.startsWith(manufacturer)) capitalizeWords(model) else "${capitalizeWords(manufacturer)} $model"
    }

    private fun capitalizeWords(input: String): String {
        if (input.isEmpty()) return input
        val charArray = input.toCharArray()
        val result = StringBuilder()
        var capitalizeNext = true
        for (char in charArray) {
            // Only letters consume the flag, so digits keep it set and "1abc" becomes "1Abc".
            // Whitespace sets the flag again for the next word.
            if (capitalizeNext && Character.isLetter(char)) {
                result.append(Character.toUpperCase(char))
                capitalizeNext = false
            } else {
                if (Character.isWhitespace(char)) capitalizeNext = true
                result.append(char)
            }
        }
        return result.toString()
    }
}
