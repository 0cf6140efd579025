package io.github.miretia.synsniff.sniffing;

import java.time.Instant;

import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.TcpPacket;

/**
 * Record conveys tcp and ipv4 packet header from analyzed syn
 * packet
 *
 * @param timestamp The syn packet capture timestamp
 * @param iph       The ipv4 header from the syn packet
 * @param tcph      The tcp header from the syn packet
 */
public record SynPayload(
        Instant timestamp,
        IpV4Packet.IpV4Header iph,
        TcpPacket.TcpHeader tcph
) {
}
