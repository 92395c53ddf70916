/*
 * Empty marker interface with no members of its own.
 */
package com.melneren.oneapp.ui.olddashboard.evreza

interface EvreZaCallback
