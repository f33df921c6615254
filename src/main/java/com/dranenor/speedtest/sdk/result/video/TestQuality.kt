package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.Serializable

/**
 * Qualitative video streaming user experience
*/
@Serializable(with = TestQualitySerializer::class)
enum class TestQuality(
	val value: String,
) {
	/**
	 * Group of tests resulted in reasonable user experience
	*/
	GOOD("good"),
	/**
	 * Group of tests resulted in poor user experience
	*/
	BAD("bad");

	companion object {
		/**
		 * Maps each wire string, such as "good", to its constant.
		 */
		private val reverseValues: Map<String, TestQuality> = values().associateBy(TestQuality::value)
		/**
		 * An unknown string throws NullPointerException.
		 */
		internal fun  enumValueOf(s: String) : TestQuality { return reverseValues[s]!! }
	}
}
