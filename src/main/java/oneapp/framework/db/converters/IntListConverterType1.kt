package oneapp.framework.db.converters

import com.google.gson.reflect.TypeToken

/**
 * Only Useful to look for Type in GSON, just a type mapper into List<Int>
 */
class IntListConverterType1 internal constructor() : TypeToken<List<Int>>() {}
