/*
 * Exercises `LocalFingerprintService` against real traffic: one test opens a loopback connection
 * and polls until the client's SYN is recorded, the other checks that an unknown interface name
 * makes `start` throw.
 */
package io.github.miretia.synsniff.api.impl;

import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.ServerSocket;
import java.net.Socket;

import io.github.miretia.synsniff.config.SynSniffConfig;
import io.github.miretia.synsniff.exception.SynSniffException;
import io.github.miretia.synsniff.sniffing.net.ConnectionId;
import org.junit.Test;

public class LocalFingerprintServiceTest {

    private final LocalFingerprintService service = new SynSniffApiImpl().getFingerprintService();

    @Test(timeout = 5000)
    public void capturesClientSyn() throws Exception {
        ServerSocket server = new ServerSocket(0);
        service.start(new SynSniffConfig("lo", server.getLocalPort()));
        Socket client = new Socket("127.0.0.1", server.getLocalPort());
        // The key uses the client's own address and ephemeral port, which are the source fields of
        // the SYN that the service keys on.
        var id = new ConnectionId((Inet4Address) client.getLocalAddress(), client.getLocalPort());
        while (service.getFingerprint(id) == null) {
            Thread.sleep(50);
        }
        assertTrue(service.getFingerprint(id).tcph().getSyn());
    }

    @Test(expected = SynSniffException.class)
    public void unknownInterfaceThrows() {
        service.start(new SynSniffConfig("none0", 1));
    }
}
