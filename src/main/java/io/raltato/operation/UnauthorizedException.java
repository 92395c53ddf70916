package io.raltato.operation;

/**
 * Exception for when a request is denied as unauthorized.
 */
public class UnauthorizedException extends Exception {
}
