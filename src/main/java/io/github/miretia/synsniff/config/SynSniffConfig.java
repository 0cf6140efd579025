/*
 * Immutable pairing of a network interface name with a port number, plus one named string
 * constant.
 */
package io.github.miretia.synsniff.config;

public record SynSniffConfig(String interfaceName, int port) {

    public static final String INTERFACE_NAME_NODE = "interface_name";

}
