package oneapp.domain.internal.text

/**
 * FuzzySearch allows to search for similar strings in list of strings.
 */
interface IFuzzySearch {
	/**
	 * Input to fuzzy search.
	 *
	 * @property text the phrase we are looking for
	 * @property list the list of available strings where we are looking for the [text]
	 */
	data class Input(val text: String, val list: List<String>)

	/**
	 * Configuration for [IFuzzySearch.search] method.
	 *
	 * @property method the specific algorithm to be used for fuzzy search
	 * @property minimumPercentageSimilarity the minimum percentage value that should be looked for in the similarity of the candidates from the [Input.list] to the [Input.text].
	 */
	data class Config(
		val method: Method = Method.LONGEST_COMMON_SUBSEQUENCE,
		val minimumPercentageSimilarity: Double = 0.0
	)

	/**
	 * Result of [IFuzzySearch.search] method.
	 *
	 * @property mostMatchingString the string that matches the given search [Input.text] with the highest similarity factor or `null` if no such string was found
	 * @property similarityPercentage the similarity factor of the [mostMatchingString] to the given search [Input.text].
	 */
	data class Result(val mostMatchingString: String?, val similarityPercentage: Double)

	/**
	 * Method used to perform fuzzy search.
	 * Used inside the [Config.method] parameter.
	 */
	enum class Method {
		/**
		 * The Levenshtein distance is a string metric for measuring the difference between two sequences.
		 *
		 * ### Characteristics
		 * - **Syntactic** and **metric based**.
		 * - **Character-based** (levenshtein is applied to **characters**, not words);
		 * - Allows **insertion, deletion and replacement** of characters;
		 */
		LEVENSHTEIN,

		/**
		 * A string metric intended to detect duplicates.
		 *
		 * ### Characteristics
		 *
		 * - **Syntactic** and **metric based**;
		 * - **Character-based** with respect to **transpositions**;
		 *
		 * ### Use case
		 *
		 * - **Useful for short strings** such as names
		 */
		JARO_WINKLER,

		/**
		 * The longest common subsequence (a.k.a LCS) problem is the problem of finding the longest **subsequence** common to all sequences in a set of sequences (often just two sequences).
		 *
		 * ### Characteristics
		 *
		 * - **Syntactic** and **not metric based**;
		 * - **Character-based**;
		 * - Considers **longest subsequence**;
		 */
		LONGEST_COMMON_SUBSEQUENCE,
	}

	/**
	 * Execute fuzzy search through the string data, looking for the match of [Input.text] within the [Input.list].
	 *
	 * @param input the [Input] containing search term and list of available options
	 * @param config the additional [Config] to use while running the algorithm
	 * @return the [Result] containing the most matching string and the similarity percentage value. [Result.mostMatchingString] can be `null` if no match was found.
	 */
	fun search(input: Input, config: Config = Config()): Result
}
