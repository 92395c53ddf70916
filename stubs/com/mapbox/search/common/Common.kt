// Stand-in for Mapbox Search common types: language and country codes, navigation profile, routable point, request error.
package com.mapbox.search.common

import com.mapbox.geojson.Point

class SearchRequestException(message: String?, val code: Int) : RuntimeException(message)

class RoutablePoint(val point: Point, val name: String) {
    fun a(): Point = point
}

/** A navigation profile by its name; [f] is driving. */
class NavigationProfile(private val rawName: String) {
    fun a(): String = rawName

    companion object {
        @JvmField
        val f = NavigationProfile("driving")
    }
}

/** A language by its ISO 639-1 code; the named constants are a fixed set, [q] (English) being the default. */
class IsoLanguageCode(private val code: String) {
    fun a(): String = code

    companion object {
        @JvmField val f = IsoLanguageCode("ar")
        @JvmField val g = IsoLanguageCode("bg")
        @JvmField val h = IsoLanguageCode("ca")
        @JvmField val i = IsoLanguageCode("cs")
        @JvmField val j = IsoLanguageCode("da")
        @JvmField val k = IsoLanguageCode("de")
        @JvmField val l = IsoLanguageCode("el")
        @JvmField val m = IsoLanguageCode("es")
        @JvmField val n = IsoLanguageCode("et")
        @JvmField val o = IsoLanguageCode("fi")
        @JvmField val p = IsoLanguageCode("fr")
        @JvmField val q = IsoLanguageCode("en")
        @JvmField val r = IsoLanguageCode("he")
        @JvmField val s = IsoLanguageCode("hr")
        @JvmField val t = IsoLanguageCode("hu")
        @JvmField val u = IsoLanguageCode("id")
        @JvmField val v = IsoLanguageCode("is")
        @JvmField val w = IsoLanguageCode("it")
        @JvmField val x = IsoLanguageCode("ja")
        @JvmField val y = IsoLanguageCode("ka")
        @JvmField val z = IsoLanguageCode("kk")
        @JvmField val A = IsoLanguageCode("ko")
        @JvmField val B = IsoLanguageCode("lt")
        @JvmField val C = IsoLanguageCode("lv")
        @JvmField val D = IsoLanguageCode("mk")
        @JvmField val E = IsoLanguageCode("nl")
        @JvmField val F = IsoLanguageCode("no")
        @JvmField val G = IsoLanguageCode("pl")
        @JvmField val H = IsoLanguageCode("pt")
        @JvmField val I = IsoLanguageCode("ro")
        @JvmField val J = IsoLanguageCode("ru")
        @JvmField val K = IsoLanguageCode("sk")
        @JvmField val L = IsoLanguageCode("sl")
        @JvmField val M = IsoLanguageCode("sr")
        @JvmField val N = IsoLanguageCode("sv")
        @JvmField val O = IsoLanguageCode("tr")
        @JvmField val P = IsoLanguageCode("uk")
        @JvmField val Q = IsoLanguageCode("zh")
    }
}

/**
 * A country by its code. The named constants are only the set the callers list; no country code
 * is known for them (the stand-in search reads none), so each carries its own name.
 */
class IsoCountryCode(private val code: String) {
    /**
     * Gives the constant's own name, unlike the Mapbox Search class, whose country codes are
     * two-letter ISO codes.
     */
    fun a(): String = code

    companion object {
        @JvmField val g = IsoCountryCode("g")
        @JvmField val h = IsoCountryCode("h")
        @JvmField val k = IsoCountryCode("k")
        @JvmField val q = IsoCountryCode("q")
        @JvmField val t = IsoCountryCode("t")
        @JvmField val u = IsoCountryCode("u")
        @JvmField val z = IsoCountryCode("z")
        @JvmField val A = IsoCountryCode("A")
        @JvmField val G = IsoCountryCode("G")
        @JvmField val N = IsoCountryCode("N")
        @JvmField val r0 = IsoCountryCode("r0")
        @JvmField val u0 = IsoCountryCode("u0")
        @JvmField val v0 = IsoCountryCode("v0")
        @JvmField val w0 = IsoCountryCode("w0")
        @JvmField val F0 = IsoCountryCode("F0")
        @JvmField val I0 = IsoCountryCode("I0")
        @JvmField val K0 = IsoCountryCode("K0")
        @JvmField val L0 = IsoCountryCode("L0")
        @JvmField val R0 = IsoCountryCode("R0")
        @JvmField val S0 = IsoCountryCode("S0")
        @JvmField val U0 = IsoCountryCode("U0")
        @JvmField val V0 = IsoCountryCode("V0")
        @JvmField val W0 = IsoCountryCode("W0")
        @JvmField val b1 = IsoCountryCode("b1")
        @JvmField val j1 = IsoCountryCode("j1")
        @JvmField val k1 = IsoCountryCode("k1")
        @JvmField val p1 = IsoCountryCode("p1")
        @JvmField val q1 = IsoCountryCode("q1")
        @JvmField val r1 = IsoCountryCode("r1")
        @JvmField val s1 = IsoCountryCode("s1")
        @JvmField val v1 = IsoCountryCode("v1")
        @JvmField val D1 = IsoCountryCode("D1")
        @JvmField val I1 = IsoCountryCode("I1")
        @JvmField val J1 = IsoCountryCode("J1")
        @JvmField val K1 = IsoCountryCode("K1")
        @JvmField val M1 = IsoCountryCode("M1")
        @JvmField val S1 = IsoCountryCode("S1")
        @JvmField val a2 = IsoCountryCode("a2")
        @JvmField val b2 = IsoCountryCode("b2")
        @JvmField val d2 = IsoCountryCode("d2")
        @JvmField val l2 = IsoCountryCode("l2")
        @JvmField val v2 = IsoCountryCode("v2")
        @JvmField val G2 = IsoCountryCode("G2")
        @JvmField val H2 = IsoCountryCode("H2")
        @JvmField val L2 = IsoCountryCode("L2")
        @JvmField val M2 = IsoCountryCode("M2")
        @JvmField val P2 = IsoCountryCode("P2")
        @JvmField val T2 = IsoCountryCode("T2")
        @JvmField val Y2 = IsoCountryCode("Y2")
        @JvmField val Z2 = IsoCountryCode("Z2")
        @JvmField val g3 = IsoCountryCode("g3")
        @JvmField val t3 = IsoCountryCode("t3")
        @JvmField val u3 = IsoCountryCode("u3")
        @JvmField val G3 = IsoCountryCode("G3")
        @JvmField val L3 = IsoCountryCode("L3")
        @JvmField val N3 = IsoCountryCode("N3")
        @JvmField val U3 = IsoCountryCode("U3")
    }
}
