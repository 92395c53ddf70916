/*
 * Lists key types, including owner variants and an unknown case.
 */
package com.dramevik.deviceagent;

public enum KeyType {
    MAAS_OWNER,
    OWNER,
    LUK,
    UNKNOWN,
}
