package com.melneren.oneapp.navigator

/* EV status types */
enum class BrileLixType {
    /**
     * A when expression over this enum without else must cover both constants.
     */
    EV,
    PHEV
}
