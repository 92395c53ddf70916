/*
 * Lists two error codes: a security error and an unknown case.
 */
package com.dramevik.acs.lifecycle;

public enum DrarolioErrorCode {
    SECURITY_ERROR,
    UNKNOWN
}
