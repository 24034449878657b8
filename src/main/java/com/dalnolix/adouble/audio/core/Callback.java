package com.dalnolix.adouble.audio.core;

/**
 * Receives each raw byte buffer as it becomes available. The interface has one method, so a lambda
 * can implement it.
 */
public interface Callback {
    /**
     * Invoked when a new buffer of data is available.
     *
     * @param data the buffer.
     */
    void onBufferAvailable(byte[] data);
}
