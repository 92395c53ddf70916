package com.melneren.oneapp.ui.olddashboard

/**
 * Marker interface for the privorio invitation flow.
 **/
interface PrivorioInvitationMarker
