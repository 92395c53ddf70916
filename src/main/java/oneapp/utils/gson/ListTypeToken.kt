/*
 * Captures List<Any> as a Gson TypeToken so its generic type survives at runtime.
 */
package oneapp.utils.gson

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<Any>>()
