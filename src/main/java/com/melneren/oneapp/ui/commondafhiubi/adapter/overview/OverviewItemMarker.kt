/*
 * Empty marker interface that declares no members for implementers.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

interface OverviewItemMarker
