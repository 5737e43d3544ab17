// Stand-in for the protobuf ByteString that AdMob carries inside its SDK (internal ads.k81): bytes held as given.
package com.google.android.gms.internal.ads;

public final class k81 {
    private final byte[] bytes;

    public k81(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The number of bytes. */
    public int p() {
        return bytes.length;
    }

    /** The byte at index i. */
    public byte h(int i) {
        return bytes[i];
    }
}
