package app.mapdata.model

/**
 * The data a map layers provider hands to the map next to its layers; no caller reads a member of
 * it yet.
 */
interface MapDataModel
