package com.melneren.oneapp.domainoneapp.subscription

/**
 * A subscription of the vehicle subscription details. No caller reads a field of it, so it carries none.
 */
class AccountInfoSubscription
