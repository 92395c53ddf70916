package com.melneren.oneapp.domainoneapp.subscription;

import java.io.Serializable;

/**
 * One service opt-in of a subscription request: its code and whether it is chosen.
 */
public class ServiceOption implements Serializable {
    private String code;
    private boolean value;

    public ServiceOption(String code, boolean value) {
        this.code = code;
        this.value = value;
    }
}
