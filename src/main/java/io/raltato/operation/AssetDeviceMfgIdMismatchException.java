package io.raltato.operation;

/**
 * Exception for when a request is denied due to the asset's
 * device manufacturer identifier not matching.
 */
public class AssetDeviceMfgIdMismatchException extends Exception {
}
