// Stand-in for the Optimizely Android SDK: the short name its builder uses for core-api's event handler.
package m7

typealias c_2 = com.optimizely.ab.event.EventHandler
