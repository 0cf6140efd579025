/*
 * Identifies an endpoint by IPv4 address and port, with record-generated equality and hashing.
 */
package io.github.miretia.synsniff.sniffing.net;

import java.net.Inet4Address;

public record ConnectionId(
        Inet4Address address,
        int port
) {
}
