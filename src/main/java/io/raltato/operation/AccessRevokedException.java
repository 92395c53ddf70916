package io.raltato.operation;

/**
 * Exception for when a request is denied because
 * the asset's access has been revoked.
 */
public class AccessRevokedException extends Exception {
}
