package json

import com.google.gson.Gson

/**
 * Wrapper class for a Gson instance.
 */
class GsonDomain(val gson: Gson)
