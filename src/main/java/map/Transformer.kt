/*
 * Empty generic contract with a PoiMarker input type and a covariant return type.
 */
package map

interface Transformer<InputType : PoiMarker, out ReturnType> {
}
