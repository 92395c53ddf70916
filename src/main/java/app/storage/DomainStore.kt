package app.storage

import android.content.Context
import com.google.gson.Gson
import com.orhanobut.hawk.GsonParser
import com.orhanobut.hawk.Hawk

/**
 * Builds the Hawk store: the shared preferences of the given name, read and written with the given Gson.
 */
object DomainStore {
    fun save(context: Context?, name: String?, gson: Gson) {
        val appContext = requireNotNull(context)
        Hawk.init(appContext)
            .setStorage(SharedPreferencesStorage(appContext, name))
            .setParser(GsonParser(gson))
            .build()
    }
}
