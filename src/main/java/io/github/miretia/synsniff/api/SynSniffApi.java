/*
 * Exposes one accessor through which callers reach the fingerprint service.
 */
package io.github.miretia.synsniff.api;

public interface SynSniffApi {

    FingerprintService getFingerprintService();

}
