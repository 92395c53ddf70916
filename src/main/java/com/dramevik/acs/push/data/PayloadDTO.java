/*
 * Pairs a type string with a value object for a push message payload; each field is public and
 * also has a getter and setter.
 */
package com.dramevik.acs.push.data;

public class PayloadDTO {

    public String type;
    public ACSPayloadValueDTO value;

    public PayloadDTO(String type, ACSPayloadValueDTO value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public ACSPayloadValueDTO getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(ACSPayloadValueDTO value) {
        this.value = value;
    }
}
