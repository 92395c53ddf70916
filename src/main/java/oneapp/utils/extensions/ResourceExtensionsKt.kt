@file:JvmName("ResourceExtensionsKt")

package oneapp.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment

import oneapp.utils.bases.getStringProvider
import oneapp.utilsnative.extensions.empty

/**
 * Retrieves a localized string resource from an [Activity]'s context.
 *
 * This extension function uses [getStringProvider] to access a [StringProvider] instance
 * associated with the Activity's context. It then retrieves the localized string resource
 * identified by the provided [resId].
 *
 * @param resId The Android resource ID of the string to retrieve.
 * @return The localized string value.
 */
fun Activity.getActivityString(resId: Int): String {
    // The string provider is fetched on every call; none of these helpers cache it.
    return getStringProvider(this).getLabel(resId)
}

/**
 * Retrieves a localized string resource from a [Context].
 *
 * This extension function uses [getStringProvider] to access a [StringProvider] instance
 * associated with the provided [Context]. It then retrieves the localized string resource
 * identified by the provided [resId].
 *
 * @param resId The Android resource ID of the string to retrieve.
 * @return The localized string value.
 */
fun Context.getContextString(resId: Int): String {
    return getStringProvider(this).getLabel(resId)
}

/**
 * Retrieves a formatted string resource and injects provided arguments into it.
 *
 * This extension function uses the [StringProvider] obtained from [getStringProvider] to retrieve
 * the string resource identified by the provided [resId] and format it with the provided [formatArgs].
 *
 * @param resId The Android resource ID of the string to retrieve.
 * @param formatArgs The arguments to be injected into the formatted string.
 * @return The formatted string value.
 */
fun Context.getContextFormattedString(resId: Int, vararg formatArgs: Any?): String {
    // The spread operator passes the arguments one by one rather than as a single array argument.
    return getStringProvider(this).getFormattedString(resId, *formatArgs)
}

/**
 * Retrieves a String attribute value from a [TypedArray].
 *
 * This extension function attempts to retrieve a String attribute value from a [TypedArray]
 * based on the provided index. It handles different attribute types and uses a [Context] to resolve
 * string resource IDs when necessary.
 *
 * @param context The [Context] used for string resource resolution.
 * @param index The index of the attribute within the [TypedArray].
 * @return The attribute value as a [String], or `null` if the value is not available.
 */
fun TypedArray.getAttributeString(context: Context, index: Int): String? {
    // Each attribute type is resolved differently: a reference by resource ID, a literal string by
    // key, and any other type through TypedArray's own coercion.
    return when (getType(index)) {
        // An attribute with no value gives null rather than an empty string.
        TypedValue.TYPE_NULL -> null
        TypedValue.TYPE_REFERENCE -> {
            getValue(index, TypedValue())
            // For a reference attribute, data holds the resource ID, and that ID is resolved
            // through the string provider.
            val resourceId = this.getTypedValue(index).data
            context.getContextString(resourceId)
        }
        TypedValue.TYPE_STRING -> {
            // Literal attribute text is treated as a lookup key and passed through getStringByKey.
            // It is not returned unchanged.
            val resourceKey = this.getTypedValue(index).string.toString()
            context.getStringByKey(resourceKey)
        }
        else -> getString(index)
    }
}

/**
 * Retrieves a localized string resource from a [View]'s context.
 *
 * This extension function uses [getContextString] to retrieve the localized string
 * resource identified by the provided [resId] from the context associated with the [View].
 *
 * @param resId The Android resource ID of the string to retrieve.
 * @return The localized string value.
 */
fun View.getViewString(resId: Int): String {
    return this.context.getContextString(resId)
}

/**
 * Retrieves a formatted string resource from a [View]'s context.
 *
 * This extension function uses [getContextFormattedString] to retrieve and format
 * the string resource identified by the provided [resId] with provided [formatArgs]
 * from the context associated with the [View].
 *
 * @param resId The Android resource ID of the string to retrieve.
 * @param formatArgs The arguments to be injected into the formatted string.
 * @return The formatted string value.
 */
fun View.getViewFormattedString(resId: Int, vararg formatArgs: Any?): String {
    return this.context.getContextFormattedString(resId, *formatArgs)
}

/**
 * Retrieves a localized string resource from the context associated with a [Fragment].
 *
 * This extension function retrieves a localized string from the context associated with the [Fragment]
 * using the provided [resId] for string resource identification.
 *
 * @param resId The Android resource ID of the string to retrieve.
 *
 * @return A localized string value associated with the provided [resId] from the [Fragment]'s context,
 *         or an empty string if the context is not available.
 */
fun Fragment.getFragmentString(resId: Int): String {
    // Retrieve an instance of StringProvider for the context
    val stringProvider = context?.let {
        // Context is null when the fragment is not attached. In that case an empty string is
        // returned instead of throwing, unlike requireContext.
        getStringProvider(it)
    }

    // Return the localized string associated with the provided resId,
    // or an empty string if the StringProvider is not available.
    return stringProvider?.getLabel(resId) ?: String.empty
}

/**
 * Retrieves a [TypedValue] for a given attribute index from a [TypedArray].
 *
 * @param index The index of the attribute within the [TypedArray].
 * @return A [TypedValue] containing information about the attribute's value.
 */
private fun TypedArray.getTypedValue(index: Int): TypedValue {
    // A new TypedValue is made on each call so that results from different indexes never share
    // state.
    val typedValue = TypedValue()
    getValue(index, typedValue) // Populate the TypedValue with information about the attribute's value.
    return typedValue
}

/**
 *
 * Retrieves a localized string from the [Context] using the provided [key].
 * The function obtains a [StringProvider] instance from the given [Context] via [getStringProvider]
 * and returns the localized string associated with the given [key].
 *
 * @param key The unique identifier of the string resource.
 * @return A localized string associated with the provided [key].
 */
fun Context.getStringByKey(key: String): String {
    // The lookup uses a string key instead of a resource ID, so a key that exists only on the
    // provider side can still resolve.
    return getStringProvider(this).getStringOrKey(key)
}

/**
 *
 * Retrieves a localized string associated with the provided key from the [View]'s context.
 * This extension function simplifies the process of fetching localized strings from a [View] context.
 *
 * @param key The unique identifier of the string resource.
 * @return A localized string associated with the provided key, or the key itself if the string is not found.
 */
fun View.getViewStringByKey(key: String): String {
    return context.getStringByKey(key)
}

/**
 *
 * Retrieves a localized string associated with the provided [stringId] from the [Context].
 * This extension function simplifies the process of fetching localized strings by encapsulating
 * the call to the [StringProvider] instance obtained from the [Context].
 *
 * @param stringId The unique identifier of the string resource.
 * @return A localized string associated with the provided [stringId].
 */
fun Context.getStringById(stringId: Int): String {
    return getStringProvider(this).getStringValue(stringId)
}

/**
 * Retrieves a pair of strings from the context's [StringProvider] based on a message resource ID
 * and a raw message.
 *
 * @param msgResId The string resource ID of the message to be fetched (nullable).
 * @param msg The raw string message (nullable).
 * @return [Pair] of strings resolved by the [StringProvider].
 */
fun Context.getMessagePair(msgResId: Int?, msg: String?): Pair<String, String> {
    // Both arguments may be null; the provider decides how the pair is built from them.
    return getStringProvider(this).resolveMessagePair(msgResId, msg)
}

/**
 * Extension function on Context to resolve a string from the given object.
 *
 * Uses a [StringProvider] to resolve the string from the given object and an optional
 * second argument.
 *
 * @param inputString Input object to be processed (nullable).
 * @param resourceList Optional second argument passed to the [StringProvider] (nullable).
 * @return The resolved string.
 */
fun Context.getFormattedMessage(
    inputString: Any?,
    resourceList: Any? = null
): String {
    // Resolve the string through the StringProvider of this context
    return getStringProvider(this).getStringFromObject(inputString, resourceList).orEmpty()
}
