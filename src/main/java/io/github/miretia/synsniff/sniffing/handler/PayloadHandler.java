package io.github.miretia.synsniff.sniffing.handler;

import io.github.miretia.synsniff.sniffing.SynPayload;

/**
 * An interface indicating a class that can be
 * used as a payload handler
 *
 * @see #handlePayload(SynPayload)
 */
public interface PayloadHandler {

    /**
     * Handles an extracted payload
     *
     * @param synPayload the extracted payload
     */
    void handlePayload(SynPayload synPayload);

}
