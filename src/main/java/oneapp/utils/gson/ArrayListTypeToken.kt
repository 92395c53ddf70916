/*
 * Captures ArrayList<Any> as a Gson TypeToken so its generic type survives at runtime.
 */
package oneapp.utils.gson

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ArrayListTypeToken : TypeToken<ArrayList<Any>>()
