/*
 * Records the TCP SYN packets that arrive on a configured interface and port, keyed by sender
 * address and port, so a server can later look up the opening packet of a client's connection.
 * `start` opens a pcap handle with a BPF filter and runs the capture loop on a daemon thread. Each
 * captured packet becomes a `SynPayload` that is passed to `handlePayload`, which stores it in a
 * concurrent map read by `getFingerprint`. A later SYN from the same address and port replaces the
 * earlier entry.
 */
package io.github.miretia.synsniff.api.impl;

import java.util.concurrent.ConcurrentHashMap;

import io.github.miretia.synsniff.api.FingerprintService;
import io.github.miretia.synsniff.config.SynSniffConfig;
import io.github.miretia.synsniff.exception.SynSniffException;
import io.github.miretia.synsniff.sniffing.SynPayload;
import io.github.miretia.synsniff.sniffing.handler.PayloadHandler;
import io.github.miretia.synsniff.sniffing.net.ConnectionId;
import org.pcap4j.core.BpfProgram.BpfCompileMode;
import org.pcap4j.core.PcapHandle;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.Packet;
import org.pcap4j.packet.TcpPacket;

public class LocalFingerprintService implements FingerprintService, PayloadHandler {

    private final ConcurrentHashMap<ConnectionId, SynPayload> payloads = new ConcurrentHashMap<>();

    /** Captures syn packets sent to the config's port on a daemon thread */
    public void start(SynSniffConfig config) {
        PcapHandle handle;
        try {
            handle = new PcapHandle.Builder(config.interfaceName()).timeoutMillis(10).build();
            // Byte 13 of the TCP header holds the flags; masking with SYN and ACK (18) and
            // requiring exactly SYN (2) keeps opening handshake packets and drops SYN-ACK replies.
            handle.setFilter("tcp[13] & 18 == 2 and dst port " + config.port(), BpfCompileMode.OPTIMIZE);
        } catch (Exception e) {
            throw new SynSniffException(e.getMessage());
        }
        Thread thread = new Thread(() -> {
            try {
                handle.loop(-1, (Packet packet) -> handlePayload(new SynPayload(handle.getTimestamp().toInstant(),
                        packet.get(IpV4Packet.class).getHeader(), packet.get(TcpPacket.class).getHeader())));
            } catch (Exception e) {
                // Thrown on the capture thread, so it ends that thread and does not reach the
                // caller of `start`.
                throw new SynSniffException(e.getMessage());
            }
        });
        // A daemon thread, so the endless capture loop does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void handlePayload(SynPayload synPayload) {
        payloads.put(new ConnectionId(synPayload.iph().getSrcAddr(), synPayload.tcph().getSrcPort().valueAsInt()),
                synPayload);
    }

    @Override
    public SynPayload getFingerprint(ConnectionId connectionId) {
        return payloads.get(connectionId);
    }
}
