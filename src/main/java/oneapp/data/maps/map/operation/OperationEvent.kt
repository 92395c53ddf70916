/*
 * Enumerates stages whose declaration order defines their rank, so reordering entries changes
 * comparisons.
 */
package oneapp.data.maps.map.operation

enum class OperationEvent {
    NONE,
    MapInstance,
    MapStyle,
    SymbolManager,
    LineManager,
    AreaManager,
    Initialized;

    /**
     * True for the given stage or any later one; e.g. Initialized.isAtLast(MapStyle) is true,
     * MapStyle.isAtLast(Initialized) is false.
     */
    fun isAtLast(event: OperationEvent): Boolean {
        return ordinal >= event.ordinal
    }
}
