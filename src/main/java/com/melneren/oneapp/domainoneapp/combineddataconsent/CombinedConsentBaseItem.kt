package com.melneren.oneapp.domainoneapp.combineddataconsent

/**
 * CombinedConsentBaseItem is an abstract class that serves as a base for combined consent related items.
 * It can be extended by other classes to represent specific types of consent-related data.
 */
abstract class CombinedConsentBaseItem
