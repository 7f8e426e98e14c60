/*
 * Builds antilog and log tables for a binary finite field from a primitive polynomial and size,
 * and multiplies nonzero elements through them. The static instances are shared fields of sizes 16
 * to 4096.
 */
package com.ixvonix.lib;

public final class GaloisField {
    public static final GaloisField GF_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField GF_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField GF_64 = new GaloisField(67, 64, 1);
    public static final GaloisField GF_16 = new GaloisField(19, 16, 1);
    public static final GaloisField GF_256_285 = new GaloisField(285, 256, 0);
    public static final GaloisField GF_256_301 = new GaloisField(301, 256, 1);
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int genBase;
    public final GaloisPolynomial zero;

    /**
     * Multiplies by adding logs modulo size - 1: in GF_16, 2 × 3 uses log 1 + log 4 = 5, and
     * expTable[5] is 6. Zero has no log, so it returns early.
     */
    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        return exp[(log[x] + log[y]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GF(0x");
        String hexString = Integer.toHexString(this.primitive);
        sb.append(hexString);
        sb.append(',');
        return LogText.appendAndClose(sb, this.size, ')');
    }

    public GaloisField(int primitive, int size, int genBase) {
        this.primitive = primitive;
        this.size = size;
        this.genBase = genBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // expTable holds successive powers of the generator, reduced by the primitive polynomial
        int x = 1;
        int i = 0;
        while (i < size) {
            this.expTable[i] = x;
            x = x << 1;
            if (x >= size) {
                // For example, in GF_16, 8 << 1 = 16 reaches size and becomes (16 ^ 19) & 15 = 3.
                x = (x ^ primitive) & (size - 1);
            }
            i++;
        }
        // The loop stops at size - 2 because expTable[size - 1] wraps back to 1 and would
        // overwrite logTable[1] = 0.
        for (int j = 0; j < size - 1; j++) {
            this.logTable[this.expTable[j]] = j;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
        new GaloisPolynomial(this, new int[]{1});
    }
}
