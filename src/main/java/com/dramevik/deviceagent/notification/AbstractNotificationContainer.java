/*
 * Declares the five required values of one serializable notification record, from which the
 * immutable NotificationContainer is built.
 */
package com.dramevik.deviceagent.notification;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface AbstractNotificationContainer extends Serializable {

    long serialVersionUID = 1L;

    String notificationId();

    String atc();

    String subjectId();

    boolean recovery();

    int intMvkVersion();

}
