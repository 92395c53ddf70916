/*
 * Plain holder for one push message: an id, a payload, destination and origin URIs and a ttl
 * value. Each field is public and has a matching getter and setter, so callers can read or change
 * it either way.
 */
package com.dramevik.acs.push.data;

public class IoTCMessageDTO {

    public String messageId;
    public PayloadDTO payload;
    public String destinationURI;
    public String originURI;
    public int ttl;

    /**
     * Note the argument order: the payload comes second, and the destination URI comes before the
     * origin URI.
     */
    public IoTCMessageDTO(String messageId, PayloadDTO payload, String destinationURI, String originURI, int ttl) {
        this.messageId = messageId;
        this.payload = payload;
        this.destinationURI = destinationURI;
        this.originURI = originURI;
        this.ttl = ttl;
    }

    public String getDestinationURI() {
        return destinationURI;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getOriginURI() {
        return originURI;
    }

    public PayloadDTO getPayload() {
        return payload;
    }

    public int getTtl() {
        return ttl;
    }

    public void setDestinationURI(String destinationURI) {
        this.destinationURI = destinationURI;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOriginURI(String originURI) {
        this.originURI = originURI;
    }

    public void setPayload(PayloadDTO payload) {
        this.payload = payload;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
