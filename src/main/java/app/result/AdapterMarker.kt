/*
 * Declares no members, so implementing it adds only a type and no behavior.
 */
package app.result

interface AdapterMarker
