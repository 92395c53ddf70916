package io.raltato.operation;

/**
 * Exception for when a request is denied due to the package's validator change block
 * hash package failing verification.
 */
public class ValidatorChangeBlockHashPkgVerificationException extends Exception {
}
