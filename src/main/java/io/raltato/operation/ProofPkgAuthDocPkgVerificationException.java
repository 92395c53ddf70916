package io.raltato.operation;

/**
 * Exception for when a request is denied due to the proof package's auth document
 * package failing verification.
 */
public class ProofPkgAuthDocPkgVerificationException extends Exception {
}
