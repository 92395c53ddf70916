package com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio

import com.melneren.oneapp.base.vm.UIViewModel

/**
 * The My Destinations view model of the map, looked up through AlbeLioActions. Written from its
 * Koin definition only: nothing calls a member of it yet, so it adds none to the contract.
 */
class UnifiedAlbeLioDetailsVM : UIViewModel(), AlbeLioActions
