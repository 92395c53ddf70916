/*
 * Read access to service-key attributes, with a generic builder whose setters return T so that
 * concrete builders can chain calls.
 */
package com.dramevik.keyless.core.vehicle.message.handshake.vdp;

import com.dramevik.keyless.core.crypto.key.Key;

import java.util.Date;

public interface ServiceKeyInfo {
    /**
     * T is the concrete builder type that each setter returns, which allows chaining on generated
     * builders.
     */
    abstract class Builder<T> {
        public abstract T additionalKeyInfo(byte[] additionalKeyInfo);
        public abstract T counter(Integer counter);
        public abstract T date(Date date);
        public abstract T expirationDate(Date expirationDate);
        public abstract T permission(Integer permission);
        public abstract T serviceKey(Key serviceKey);
        public abstract T serviceKeyId(int serviceKeyId);
        public abstract T startDate(Date startDate);
    }

    byte[] additionalKeyInfo();
    Integer counter();
    Date date();
    Date expirationDate();
    Integer permission();
    Key serviceKey();
    int serviceKeyId();
    Date startDate();
}
