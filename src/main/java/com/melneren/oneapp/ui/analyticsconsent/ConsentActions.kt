/*
 * Empty marker interface that AnalyticsConsentVM implements.
 */
package com.melneren.oneapp.ui.analyticsconsent

interface ConsentActions
