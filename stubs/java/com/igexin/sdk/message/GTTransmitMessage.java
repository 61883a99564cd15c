package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (no push server here): a pass-through message with its payload.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
