package io.raltato.operation;

/**
 * Exception for when a request is denied due to the proof package's height
 * being insufficient.
 */
public class InsufficientProofPkgHeightException extends Exception {
}
