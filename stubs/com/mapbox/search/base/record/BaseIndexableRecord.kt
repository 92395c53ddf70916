// Stand-in for Mapbox Search base types: a record kept in a local data provider (such as history).
package com.mapbox.search.base.record

class BaseIndexableRecord(val id: String, val name: String)
