/*
 * Immutable, serializable description of a LUK: its name, granted permissions, a counter, and
 * start and expiration dates as Long values.
 */
package com.dramevik.deviceagent.api;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@RequiredArgsConstructor
public class LUKInfo implements Serializable {
    private final String name;
    private final List<Permission> permissionList;
    /**
     * These boxed fields are not null-checked, so a counter or either date may be absent.
     */
    private final Integer counter;
    private final Long startDate;
    private final Long expirationDate;
}
