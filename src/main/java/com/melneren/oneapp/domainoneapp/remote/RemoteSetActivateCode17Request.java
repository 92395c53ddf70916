package com.melneren.oneapp.domainoneapp.remote;

/**
 * Body of the legacy (CY17) set-activation-code request; the code itself goes in the path, so the
 * body carries nothing.
 */
public class RemoteSetActivateCode17Request {
}
