/*
 * Looks for a station id in scanned text, reducing links to their URL path and query first;
 * findLastMatch returns the last such id.
 */
package app.scanner

import java.net.MalformedURLException
import java.net.URL

import oneapp.utils.extensions.containsLink
import oneapp.utilsnative.extensions.empty

class StationIdValidator : QrValidator {
    /**
     * Unanchored, so an id anywhere matches: "DE*ABC*E123" fits the first branch, "+49*123*456"
     * the second.
     */
    private val pattern =
        Regex("(([A-Za-z]{2}\\*?[A-Za-z0-9]{3}\\*?[Ee][A-Za-z0-9\\*]{1,30})|(\\+?[0-9]{1,3}\\*[0-9]{3}\\*[0-9\\*]{1,32}))")

    private fun extractPath(data: String): String {
        return try {
            URL(data).file
        } catch (urlException: MalformedURLException) {
            try {
                // Scheme-less links throw MalformedURLException, so parsing retries with http
                // prefixed; other failures give String.empty().
                URL("http://$data").file
            } catch (e: Exception) {
                String.empty()
            }
        } catch (e: Exception) {
            String.empty()
        }
    }

    override fun isValid(data: String): Boolean {
        val content = if (data.containsLink()) extractPath(data) else data
        return pattern.find(content) != null
    }

    // Returns the last station id found in the data, or an empty string if there is none.
    fun findLastMatch(data: String): String {
        val content = if (data.containsLink()) extractPath(data) else data
        return pattern.findAll(content).lastOrNull()?.value ?: String.empty()
    }
}
