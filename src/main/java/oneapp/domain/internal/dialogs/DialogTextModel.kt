/*
 * Carries a string resource id plus optional format arguments as a serializable value, and turns
 * them into text only when provideString is called with a StringResolver. Equality and hashing
 * compare the id and the argument array by content, so two models built from equal arguments match
 * even though arrays alone compare by identity. With no arguments the plain label is fetched;
 * otherwise each argument is first resolved to a string.
 */
package oneapp.domain.internal.dialogs

import androidx.annotation.IntegerRes
import androidx.annotation.VisibleForTesting
import app.strings.StringResolver
import oneapp.utilsnative.extensions.empty
import java.io.Serializable

class DialogTextModel(@get:VisibleForTesting val resId: Int, @get:VisibleForTesting vararg val formatArgs: FormatArg<*> = emptyArray()) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogTextModel) return false
        if (resId != other.resId) return false
        if (!formatArgs.contentEquals(other.formatArgs)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + formatArgs.contentHashCode()
        return result
    }


    fun provideString(stringProvider: StringResolver): String {
        return when {
            formatArgs.isEmpty() -> stringProvider.getLabel(resId)
            else -> {
                // mapNotNull drops null values, so later arguments move left: (StringArg(null),
                // StringArg("x")) passes only "x".
                val stringArgs = formatArgs.mapNotNull { formatArg ->
                    when (formatArg) {
                        is FormatArg.StringArg -> formatArg.value
                        // A resource argument is resolved to its label
                        is FormatArg.ResourceArg -> formatArg.value?.let { stringProvider.getLabel(it) }
                    }
                }.toTypedArray()
                stringProvider.getFormattedString(resId, *stringArgs)
            }
        }
    }

    sealed class FormatArg<out Type> : Serializable {
        data class StringArg(val value: String?) : FormatArg<String>()
        data class ResourceArg(@IntegerRes val value: Int?) : FormatArg<Int>()
    }
}
