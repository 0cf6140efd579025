package io.github.miretia.synsniff.api;

import io.github.miretia.synsniff.sniffing.SynPayload;
import io.github.miretia.synsniff.sniffing.net.ConnectionId;

public interface FingerprintService {

    /** Returns the syn payload captured from that client, or null */
    SynPayload getFingerprint(ConnectionId connectionId);

}
