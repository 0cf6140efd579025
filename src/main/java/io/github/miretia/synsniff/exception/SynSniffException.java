/*
 * Unchecked exception carrying only a message, so callers need no throws clause.
 */
package io.github.miretia.synsniff.exception;

public class SynSniffException extends RuntimeException {

    public SynSniffException(String message) {
        super(message);
    }
}
