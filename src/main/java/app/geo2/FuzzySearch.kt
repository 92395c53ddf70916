/*
 * Finds the string in a list that best matches user text, by Levenshtein distance, Jaro-Winkler
 * similarity or longest common subsequence, as the config selects. Input and candidates are
 * compared after stripping accents and lowercasing, but the returned match is the candidate
 * exactly as given. Each method scores on a 0 to 100 scale against the config minimum. Below that
 * minimum the match is null, while the score is still reported. On ties the earliest candidate
 * wins.
 */
package app.geo2

import oneapp.domain.internal.text.IFuzzySearch
import oneapp.domain.internal.text.IFuzzySearch.Config
import oneapp.domain.internal.text.IFuzzySearch.Input
import oneapp.domain.internal.text.IFuzzySearch.Result
import oneapp.utilsnative.extensions.orZero
import org.apache.commons.lang3.StringUtils
import org.apache.commons.text.similarity.JaroWinklerSimilarity as JaroWinkler

class FuzzySearch : IFuzzySearch {

    private fun searchJaroWinkler(
        userInput: String,
        cityNames: List<String>,
        minimumPercentageSimilarity: Double
    ): Result {
        val normalizedUserInput = userInput.normalize()
        // Folds over the candidates while holding the best name and score; only a strictly greater
        // score replaces it, so an empty list or all-zero scores leave the name null.
        return cityNames.fold(
            initial = (null as String?) to 0.0,
            operation = { (similarCity, similarityPercent), cityName ->
                val currentSimilarityPercent = jaroWinklerSimilarity(
                    normalizedUserInput,
                    cityName.normalize()
                )
                val finalCity =
                    if (currentSimilarityPercent > similarityPercent) cityName else similarCity
                finalCity to maxOf(currentSimilarityPercent, similarityPercent)
            }
        ).run {
            // Jaro-Winkler yields 0 to 1, so the score is multiplied by 100 before it is compared
            // with the percentage threshold; 0.92 becomes 92.0 and fails a minimum of 95.
            Result(
                mostMatchingString =
                if ((second * 100) < minimumPercentageSimilarity) null
                else first,
                similarityPercentage = (second * 100.0)
            )
        }
    }

    private fun jaroWinklerSimilarity(
        normalizedUserInput: String,
        cityName: String
    ): Double {
        return JaroWinkler().apply(normalizedUserInput, cityName).toDouble()

    }

    private fun searchLongestCommonSubsequence(
        userInput: String,
        cityNames: List<String>,
        minimumPercentageSimilarity: Double
    ): Result {
        val normalizedInput = userInput.normalize()
        var bestMatch: String? = null
        var bestScore = 0
        // A candidate is scored by the length of its longest common subsequence with the input;
        // because the best score starts at 0, a candidate needs at least one shared character to
        // be chosen.
        cityNames.forEach {
            val lcsLength = longestCommonSubsequenceLength(normalizedInput, it.normalize())
            if (lcsLength > bestScore) {
                bestMatch = it
                bestScore = lcsLength
            }
        }
        // The ratio divides by the raw input length, so it measures how much of the input appears
        // in order inside the candidate: "prs" against "paris" shares 3 of 3 characters and scores
        // 100.
        return Result(
            mostMatchingString =
            if (
                (lcsPercentage(bestScore, userInput.length)) < minimumPercentageSimilarity
            ) null
            else bestMatch,
            similarityPercentage = lcsPercentage(bestScore, userInput.length)
        )
    }

    private fun longestCommonSubsequenceLength(s1: String, s2: String): Int {
        // Cell [i][j] holds the common subsequence length for the first i characters of s1 and the
        // first j characters of s2, using O(n·m) time and memory.
        val dp = Array(s1.length + 1) { IntArray(s2.length + 1) }
        for (i in 1..s1.length) {
            for (j in 1..s2.length) {
                if (s1[i - 1] == s2[j - 1]) {
                    dp[i][j] = dp[i - 1][j - 1] + 1
                } else {
                    dp[i][j] = maxOf(dp[i - 1][j], dp[i][j - 1])
                }
            }
        }
        return dp[s1.length][s2.length]
    }

    private fun lcsPercentage(commonSubsequenceLength: Int, userInputLength: Int): Double {
        // Equal lengths return 100 directly, which also keeps an empty input from dividing 0 by 0.
        if (commonSubsequenceLength == userInputLength) return 100.0
        val percentage = (commonSubsequenceLength / userInputLength.toDouble()) * 100.0
        return if (percentage < 0.0) 0.0 else percentage

    }

    /**
     * The percentage divides the distance by the longer of the raw input and the matched
     * candidate: "lndon" against "london" is distance 1 over length 6, about 83.3.
     */
    private fun searchLevenshtein(
        userInput: String,
        cityNames: List<String>,
        minimumPercentageSimilarity: Double
    ): Result {
        val normalizedUserInput = userInput.normalize()

        // Starting from Int.MAX_VALUE lets the first candidate always replace it; after that, only
        // a strictly smaller distance does.
        return cityNames.fold(
            initial = (null as String?) to Int.MAX_VALUE,
            operation = { (similarCity, bestDistance), cityName ->
                val currentDistance = levenshteinDistance(
                    normalizedUserInput,
                    cityName.normalize()
                )
                val finalCity = if (currentDistance < bestDistance) cityName else similarCity
                finalCity to minOf(currentDistance, bestDistance)
            }
        ).run {
            //? Calculate final similarity percentage
            val finalSimilarityPercentage = levenshteinPercentage(
                second,
                if (userInput.length > (first?.length.orZero())) userInput.length else first?.length.orZero()
            )
            //? If final similarity percentage is less than config SimilarityPercentage then result is not a match
            Result(
                mostMatchingString =
                if (finalSimilarityPercentage < minimumPercentageSimilarity) null
                else first,
                similarityPercentage = finalSimilarityPercentage
            )
        }
    }

    /**
     * Row 0 and column 0 count pure insertions or deletions. Every other cell takes the cheapest
     * of deleting, inserting or substituting, and substitution costs nothing when the characters
     * are equal.
     */
    private fun levenshteinDistance(input: String, other: String): Int {
        val dp = Array(input.length + 1) { IntArray(other.length + 1) }

        for (i in 0..input.length) {
            for (j in 0..other.length) {
                dp[i][j] = if (i == 0) j
                else if (j == 0) i
                else minOf(
                    dp[i - 1][j] + 1,
                    dp[i][j - 1] + 1,
                    dp[i - 1][j - 1] + if (input[i - 1] == other[j - 1]) 0 else 1
                )
            }
        }

        return dp[input.length][other.length]
    }

    private fun levenshteinPercentage(result: Int, maxLength: Int): Double {
        val percentage = (1 - (result / maxLength.toDouble())) * 100 //? This returns similarity percentage
        // The clamp matters when the list is empty: the distance stays Int.MAX_VALUE, and the raw
        // percentage would be hugely negative.
        return if (percentage < 0.0) 0.0 else percentage
    }

    /**
     * stripAccents removes diacritics and lowercase() does not depend on the locale, so "Zürich"
     * and "zurich" compare as equal.
     */
    private fun String.normalize() = StringUtils.stripAccents(this).lowercase()

    override fun search(
        input: Input,
        config: Config
    ): Result {
        return when (config.method) {
            IFuzzySearch.Method.LEVENSHTEIN -> searchLevenshtein(
                input.text,
                input.list,
                config.minimumPercentageSimilarity
            )

            IFuzzySearch.Method.JARO_WINKLER -> searchJaroWinkler(
                input.text,
                input.list,
                config.minimumPercentageSimilarity
            )

            IFuzzySearch.Method.LONGEST_COMMON_SUBSEQUENCE -> searchLongestCommonSubsequence(
                input.text,
                input.list,
                config.minimumPercentageSimilarity
            )
        }
    }
}
