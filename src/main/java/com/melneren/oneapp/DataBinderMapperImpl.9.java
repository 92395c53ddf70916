package com.melneren.oneapp;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The capacity of 276 only presizes the array; it starts with no entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(276);

    // Maps data binding variable ids to their variable names.
    private static class BindingNameLookup {

        /**
         * Kept in a nested class so the table is built only when idToName is first read, not when
         * DataBinderMapperImpl loads. The capacity of 69 equals the number of ids (0 to 68), so
         * the array never has to grow.
         */
        static final SparseArray<String> idToName = new SparseArray<>(69);

        static {
            // Id 0, "_all", is the data binding id that stands for every property at once, as used
            // by notifyChange.
            idToName.put(0, "_all");
            // Keys go in ascending order, so each put appends to the end of the sorted key array.
            // Putting an id a second time would replace its earlier name.
            idToName.put(1, "adapter");
            idToName.put(2, "address");
            idToName.put(3, "badge");
            idToName.put(4, "bannerVM");
            idToName.put(5, "behaviorsBottomSheetVM");
            idToName.put(6, "bottomSheetVM");
            idToName.put(7, "bottomSheetViewModel");
            idToName.put(8, "buttonsViewModel");
            idToName.put(9, "chartVM");
            idToName.put(10, "creditCard");
            idToName.put(11, "dashboardPeriodicEventsVM");
            idToName.put(12, "data");
            idToName.put(13, "dataConsentItem");
            idToName.put(14, "date");
            idToName.put(15, "defaultImage");
            idToName.put(16, "description");
            idToName.put(17, "detailsBottomSheetVM");
            idToName.put(18, "detailsVM");
            idToName.put(19, "editing");
            idToName.put(20, "emptyDashboardVM");
            idToName.put(21, "errorButtonAction");
            idToName.put(22, "errorButtonText");
            idToName.put(23, "errorMessage");
            idToName.put(24, "errorTitle");
            idToName.put(25, "filter");
            idToName.put(26, "filterVM");
            idToName.put(27, "hideErrorButton");
            idToName.put(28, "icon");
            idToName.put(29, "iconTint");
            idToName.put(30, "iconUrl");
            idToName.put(31, "imageRes");
            idToName.put(32, "inProximity");
            idToName.put(33, "isVisible");
            idToName.put(34, "item");
            idToName.put(35, "itemModel");
            idToName.put(36, "itemVM");
            idToName.put(37, "leftItemText");
            idToName.put(38, "leftLegendColor");
            idToName.put(39, "loginVM");
            idToName.put(40, "maintenancetimeline");
            idToName.put(41, "maintenancetimelinedetails");
            idToName.put(42, "mapVM");
            idToName.put(43, "mapViewModel");
            idToName.put(44, "message");
            idToName.put(45, "noBackground");
            idToName.put(46, "noPaddings");
            idToName.put(47, "remoteNoDKVM");
            idToName.put(48, "remoteVM");
            idToName.put(49, "restriction");
            idToName.put(50, "retryAction");
            idToName.put(51, "rightItemText");
            idToName.put(52, "rightLegendColor");
            idToName.put(53, "searchViewModel");
            idToName.put(54, "secondaryVehicleProfileDetails");
            idToName.put(55, "selected");
            idToName.put(56, "showIcon");
            idToName.put(57, "telemetryVM");
            idToName.put(58, "tessImage");
            idToName.put(59, "text");
            idToName.put(60, "title");
            idToName.put(61, "titleRes");
            idToName.put(62, "translation");
            idToName.put(63, "vehicle");
            idToName.put(64, "vehicleStatusVM");
            idToName.put(65, "viewModel");
            idToName.put(66, "viewModelCTP");
            idToName.put(67, "vm");
            idToName.put(68, "votVM");
        }
    }
}
