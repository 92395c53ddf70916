/*
 * Declares two string constants, which as interface fields are implicitly public, static and
 * final.
 */
package com.melneren.oneapp.domainoneapp;

/**
 * Response codes.
 */
public interface ResponseCodes {
    String STR_SUCCESSFULLY_UPDATED = "successfully updated";
    String SUCCESS_VAS_0000 = "VAS-0000";
}
