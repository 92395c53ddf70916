package oneapp.utilsnative.extensions

import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date

public val kotlin.String.Companion.space: kotlin.String
    get() = " "

/**
 * The same value as the space property, for callers that call it.
 */
public fun kotlin.String.Companion.space(): kotlin.String = " "

/**
 * Counts overlapping matches: "aaa".countOccurrences("aa") is 2. A longer substring gives an empty
 * range and 0; an empty one gives length + 1.
 */
public inline fun kotlin.String.countOccurrences(substring: kotlin.String): kotlin.Int =
    (0..length - substring.length).count {
        this.substring(it, it + substring.length) == substring
    }

public fun kotlin.String.toCalendar(): Calendar =
    parseIso8601().toCalendar()

/**
 * An empty string comes back unchanged. titlecase can return more than one character, e.g. 'ß'
 * becomes "Ss".
 */
public inline fun kotlin.String.capitalize(): kotlin.String {
    val char = getOrNull(index = 0) ?: return this

    return (if (char.isLowerCase()) {
        char.titlecase()
    } else {
        char.toString()
    }) + substring(startIndex = 1)
}

/**
 * Throws on text that is not valid ISO 8601 instead of returning null.
 */
public inline fun kotlin.String.parseIso8601(): Date =
    ISO8601Utils.parse(this, ParsePosition(0))

public inline fun kotlin.String.withHttpPrefix(): kotlin.String =
    if (hasHttpScheme()) this else "http://$this"

public inline fun kotlin.String.withHttpsPrefix(): kotlin.String =
    if (hasHttpScheme()) this else "https://$this"

public val kotlin.String.Companion.underscore: kotlin.String
    get() = "_"

/**
 * The same value as the underscore property, for callers that call it.
 */
public fun kotlin.String.Companion.underscore(): kotlin.String = "_"

public val kotlin.String.Companion.asterisk: kotlin.String
    get() = "*"

public inline fun kotlin.String?.nullIfBlank(): kotlin.String? = takeIf { !isNullOrBlank() }

public inline fun kotlin.String?.notNullOrBlank(): kotlin.Boolean = !isNullOrBlank()

public val kotlin.String.Companion.bulletSeparator: kotlin.String
    get() = "\t• \t"

public val kotlin.String.Companion.fourTabs: kotlin.String
    get() = "\t\t\t\t"

public val kotlin.String.Companion.colon: kotlin.String
    get() = ":"

public val kotlin.String.Companion.comma: kotlin.String
    get() = ","

/** True when any char is a surrogate or belongs to the "other symbol" category. */
public inline fun kotlin.String.containsUnusualCharacters(): kotlin.Boolean =
    any {
        // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so they
        // always count.
        when (Character.getType(it)) {
            Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt() -> true
            else -> false
        }
    }

public inline fun kotlin.CharSequence.containsIgnoreCase(other: kotlin.CharSequence): kotlin.Boolean =
    contains(other, ignoreCase = true)

public val kotlin.String.Companion.dash: kotlin.String
    get() = "-"

/**
 * The same value as the dash property, for callers that call it.
 */
public fun kotlin.String.Companion.dash(): kotlin.String = "-"

public val kotlin.String.Companion.dot: kotlin.String
    get() = "."

public val kotlin.String.Companion.empty: kotlin.String
    get() = ""

/**
 * The same value as the empty property, for callers that call it.
 */
public fun kotlin.String.Companion.empty(): kotlin.String = ""

public inline infix fun kotlin.String?.equalsIgnoreCase(other: kotlin.String?): kotlin.Boolean =
    equals(other, ignoreCase = true)

/**
 * Each non-overlapping pair becomes one: "%%%" gives "%%" and "%%%%" gives "%%".
 */
public fun kotlin.String.collapseDoublePercent(): kotlin.String =
    replace("%{2}".toRegex(), "%")

/**
 * Blank strings also take the default, and the lambda runs only then.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun kotlin.String?.orDefault(defaultValue: () -> kotlin.String): kotlin.String =
    if (isNullOrBlank()) defaultValue() else this

/**
 * Case-sensitive; null gives false.
 */
public fun kotlin.String?.hasHttpScheme(): kotlin.Boolean =
    this?.startsWith("http://") == true || this?.startsWith("https://") == true

public inline fun java.lang.Class<*>.emptyStringFor(): kotlin.String =
    String.empty

public inline fun <R> kotlin.String?.letIfValid(block: (kotlin.String) -> R): R? =
    if (!isNullOrBlank()) {
        block(this)
    } else {
        null
    }

/** Keeps the first [visibleCharactersCount] non-whitespace characters and masks the remaining ones. */
public inline fun kotlin.String.maskExceptFirst(
    visibleCharactersCount: kotlin.Int,
    maskCharacter: kotlin.String = "*",
): kotlin.String {
    if (visibleCharactersCount >= length) return this

    return if (length <= visibleCharactersCount) {
        replace(
            "(?<=.{1}).".toRegex(),
            maskCharacter,
        )
    } else {
        // Each of the N non-whitespace characters takes its trailing whitespace with it: "12 34
        // 56" with 3 keeps "12 3" and yields "12 3* **". With fewer than N non-whitespace
        // characters nothing matches and all of them are masked.
        val firstFixedPart = "(?:\\S\\s*){$visibleCharactersCount}"
            .toRegex()
            .find(this)
            ?.value.orEmpty()

        // Only non-whitespace is masked, so the original spacing survives.
        firstFixedPart + substring(firstFixedPart.length, length).replace(
            regex = Regex("\\S"),
            replacement = maskCharacter,
        )
    }
}

/** Masks each digit that is followed by at least [visibleCharactersCount] more digits. */
public inline fun kotlin.String.maskDigitsExceptLast(
    visibleCharactersCount: kotlin.Int,
    maskCharacter: kotlin.String = "*",
): kotlin.String {
    // This compares against the whole length, not the number of digits.
    if (visibleCharactersCount > length) return this

    // The lookahead needs N contiguous digits: "12345678" with 4 gives "****5678", but "1234 5678"
    // comes back unchanged.
    return replace(
        "\\d(?=\\d{$visibleCharactersCount})".toRegex(),
        maskCharacter,
    )
}

public val kotlin.String.Companion.newline: kotlin.String
    get() = "\n"

/**
 * The same value as the newline property, for callers that call it.
 */
public fun kotlin.String.Companion.newline(): kotlin.String = "\n"

public val kotlin.String.Companion.formatPlaceholder: kotlin.String
    get() = "%s"

public val kotlin.String.Companion.pipe: kotlin.String
    get() = "|"

/**
 * The same value as the pipe property, for callers that call it.
 */
public fun kotlin.String.Companion.pipe(): kotlin.String = "|"

public val kotlin.String.Companion.plus: kotlin.String
    get() = "+"

/**
 * The same value as the plus property, for callers that call it.
 */
public fun kotlin.String.Companion.plus(): kotlin.String = "+"

public inline fun kotlin.String?.orEmpty(): kotlin.String = this ?: String.empty

/**
 * The last numChars characters, or the whole string when it is shorter.
 */
public fun kotlin.String.lastChars(numChars: Int): kotlin.String = takeLast(numChars)

/**
 * A VIN is exactly 17 uppercase letters or digits, as the manual VIN entry checks it.
 */
public fun kotlin.String.isValidVin(): kotlin.Boolean = Regex("^[A-Z0-9]{17}$").matches(this)
