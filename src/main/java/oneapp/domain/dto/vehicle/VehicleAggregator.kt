/*
 * Builds a per-vehicle snapshot from separately produced data partitions, each gated by a rule in
 * the rules list. Builder.build passes each partition's builder lambda through withRule, which
 * runs the lambda only when containsRule finds that partition's rule and otherwise stores null.
 * The same rules list is kept on the instance, and each public getter checks it again before
 * returning its private backing field. Once built, the instance does no more work: its getters
 * only read the stored fields and the rules.
 */
package oneapp.domain.dto.vehicle

/***
 * Domain level representation of vehicles capabilities. Relies on rulebased aggregation of vehicle data partitions. Member accessors in this class will throw if minimal rules are not met.
 */
data class VehicleAggregator private constructor(
    val vin: String,
    val rules: List<VehicleAggregatorRule>,
    private val _general: VehicleGeneral?,
    private val _details: VehicleDetails?,
    private val _dataConsent: VehicleDataConsent?,
    private val _connectedSupport: VehicleLinks?,
    private val _personalizedSettings: VehicleLinks?,
    private val _headUnit: VehicleHeadUnit?,
    private val _features: VehicleFeatures?,
    private val _subscriptions: VehicleSubscription?,
    private val _remote: AlviRa?,
    private val _other: VehicleOther?,
    private val _legacy: VehicleLegacy?,
    private val _dcms: VehicleDcms?,
) {
    /**
     * When the rule is missing, the getter throws the exception from the rule's toException()
     * instead of returning null. A null result therefore means the partition was requested but its
     * builder produced null. Every getter below follows this pattern with its own rule.
     */
    val general: VehicleGeneral?
        get() = if (rules.containsRule(VehicleAggregatorRule.General)) _general else throw VehicleAggregatorRule.General.toException()

    /**
     * Example: if build was called with rules [General, HeadUnit], details throws
     * Details.toException(), and headUnit returns whatever headUnitBuilder produced.
     */
    val details: VehicleDetails?
        get() = if (rules.containsRule(VehicleAggregatorRule.Details)) _details else throw VehicleAggregatorRule.Details.toException()

    val dataConsent: VehicleDataConsent?
        get() = if (rules.containsRule(VehicleAggregatorRule.DataConsent)) _dataConsent else throw VehicleAggregatorRule.DataConsent.toException()

    val connectedSupport: VehicleLinks?
        get() = if (rules.containsRule(VehicleAggregatorRule.ConnectedSupport)) _connectedSupport else throw VehicleAggregatorRule.ConnectedSupport.toException()

    /**
     * This getter and connectedSupport share the VehicleLinks type but are separate fields, each
     * gated by its own rule.
     */
    val personalizedSettings: VehicleLinks?
        get() = if (rules.containsRule(VehicleAggregatorRule.PersonalizedSettings)) _personalizedSettings else throw VehicleAggregatorRule.PersonalizedSettings.toException()

    val headUnit: VehicleHeadUnit?
        get() = if (rules.containsRule(VehicleAggregatorRule.HeadUnit)) _headUnit else throw VehicleAggregatorRule.HeadUnit.toException()

    val features: VehicleFeatures?
        get() = if (rules.containsRule(VehicleAggregatorRule.Features)) _features else throw VehicleAggregatorRule.Features.toException()

    val subscriptions: VehicleSubscription?
        get() = if (rules.containsRule(VehicleAggregatorRule.Subscriptions)) _subscriptions else throw VehicleAggregatorRule.Subscriptions.toException()

    val remote: AlviRa?
        get() = if (rules.containsRule(VehicleAggregatorRule.Remote)) _remote else throw VehicleAggregatorRule.Remote.toException()

    val other: VehicleOther?
        get() = if (rules.containsRule(VehicleAggregatorRule.Other)) _other else throw VehicleAggregatorRule.Other.toException()

    val legacy: VehicleLegacy?
        get() = if (rules.containsRule(VehicleAggregatorRule.Legacy)) _legacy else throw VehicleAggregatorRule.Legacy.toException()

    val dcms: VehicleDcms?
        get() = if (rules.containsRule(VehicleAggregatorRule.Dcms)) _dcms else throw VehicleAggregatorRule.Dcms.toException()

    /**
     * withRule is private to the companion, yet Builder can still call it because Builder is
     * nested inside this class.
     */
    companion object {
        /***
         * Executes function body only if pre-condition [VehicleAggregatorRule] was met, else returns null.
         */
        private suspend fun <D> List<VehicleAggregatorRule>.withRule(requiredRule: VehicleAggregatorRule, function: suspend () -> D): D? =
            if (containsRule(requiredRule)) {
                // The builder lambda is invoked only here, so a partition whose rule is absent
                // never runs its builder.
                function()
            } else {
                // In storage, this null looks the same as a builder that returned null; only the
                // getter's rule check tells the two cases apart.
                null
            }
    }

    /***
     * Builds aggregated representation, based on provided rules. Specialised properties builders can denote precondition of rules relying on partitions by executing body only if necessary.
     */
    object Builder {
        /**
         * The builders are awaited one after another in argument order, from general to dcms, with
         * no concurrency between them. If any builder throws, the whole build fails and no
         * aggregator is returned. The rules list is stored exactly as given, so the getters check
         * the same list that chose which builders ran.
         */
        @Suppress("ComplexMethod", "LongParameterList")
        internal suspend fun build(
            rules: List<VehicleAggregatorRule>,
            vin: String,
            generalBuilder: suspend () -> VehicleGeneral?,
            detailsBuilder: suspend () -> VehicleDetails?,
            dataConsentBuilder: suspend () -> VehicleDataConsent?,
            connectedSupportBuilder: suspend () -> VehicleLinks?,
            personalizedSettingsBuilder: suspend () -> VehicleLinks?,
            headUnitBuilder: suspend () -> VehicleHeadUnit?,
            featuresBuilder: suspend () -> VehicleFeatures?,
            subscriptionsBuilder: suspend () -> VehicleSubscription?,
            remoteBuilder: suspend () -> AlviRa?,
            otherBuilder: suspend () -> VehicleOther?,
            legacyBuilder: suspend () -> VehicleLegacy?,
            dcmsBuilder: suspend () -> VehicleDcms?,
        ): VehicleAggregator =
            VehicleAggregator(
                vin,
                rules,
                rules.withRule(VehicleAggregatorRule.General) { generalBuilder() },
                rules.withRule(VehicleAggregatorRule.Details) { detailsBuilder() },
                rules.withRule(VehicleAggregatorRule.DataConsent) { dataConsentBuilder() },
                rules.withRule(VehicleAggregatorRule.ConnectedSupport) { connectedSupportBuilder() },
                rules.withRule(VehicleAggregatorRule.PersonalizedSettings) { personalizedSettingsBuilder() },
                rules.withRule(VehicleAggregatorRule.HeadUnit) { headUnitBuilder() },
                rules.withRule(VehicleAggregatorRule.Features) { featuresBuilder() },
                rules.withRule(VehicleAggregatorRule.Subscriptions) { subscriptionsBuilder() },
                rules.withRule(VehicleAggregatorRule.Remote) { remoteBuilder() },
                rules.withRule(VehicleAggregatorRule.Other) { otherBuilder() },
                rules.withRule(VehicleAggregatorRule.Legacy) { legacyBuilder() },
                rules.withRule(VehicleAggregatorRule.Dcms) { dcmsBuilder() },
            )
    }
}
