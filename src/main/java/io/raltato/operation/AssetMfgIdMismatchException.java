package io.raltato.operation;

/**
 * Exception for when a request is denied due to the asset's manufacturer
 * identifier not matching.
 */
public class AssetMfgIdMismatchException extends Exception {
}
