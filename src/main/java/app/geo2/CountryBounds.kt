/*
 * Maps a two-letter code to a fixed display name and a two-point rectangle of map coordinates, or
 * to null when the code has no entry. The table is hard-coded in a single `when` expression, so
 * there is nothing to load, cache or set up, and calls can come in any order. Each hit builds a
 * new `CountryBoundaries` from the caller's key, a name and a two-element `MapLatLng` list.
 * Callers must handle the null result for any code the table does not list.
 */
package app.geo2

import geo.country.CountryBoundaries
import geo.country.CountryIsoKey
import oneapp.domain.dto.map.MapLatLng

/**
 * Holds no fields and no state, so one instance can be shared or a new one made per lookup with
 * the same results. Adding an area means adding one more string branch with the same three-part
 * shape. Keep the two points ordered as the existing entries are: lower values first, higher
 * values second. Inside `when`, the first branch whose label equals the code wins. A second branch
 * with the same label would never be reached, so a code must appear only once.
 */
class CountryBounds {

    /**
     * Resolves iso code to country boundary.
     */
    fun resolveCountry(iso: CountryIsoKey): CountryBoundaries? {
        // Matching uses plain `String` equality on `iso.value`, so it is exact and case-sensitive.
        // No trimming or uppercasing happens here. For example, "DE" gives Germany with (47.30,
        // 5.99) and (54.98, 15.02), while "de", " DE" or an empty string fall through to `else`
        // and return null. In every entry the first point has the smaller first and second
        // coordinates, giving a south-west and north-east corner. "AQ", "FJ" and "RU" use -180.00
        // and 180.00 as their second coordinates, so their boxes span the whole east–west range
        // rather than wrapping across it.
        return when (iso.value) {
            "AE" -> CountryBoundaries(
                iso,
                "United Arab Emirates",
                listOf(MapLatLng(22.50, 51.58), MapLatLng(26.06, 56.40)),
            )

            "AF" -> CountryBoundaries(
                iso,
                "Afghanistan",
                listOf(MapLatLng(29.32, 60.53), MapLatLng(38.49, 75.16)),
            )

            "AL" -> CountryBoundaries(
                iso,
                "Albania",
                listOf(MapLatLng(39.62, 19.30), MapLatLng(42.69, 21.02)),
            )

            "AM" -> CountryBoundaries(
                iso,
                "Armenia",
                listOf(MapLatLng(38.74, 43.58), MapLatLng(41.25, 46.51)),
            )

            "AO" -> CountryBoundaries(
                iso,
                "Angola",
                listOf(MapLatLng(-17.93, 11.64), MapLatLng(-4.44, 24.08)),
            )

            "AQ" -> CountryBoundaries(
                iso,
                "Antarctica",
                listOf(MapLatLng(-90.00, -180.00), MapLatLng(-63.27, 180.00)),
            )

            "AR" -> CountryBoundaries(
                iso,
                "Argentina",
                listOf(MapLatLng(-55.25, -73.42), MapLatLng(-21.83, -53.63)),
            )

            "AT" -> CountryBoundaries(
                iso,
                "Austria",
                listOf(MapLatLng(46.43, 9.48), MapLatLng(49.04, 16.98)),
            )

            "AU" -> CountryBoundaries(
                iso,
                "Australia",
                listOf(MapLatLng(-43.63, 113.34), MapLatLng(-10.67, 153.57)),
            )

            "AZ" -> CountryBoundaries(
                iso,
                "Azerbaijan",
                listOf(MapLatLng(38.27, 44.79), MapLatLng(41.86, 50.39)),
            )

            "BA" -> CountryBoundaries(
                iso,
                "Bosnia and Herzegovina",
                listOf(MapLatLng(42.65, 15.75), MapLatLng(45.23, 19.60)),
            )

            "BD" -> CountryBoundaries(
                iso,
                "Bangladesh",
                listOf(MapLatLng(20.67, 88.08), MapLatLng(26.45, 92.67)),
            )

            "BE" -> CountryBoundaries(
                iso,
                "Belgium",
                listOf(MapLatLng(49.53, 2.51), MapLatLng(51.48, 6.16)),
            )

            "BF" -> CountryBoundaries(
                iso,
                "Burkina Faso",
                listOf(MapLatLng(9.61, -5.47), MapLatLng(15.12, 2.18)),
            )

            "BG" -> CountryBoundaries(
                iso,
                "Bulgaria",
                listOf(MapLatLng(41.23, 22.38), MapLatLng(44.23, 28.56)),
            )

            "BI" -> CountryBoundaries(
                iso,
                "Burundi",
                listOf(MapLatLng(-4.50, 29.02), MapLatLng(-2.35, 30.75)),
            )

            "BJ" -> CountryBoundaries(
                iso,
                "Benin",
                listOf(MapLatLng(6.14, 0.77), MapLatLng(12.24, 3.80)),
            )

            "BN" -> CountryBoundaries(
                iso,
                "Brunei",
                listOf(MapLatLng(4.01, 114.20), MapLatLng(5.45, 115.45)),
            )

            "BO" -> CountryBoundaries(
                iso,
                "Bolivia",
                listOf(MapLatLng(-22.87, -69.59), MapLatLng(-9.76, -57.50)),
            )

            "BR" -> CountryBoundaries(
                iso,
                "Brazil",
                listOf(MapLatLng(-33.77, -73.99), MapLatLng(5.24, -34.73)),
            )

            "BS" -> CountryBoundaries(
                iso,
                "Bahamas",
                listOf(MapLatLng(23.71, -78.98), MapLatLng(27.04, -77.00)),
            )

            "BT" -> CountryBoundaries(
                iso,
                "Bhutan",
                listOf(MapLatLng(26.72, 88.81), MapLatLng(28.30, 92.10)),
            )

            "BW" -> CountryBoundaries(
                iso,
                "Botswana",
                listOf(MapLatLng(-26.83, 19.90), MapLatLng(-17.66, 29.43)),
            )

            "BY" -> CountryBoundaries(
                iso,
                "Belarus",
                listOf(MapLatLng(51.32, 23.20), MapLatLng(56.17, 32.69)),
            )

            "BZ" -> CountryBoundaries(
                iso,
                "Belize",
                listOf(MapLatLng(15.89, -89.23), MapLatLng(18.50, -88.11)),
            )

            "CA" -> CountryBoundaries(
                iso,
                "Canada",
                listOf(MapLatLng(41.68, -141.00), MapLatLng(73.23, -52.65)),
            )

            "CD" -> CountryBoundaries(
                iso,
                "Congo (Kinshasa)",
                listOf(MapLatLng(-13.26, 12.18), MapLatLng(5.26, 31.17)),
            )

            "CF" -> CountryBoundaries(
                iso,
                "Central African Republic",
                listOf(MapLatLng(2.27, 14.46), MapLatLng(11.14, 27.37)),
            )

            "CG" -> CountryBoundaries(
                iso,
                "Congo (Brazzaville)",
                listOf(MapLatLng(-5.04, 11.09), MapLatLng(3.73, 18.45)),
            )

            "CH" -> CountryBoundaries(
                iso,
                "Switzerland",
                listOf(MapLatLng(45.78, 6.02), MapLatLng(47.83, 10.44)),
            )

            "CI" -> CountryBoundaries(
                iso,
                "Ivory Coast",
                listOf(MapLatLng(4.34, -8.60), MapLatLng(10.52, -2.56)),
            )

            "CL" -> CountryBoundaries(
                iso,
                "Chile",
                listOf(MapLatLng(-55.61, -75.64), MapLatLng(-17.58, -66.96)),
            )

            "CM" -> CountryBoundaries(
                iso,
                "Cameroon",
                listOf(MapLatLng(1.73, 8.49), MapLatLng(12.86, 16.01)),
            )

            "CN" -> CountryBoundaries(
                iso,
                "China",
                listOf(MapLatLng(18.20, 73.68), MapLatLng(53.46, 135.03)),
            )

            "CO" -> CountryBoundaries(
                iso,
                "Colombia",
                listOf(MapLatLng(-4.30, -78.99), MapLatLng(12.44, -66.88)),
            )

            "CR" -> CountryBoundaries(
                iso,
                "Costa Rica",
                listOf(MapLatLng(8.23, -85.94), MapLatLng(11.22, -82.55)),
            )

            "CU" -> CountryBoundaries(
                iso,
                "Cuba",
                listOf(MapLatLng(19.86, -84.97), MapLatLng(23.19, -74.18)),
            )

            "CY" -> CountryBoundaries(
                iso,
                "Cyprus",
                listOf(MapLatLng(34.57, 32.26), MapLatLng(35.17, 34.00)),
            )

            "CZ" -> CountryBoundaries(
                iso,
                "Czech Republic",
                listOf(MapLatLng(48.56, 12.24), MapLatLng(51.12, 18.85)),
            )

            "DE" -> CountryBoundaries(
                iso,
                "Germany",
                listOf(MapLatLng(47.30, 5.99), MapLatLng(54.98, 15.02)),
            )

            "DJ" -> CountryBoundaries(
                iso,
                "Djibouti",
                listOf(MapLatLng(10.93, 41.66), MapLatLng(12.70, 43.32)),
            )

            "DK" -> CountryBoundaries(
                iso,
                "Denmark",
                listOf(MapLatLng(54.80, 8.09), MapLatLng(57.73, 12.69)),
            )

            "DO" -> CountryBoundaries(
                iso,
                "Dominican Republic",
                listOf(MapLatLng(17.60, -71.95), MapLatLng(19.88, -68.32)),
            )

            "DZ" -> CountryBoundaries(
                iso,
                "Algeria",
                listOf(MapLatLng(19.06, -8.68), MapLatLng(37.12, 12.00)),
            )

            "EC" -> CountryBoundaries(
                iso,
                "Ecuador",
                listOf(MapLatLng(-4.96, -80.97), MapLatLng(1.38, -75.23)),
            )

            "EE" -> CountryBoundaries(
                iso,
                "Estonia",
                listOf(MapLatLng(57.47, 23.34), MapLatLng(59.61, 28.13)),
            )

            "EG" -> CountryBoundaries(
                iso,
                "Egypt",
                listOf(MapLatLng(22.00, 24.70), MapLatLng(31.59, 36.87)),
            )

            "ER" -> CountryBoundaries(
                iso,
                "Eritrea",
                listOf(MapLatLng(12.46, 36.32), MapLatLng(18.00, 43.08)),
            )

            "ES" -> CountryBoundaries(
                iso,
                "Spain",
                listOf(MapLatLng(35.95, -9.39), MapLatLng(43.75, 3.04)),
            )

            "ET" -> CountryBoundaries(
                iso,
                "Ethiopia",
                listOf(MapLatLng(3.42, 32.95), MapLatLng(14.96, 47.79)),
            )

            "FI" -> CountryBoundaries(
                iso,
                "Finland",
                listOf(MapLatLng(59.85, 20.65), MapLatLng(70.16, 31.52)),
            )

            "FJ" -> CountryBoundaries(
                iso,
                "Fiji",
                listOf(MapLatLng(-18.29, -180.00), MapLatLng(-16.02, 180.00)),
            )

            "FK" -> CountryBoundaries(
                iso,
                "Falkland Islands",
                listOf(MapLatLng(-52.30, -61.20), MapLatLng(-51.10, -57.75)),
            )

            "FR" -> CountryBoundaries(
                iso,
                "France",
                listOf(MapLatLng(42.50, -5.00), MapLatLng(51.15, 9.56)),
            )

            "GA" -> CountryBoundaries(
                iso,
                "Gabon",
                listOf(MapLatLng(-3.98, 8.80), MapLatLng(2.33, 14.43)),
            )

            "GB" -> CountryBoundaries(
                iso,
                "United Kingdom",
                listOf(MapLatLng(49.96, -7.57), MapLatLng(58.64, 1.68)),
            )

            "GE" -> CountryBoundaries(
                iso,
                "Georgia",
                listOf(MapLatLng(41.06, 39.96), MapLatLng(43.55, 46.64)),
            )

            "GH" -> CountryBoundaries(
                iso,
                "Ghana",
                listOf(MapLatLng(4.71, -3.24), MapLatLng(11.10, 1.06)),
            )

            "GL" -> CountryBoundaries(
                iso,
                "Greenland",
                listOf(MapLatLng(60.04, -73.30), MapLatLng(83.65, -12.21)),
            )

            "GM" -> CountryBoundaries(
                iso,
                "Gambia",
                listOf(MapLatLng(13.13, -16.84), MapLatLng(13.88, -13.84)),
            )

            "GN" -> CountryBoundaries(
                iso,
                "Guinea",
                listOf(MapLatLng(7.31, -15.13), MapLatLng(12.59, -7.83)),
            )

            "GQ" -> CountryBoundaries(
                iso,
                "Equatorial Guinea",
                listOf(MapLatLng(1.01, 9.31), MapLatLng(2.28, 11.29)),
            )

            "GR" -> CountryBoundaries(
                iso,
                "Greece",
                listOf(MapLatLng(34.92, 20.15), MapLatLng(41.83, 26.60)),
            )

            "GT" -> CountryBoundaries(
                iso,
                "Guatemala",
                listOf(MapLatLng(13.74, -92.23), MapLatLng(17.82, -88.23)),
            )

            "GW" -> CountryBoundaries(
                iso,
                "Guinea Bissau",
                listOf(MapLatLng(11.04, -16.68), MapLatLng(12.63, -13.70)),
            )

            "GY" -> CountryBoundaries(
                iso,
                "Guyana",
                listOf(MapLatLng(1.27, -61.41), MapLatLng(8.37, -56.54)),
            )

            "HN" -> CountryBoundaries(
                iso,
                "Honduras",
                listOf(MapLatLng(12.98, -89.35), MapLatLng(16.01, -83.15)),
            )

            "HR" -> CountryBoundaries(
                iso,
                "Croatia",
                listOf(MapLatLng(42.48, 13.66), MapLatLng(46.50, 19.39)),
            )

            "HT" -> CountryBoundaries(
                iso,
                "Haiti",
                listOf(MapLatLng(18.03, -74.46), MapLatLng(19.92, -71.62)),
            )

            "HU" -> CountryBoundaries(
                iso,
                "Hungary",
                listOf(MapLatLng(45.76, 16.20), MapLatLng(48.62, 22.71)),
            )

            "ID" -> CountryBoundaries(
                iso,
                "Indonesia",
                listOf(MapLatLng(-10.36, 95.29), MapLatLng(5.48, 141.03)),
            )

            "IE" -> CountryBoundaries(
                iso,
                "Ireland",
                listOf(MapLatLng(51.67, -9.98), MapLatLng(55.13, -6.03)),
            )

            "IL" -> CountryBoundaries(
                iso,
                "Israel",
                listOf(MapLatLng(29.50, 34.27), MapLatLng(33.28, 35.84)),
            )

            "IN" -> CountryBoundaries(
                iso,
                "India",
                listOf(MapLatLng(7.97, 68.18), MapLatLng(35.49, 97.40)),
            )

            "IQ" -> CountryBoundaries(
                iso,
                "Iraq",
                listOf(MapLatLng(29.10, 38.79), MapLatLng(37.39, 48.57)),
            )

            "IR" -> CountryBoundaries(
                iso,
                "Iran",
                listOf(MapLatLng(25.08, 44.11), MapLatLng(39.71, 63.32)),
            )

            "IS" -> CountryBoundaries(
                iso,
                "Iceland",
                listOf(MapLatLng(63.50, -24.33), MapLatLng(66.53, -13.61)),
            )

            "IT" -> CountryBoundaries(
                iso,
                "Italy",
                listOf(MapLatLng(36.62, 6.75), MapLatLng(47.12, 18.48)),
            )

            "JM" -> CountryBoundaries(
                iso,
                "Jamaica",
                listOf(MapLatLng(17.70, -78.34), MapLatLng(18.52, -76.20)),
            )

            "JO" -> CountryBoundaries(
                iso,
                "Jordan",
                listOf(MapLatLng(29.20, 34.92), MapLatLng(33.38, 39.20)),
            )

            "JP" -> CountryBoundaries(
                iso,
                "Japan",
                listOf(MapLatLng(31.03, 129.41), MapLatLng(45.55, 145.54)),
            )

            "KE" -> CountryBoundaries(
                iso,
                "Kenya",
                listOf(MapLatLng(-4.68, 33.89), MapLatLng(5.51, 41.86)),
            )

            "KG" -> CountryBoundaries(
                iso,
                "Kyrgyzstan",
                listOf(MapLatLng(39.28, 69.46), MapLatLng(43.30, 80.26)),
            )

            "KH" -> CountryBoundaries(
                iso,
                "Cambodia",
                listOf(MapLatLng(10.49, 102.35), MapLatLng(14.57, 107.61)),
            )

            "KP" -> CountryBoundaries(
                iso,
                "North Korea",
                listOf(MapLatLng(37.67, 124.27), MapLatLng(42.99, 130.78)),
            )

            "KR" -> CountryBoundaries(
                iso,
                "South Korea",
                listOf(MapLatLng(34.39, 126.12), MapLatLng(38.61, 129.47)),
            )

            "KW" -> CountryBoundaries(
                iso,
                "Kuwait",
                listOf(MapLatLng(28.53, 46.57), MapLatLng(30.06, 48.42)),
            )

            "KZ" -> CountryBoundaries(
                iso,
                "Kazakhstan",
                listOf(MapLatLng(40.66, 46.47), MapLatLng(55.39, 87.36)),
            )

            "LA" -> CountryBoundaries(
                iso,
                "Laos",
                listOf(MapLatLng(13.88, 100.12), MapLatLng(22.46, 107.56)),
            )

            "LB" -> CountryBoundaries(
                iso,
                "Lebanon",
                listOf(MapLatLng(33.09, 35.13), MapLatLng(34.64, 36.61)),
            )

            "LK" -> CountryBoundaries(
                iso,
                "Sri Lanka",
                listOf(MapLatLng(5.97, 79.70), MapLatLng(9.82, 81.79)),
            )

            "LR" -> CountryBoundaries(
                iso,
                "Liberia",
                listOf(MapLatLng(4.36, -11.44), MapLatLng(8.54, -7.54)),
            )

            "LS" -> CountryBoundaries(
                iso,
                "Lesotho",
                listOf(MapLatLng(-30.65, 27.00), MapLatLng(-28.65, 29.33)),
            )

            "LT" -> CountryBoundaries(
                iso,
                "Lithuania",
                listOf(MapLatLng(53.91, 21.06), MapLatLng(56.37, 26.59)),
            )

            "LU" -> CountryBoundaries(
                iso,
                "Luxembourg",
                listOf(MapLatLng(49.44, 5.67), MapLatLng(50.13, 6.24)),
            )

            "LV" -> CountryBoundaries(
                iso,
                "Latvia",
                listOf(MapLatLng(55.62, 21.06), MapLatLng(57.97, 28.18)),
            )

            "LY" -> CountryBoundaries(
                iso,
                "Libya",
                listOf(MapLatLng(19.58, 9.32), MapLatLng(33.14, 25.16)),
            )

            "MA" -> CountryBoundaries(
                iso,
                "Morocco",
                listOf(MapLatLng(21.42, -17.02), MapLatLng(35.76, -1.12)),
            )

            "MD" -> CountryBoundaries(
                iso,
                "Moldova",
                listOf(MapLatLng(45.49, 26.62), MapLatLng(48.47, 30.02)),
            )

            "ME" -> CountryBoundaries(
                iso,
                "Montenegro",
                listOf(MapLatLng(41.88, 18.45), MapLatLng(43.52, 20.34)),
            )

            "MG" -> CountryBoundaries(
                iso,
                "Madagascar",
                listOf(MapLatLng(-25.60, 43.25), MapLatLng(-12.04, 50.48)),
            )

            "MK" -> CountryBoundaries(
                iso,
                "Macedonia",
                listOf(MapLatLng(40.84, 20.46), MapLatLng(42.32, 22.95)),
            )

            "ML" -> CountryBoundaries(
                iso,
                "Mali",
                listOf(MapLatLng(10.10, -12.17), MapLatLng(24.97, 4.27)),
            )

            "MM" -> CountryBoundaries(
                iso,
                "Myanmar",
                listOf(MapLatLng(9.93, 92.30), MapLatLng(28.34, 101.18)),
            )

            "MN" -> CountryBoundaries(
                iso,
                "Mongolia",
                listOf(MapLatLng(41.60, 87.75), MapLatLng(52.05, 119.77)),
            )

            "MR" -> CountryBoundaries(
                iso,
                "Mauritania",
                listOf(MapLatLng(14.62, -17.06), MapLatLng(27.40, -4.92)),
            )

            "MW" -> CountryBoundaries(
                iso,
                "Malawi",
                listOf(MapLatLng(-16.80, 32.69), MapLatLng(-9.23, 35.77)),
            )

            "MX" -> CountryBoundaries(
                iso,
                "Mexico",
                listOf(MapLatLng(14.54, -117.13), MapLatLng(32.72, -86.81)),
            )

            "MY" -> CountryBoundaries(
                iso,
                "Malaysia",
                listOf(MapLatLng(0.77, 100.09), MapLatLng(6.93, 119.18)),
            )

            "MZ" -> CountryBoundaries(
                iso,
                "Mozambique",
                listOf(MapLatLng(-26.74, 30.18), MapLatLng(-10.32, 40.78)),
            )

            "NA" -> CountryBoundaries(
                iso,
                "Namibia",
                listOf(MapLatLng(-29.05, 11.73), MapLatLng(-16.94, 25.08)),
            )

            "NC" -> CountryBoundaries(
                iso,
                "New Caledonia",
                listOf(MapLatLng(-22.40, 164.03), MapLatLng(-20.11, 167.12)),
            )

            "NE" -> CountryBoundaries(
                iso,
                "Niger",
                listOf(MapLatLng(11.66, 0.30), MapLatLng(23.47, 15.90)),
            )

            "NG" -> CountryBoundaries(
                iso,
                "Nigeria",
                listOf(MapLatLng(4.24, 2.69), MapLatLng(13.87, 14.58)),
            )

            "NI" -> CountryBoundaries(
                iso,
                "Nicaragua",
                listOf(MapLatLng(10.73, -87.67), MapLatLng(15.02, -83.15)),
            )

            "NL" -> CountryBoundaries(
                iso,
                "Netherlands",
                listOf(MapLatLng(50.80, 3.31), MapLatLng(53.51, 7.09)),
            )

            "NO" -> CountryBoundaries(
                iso,
                "Norway",
                listOf(MapLatLng(58.08, 4.99), MapLatLng(70.92, 31.29)),
            )

            "NP" -> CountryBoundaries(
                iso,
                "Nepal",
                listOf(MapLatLng(26.40, 80.09), MapLatLng(30.42, 88.17)),
            )

            "NZ" -> CountryBoundaries(
                iso,
                "New Zealand",
                listOf(MapLatLng(-46.64, 166.51), MapLatLng(-34.45, 178.52)),
            )

            "OM" -> CountryBoundaries(
                iso,
                "Oman",
                listOf(MapLatLng(16.65, 52.00), MapLatLng(26.40, 59.81)),
            )

            "PA" -> CountryBoundaries(
                iso,
                "Panama",
                listOf(MapLatLng(7.22, -82.97), MapLatLng(9.61, -77.24)),
            )

            "PE" -> CountryBoundaries(
                iso,
                "Peru",
                listOf(MapLatLng(-18.35, -81.41), MapLatLng(-0.06, -68.67)),
            )

            "PG" -> CountryBoundaries(
                iso,
                "Papua New Guinea",
                listOf(MapLatLng(-10.65, 141.00), MapLatLng(-2.50, 156.02)),
            )

            "PH" -> CountryBoundaries(
                iso,
                "Philippines",
                listOf(MapLatLng(5.58, 117.17), MapLatLng(18.51, 126.54)),
            )

            "PK" -> CountryBoundaries(
                iso,
                "Pakistan",
                listOf(MapLatLng(23.69, 60.87), MapLatLng(37.13, 77.84)),
            )

            "PL" -> CountryBoundaries(
                iso,
                "Poland",
                listOf(MapLatLng(49.03, 14.07), MapLatLng(54.85, 24.03)),
            )

            "PR" -> CountryBoundaries(
                iso,
                "Puerto Rico",
                listOf(MapLatLng(17.95, -67.24), MapLatLng(18.52, -65.59)),
            )

            "PS" -> CountryBoundaries(
                iso,
                "West Bank",
                listOf(MapLatLng(31.35, 34.93), MapLatLng(32.53, 35.55)),
            )

            "PT" -> CountryBoundaries(
                iso,
                "Portugal",
                listOf(MapLatLng(36.84, -9.53), MapLatLng(42.28, -6.39)),
            )

            "PY" -> CountryBoundaries(
                iso,
                "Paraguay",
                listOf(MapLatLng(-27.55, -62.69), MapLatLng(-19.34, -54.29)),
            )

            "QA" -> CountryBoundaries(
                iso,
                "Qatar",
                listOf(MapLatLng(24.56, 50.74), MapLatLng(26.11, 51.61)),
            )

            "RO" -> CountryBoundaries(
                iso,
                "Romania",
                listOf(MapLatLng(43.69, 20.22), MapLatLng(48.22, 29.63)),
            )

            "RS" -> CountryBoundaries(
                iso,
                "Serbia",
                listOf(MapLatLng(42.25, 18.83), MapLatLng(46.17, 22.99)),
            )

            "RU" -> CountryBoundaries(
                iso,
                "Russia",
                listOf(MapLatLng(41.15, -180.00), MapLatLng(81.25, 180.00)),
            )

            "RW" -> CountryBoundaries(
                iso,
                "Rwanda",
                listOf(MapLatLng(-2.92, 29.02), MapLatLng(-1.13, 30.82)),
            )

            "SA" -> CountryBoundaries(
                iso,
                "Saudi Arabia",
                listOf(MapLatLng(16.35, 34.63), MapLatLng(32.16, 55.67)),
            )

            "SB" -> CountryBoundaries(
                iso,
                "Solomon Islands",
                listOf(MapLatLng(-10.83, 156.49), MapLatLng(-6.60, 162.40)),
            )

            "SD" -> CountryBoundaries(
                iso,
                "Sudan",
                listOf(MapLatLng(8.62, 21.94), MapLatLng(22.00, 38.41)),
            )

            "SE" -> CountryBoundaries(
                iso,
                "Sweden",
                listOf(MapLatLng(55.36, 11.03), MapLatLng(69.11, 23.90)),
            )

            "SI" -> CountryBoundaries(
                iso,
                "Slovenia",
                listOf(MapLatLng(45.45, 13.70), MapLatLng(46.85, 16.56)),
            )

            "SK" -> CountryBoundaries(
                iso,
                "Slovakia",
                listOf(MapLatLng(47.76, 16.88), MapLatLng(49.57, 22.56)),
            )

            "SL" -> CountryBoundaries(
                iso,
                "Sierra Leone",
                listOf(MapLatLng(6.79, -13.25), MapLatLng(10.05, -10.23)),
            )

            "SN" -> CountryBoundaries(
                iso,
                "Senegal",
                listOf(MapLatLng(12.33, -17.63), MapLatLng(16.60, -11.47)),
            )

            "SO" -> CountryBoundaries(
                iso,
                "Somalia",
                listOf(MapLatLng(-1.68, 40.98), MapLatLng(12.02, 51.13)),
            )

            "SR" -> CountryBoundaries(
                iso,
                "Suriname",
                listOf(MapLatLng(1.82, -58.04), MapLatLng(6.03, -53.96)),
            )

            "SS" -> CountryBoundaries(
                iso,
                "South Sudan",
                listOf(MapLatLng(3.51, 23.89), MapLatLng(12.25, 35.30)),
            )

            "SV" -> CountryBoundaries(
                iso,
                "El Salvador",
                listOf(MapLatLng(13.15, -90.10), MapLatLng(14.42, -87.72)),
            )

            "SY" -> CountryBoundaries(
                iso,
                "Syria",
                listOf(MapLatLng(32.31, 35.70), MapLatLng(37.23, 42.35)),
            )

            "SZ" -> CountryBoundaries(
                iso,
                "Swaziland",
                listOf(MapLatLng(-27.29, 30.68), MapLatLng(-25.66, 32.07)),
            )

            "TD" -> CountryBoundaries(
                iso,
                "Chad",
                listOf(MapLatLng(7.42, 13.54), MapLatLng(23.41, 23.89)),
            )

            "TF" -> CountryBoundaries(
                iso,
                "French Southern Territories",
                listOf(MapLatLng(-49.78, 68.72), MapLatLng(-48.63, 70.56)),
            )

            "TG" -> CountryBoundaries(
                iso,
                "Togo",
                listOf(MapLatLng(5.93, -0.05), MapLatLng(11.02, 1.87)),
            )

            "TH" -> CountryBoundaries(
                iso,
                "Thailand",
                listOf(MapLatLng(5.69, 97.38), MapLatLng(20.42, 105.59)),
            )

            "TJ" -> CountryBoundaries(
                iso,
                "Tajikistan",
                listOf(MapLatLng(36.74, 67.44), MapLatLng(40.96, 74.98)),
            )

            "TL" -> CountryBoundaries(
                iso,
                "East Timor",
                listOf(MapLatLng(-9.39, 124.97), MapLatLng(-8.27, 127.34)),
            )

            "TM" -> CountryBoundaries(
                iso,
                "Turkmenistan",
                listOf(MapLatLng(35.27, 52.50), MapLatLng(42.75, 66.55)),
            )

            "TN" -> CountryBoundaries(
                iso,
                "Tunisia",
                listOf(MapLatLng(30.31, 7.52), MapLatLng(37.35, 11.49)),
            )

            "TR" -> CountryBoundaries(
                iso,
                "Turkey",
                listOf(MapLatLng(35.82, 26.04), MapLatLng(42.14, 44.79)),
            )

            "TT" -> CountryBoundaries(
                iso,
                "Trinidad and Tobago",
                listOf(MapLatLng(10.00, -61.95), MapLatLng(10.89, -60.90)),
            )

            "TW" -> CountryBoundaries(
                iso,
                "Taiwan",
                listOf(MapLatLng(21.97, 120.11), MapLatLng(25.30, 121.95)),
            )

            "TZ" -> CountryBoundaries(
                iso,
                "Tanzania",
                listOf(MapLatLng(-11.72, 29.34), MapLatLng(-0.95, 40.32)),
            )

            "UA" -> CountryBoundaries(
                iso,
                "Ukraine",
                listOf(MapLatLng(44.36, 22.09), MapLatLng(52.34, 40.08)),
            )

            "UG" -> CountryBoundaries(
                iso,
                "Uganda",
                listOf(MapLatLng(-1.44, 29.58), MapLatLng(4.25, 35.04)),
            )

            "US" -> CountryBoundaries(
                iso,
                "United States",
                listOf(MapLatLng(25.00, -125.00), MapLatLng(49.50, -66.96)),
            )

            "UY" -> CountryBoundaries(
                iso,
                "Uruguay",
                listOf(MapLatLng(-34.95, -58.43), MapLatLng(-30.11, -53.21)),
            )

            "UZ" -> CountryBoundaries(
                iso,
                "Uzbekistan",
                listOf(MapLatLng(37.14, 55.93), MapLatLng(45.59, 73.06)),
            )

            "VE" -> CountryBoundaries(
                iso,
                "Venezuela",
                listOf(MapLatLng(0.72, -73.30), MapLatLng(12.16, -59.76)),
            )

            "VN" -> CountryBoundaries(
                iso,
                "Vietnam",
                listOf(MapLatLng(8.60, 102.17), MapLatLng(23.35, 109.34)),
            )

            "VU" -> CountryBoundaries(
                iso,
                "Vanuatu",
                listOf(MapLatLng(-16.60, 166.63), MapLatLng(-14.63, 167.84)),
            )

            "YE" -> CountryBoundaries(
                iso,
                "Yemen",
                listOf(MapLatLng(12.59, 42.60), MapLatLng(19.00, 53.11)),
            )

            "ZA" -> CountryBoundaries(
                iso,
                "South Africa",
                listOf(MapLatLng(-34.82, 16.34), MapLatLng(-22.09, 32.83)),
            )

            "ZM" -> CountryBoundaries(
                iso,
                "Zambia",
                listOf(MapLatLng(-17.96, 21.89), MapLatLng(-8.24, 33.49)),
            )

            "ZW" -> CountryBoundaries(
                iso,
                "Zimbabwe",
                listOf(MapLatLng(-22.27, 25.26), MapLatLng(-15.51, 32.85)),
            )

            else -> null
        }
    }
}
