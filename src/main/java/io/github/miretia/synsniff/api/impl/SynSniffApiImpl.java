/*
 * Creates one LocalFingerprintService at construction and hands back that same instance on every
 * call, so all callers share its state.
 */
package io.github.miretia.synsniff.api.impl;

import io.github.miretia.synsniff.api.SynSniffApi;

public class SynSniffApiImpl implements SynSniffApi {

    private final LocalFingerprintService fingerprintService;

    public SynSniffApiImpl() {
        this.fingerprintService = new LocalFingerprintService();
    }

    /**
     * The covariant return type lets callers holding the implementation use
     * LocalFingerprintService without a cast.
     */
    @Override
    public LocalFingerprintService getFingerprintService() {
        return fingerprintService;
    }
}
