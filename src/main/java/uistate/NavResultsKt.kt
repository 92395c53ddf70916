package uistate

import androidx.navigation.NavHostController

/**
 * The extension function allows you to save data to the backStackEntry that closes the current screen.
 * @param `T` - type of the saved object
 * @param result `Map<String, T>` data for saving in the form of a key-value pair
 */
inline fun<reified T: Any> NavHostController.setAllResults(result:Map<String,T>)
{
    // With no previous entry, nothing is written. Existing keys not in the map stay untouched.
    previousBackStackEntry?.savedStateHandle?.let {
        result.forEach {action-> it[action.key] = action.value }
    }
}
/**
 * The extension function allows you to save data to the backStackEntry that closes the current screen.
 * @param `T` - type of the saved object
 * @param key `String` - key for saving value in the form of a pair key-value
 * @param value `T` - data for saving in the form of a pair key-value
 */
inline fun<reified T: Any> NavHostController.setResult(key:String,value:T?)
{
    // A null value stores null under the key instead of removing it.
    previousBackStackEntry?.savedStateHandle?.set(key,value)
}
/**
 * The extension function allows you to get data saved to the backStackEntry that closes the current screen.
 * @param `T` - data type expected to be received
 * @param key `String` - key in which the data is expected
 * @return `T` - incoming data will be available as nullable objects
 */
inline fun<reified T: Any?> NavHostController.getResult(key: String): T? =
    currentBackStackEntry?.savedStateHandle?.get<T>(key).also {
        // The read value is returned as it was. Afterwards null is stored under the same key on
        // the current entry.
        currentBackStackEntry?.savedStateHandle?.set<T>(key, null)
    }
