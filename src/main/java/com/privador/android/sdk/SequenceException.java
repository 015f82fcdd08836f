package com.privador.android.sdk;

/**
 * A CRes whose acsCounterAtoS is not the one expected.
 */
class SequenceException extends Exception {
}
