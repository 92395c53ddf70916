package io.raltato.operation;

/**
 * Exception for when a request is denied due to the proof package's block hash
 * package failing to be verified.
 */
public class ProofPkgBlockHashPkgVerificationException extends Exception {
}
