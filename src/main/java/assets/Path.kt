/*
 * Strips at most one leading slash, so "//a" becomes "/a".
 */
package assets

fun String.removeLeadingSlash(): String {
    return removePrefix("/")
}
