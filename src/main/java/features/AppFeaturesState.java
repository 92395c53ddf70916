package features;

/**
 * The base of the offer entries (ubi.OfferDetail extends it); they use none of its members.
 */
public class AppFeaturesState {
}
