/*
 * Empty marker interface; it declares no members of its own.
 */
package com.melneren.oneapp.ui.olddashboard.evreza

interface EvreZaListener
