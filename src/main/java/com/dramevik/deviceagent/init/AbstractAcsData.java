/*
 * An immutable value pairing the ACS application data with the server data.
 */
package com.dramevik.deviceagent.init;

import org.immutables.value.Value;

@Value.Immutable
public interface AbstractAcsData {

  AcsApplicationData application();

  AcsServerData server();
}
