/*
 * Marker interface that adds no members to IManualFileLogger and only gives it its own type.
 */
package app.evreza

import oneapp.utilsnative.logdebug.IManualFileLogger

interface EvreZaFileLogger: IManualFileLogger
