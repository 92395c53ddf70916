package oneapp.framework.db.converters

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Only Useful to look for Type in GSON, just a type mapper into ArrayList<Double>
 */
class DoubleArrayListConverterType1 internal constructor() : TypeToken<ArrayList<Double>>() {}
