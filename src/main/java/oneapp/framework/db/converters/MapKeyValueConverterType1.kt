package oneapp.framework.db.converters

import com.google.gson.reflect.TypeToken

/**
 * Only Useful to look for Type in GSON, just a type mapper into Map<String, String>
 */
class MapKeyValueConverterType1 internal constructor() : TypeToken<Map<String, String>>() {}
