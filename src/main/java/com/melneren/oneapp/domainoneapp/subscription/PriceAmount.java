package com.melneren.oneapp.domainoneapp.subscription;

import java.io.Serializable;

/**
 * An amount of a subscription request; the template request starts with an empty one, filled in later.
 */
public class PriceAmount implements Serializable {
}
