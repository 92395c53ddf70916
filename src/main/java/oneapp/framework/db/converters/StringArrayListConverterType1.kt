package oneapp.framework.db.converters

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Only Useful to look for Type in GSON, just a type mapper into ArrayList<String>
 */
class StringArrayListConverterType1 internal constructor() : TypeToken<ArrayList<String>>() {}
