/*
 * Immutable, serializable pair of an error group and a numeric code, with Lombok-generated
 * getters, toString and constructor.
 */
package com.dramevik.deviceagent.api;

import com.dramevik.deviceagent.ErrorGroup;

import java.io.Serializable;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@RequiredArgsConstructor
public class ErrorInfo implements Serializable {
    private final ErrorGroup group;
    private final int code;
}
