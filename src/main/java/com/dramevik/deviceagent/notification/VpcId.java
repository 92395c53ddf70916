/*
 * Immutable key of subjectId, atc and recovery. The Lombok data annotation supplies value-based
 * equals and hashCode, so equal triples find the same map entry.
 */
package com.dramevik.deviceagent.notification;

import java.io.Serializable;

import lombok.Data;

@Data
public class VpcId implements Serializable {

    private static final long serialVersionUID = 0L;
    private final String subjectId;
    private final String atc;
    private final boolean recovery;

    public VpcId(String subjectId, String atc, boolean recovery) {
        this.subjectId = subjectId;
        this.atc = atc;
        this.recovery = recovery;
    }

    public static VpcId of(String subjectId, String atc, boolean recovery) {
        return new VpcId(subjectId, atc, recovery);
    }
}
