package com.melneren.oneapp.domainoneapp;

/**
 * Domain Model R.
 */

public final class R {

    /**
     * Private constructor.
     *
     */
    private R() {
    }
}
