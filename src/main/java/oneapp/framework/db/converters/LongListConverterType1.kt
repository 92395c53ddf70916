package oneapp.framework.db.converters

import com.google.gson.reflect.TypeToken

/**
 * Only Useful to look for Type in GSON, just a type mapper into List<Long>
 */
class LongListConverterType1 internal constructor() : TypeToken<List<Long>>() {}
