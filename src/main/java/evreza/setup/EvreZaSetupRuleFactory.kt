/*
 * Builds a fresh screen rule on each call: FULL gets DefaultScreenRule, ENROLL_PREREQUISITES gets
 * EvreZaSetupRules, both given the factory's logger.
 */
package evreza.setup

import app.evreza.EvreZaFileLogger
import oneapp.domain.internal.evreza.EvreZaSetupNavigationType

class EvreZaSetupRuleFactory(private val fileLogger: EvreZaFileLogger) {

	fun createRule(navigationType: EvreZaSetupNavigationType): ScreenVisibilityRule {
		return when (navigationType) {
			EvreZaSetupNavigationType.FULL -> DefaultScreenRule(fileLogger)
			EvreZaSetupNavigationType.ENROLL_PREREQUISITES -> EvreZaSetupRules(fileLogger)
		}
	}
}
