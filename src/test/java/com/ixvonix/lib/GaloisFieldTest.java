/*
 * Checks `GaloisField` table multiplication against a bit-by-bit reference for every pair in each
 * of three fields, and checks that each non-zero element of `GF_256_285` times an inverse from the
 * tables gives 1.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Table multiplication agrees with carry-less multiplication reduced by the primitive polynomial. */
public class GaloisFieldTest {
    /**
     * Shift-and-add multiplication: `a` is XORed in for each set bit of `b`, and `a` is doubled
     * each step; when doubling reaches `size`, the primitive is XORed in to fold it back.
     */
    private static int slowMultiply(int a, int b, int primitive, int size) {
        int product = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            b >>= 1;
            a <<= 1;
            if (a >= size) {
                a ^= primitive;
            }
        }
        return product;
    }

    @Test
    public void multiplyMatchesPolynomialArithmetic() {
        // Every pair of elements is tried, including 0, so all table entries are checked.
        for (GaloisField field : new GaloisField[]{GaloisField.GF_16, GaloisField.GF_64, GaloisField.GF_256_285}) {
            for (int x = 0; x < field.size; x++) {
                for (int y = 0; y < field.size; y++) {
                    assertEquals(field + " " + x + "*" + y, slowMultiply(x, y, field.primitive, field.size), field.multiply(x, y));
                }
            }
        }
        // 8*2 gives 16, which reaches size 16, so the primitive is XORed in and leaves 3.
        assertEquals(3, GaloisField.GF_16.multiply(8, 2));
        // 2*128 gives 256, and reducing by the primitive leaves 29.
        assertEquals(29, GaloisField.GF_256_285.multiply(2, 128));
        // every non-zero element has an inverse: x * x^(size-2) = 1
        GaloisField field = GaloisField.GF_256_285;
        for (int x = 1; x < field.size; x++) {
            // The logs add to size-1, and exp of that is 1; the modulo maps log 0 (for x=1) to
            // index 0, so 1 is its own inverse.
            int inverse = field.expTable[(field.size - 1 - field.logTable[x]) % (field.size - 1)];
            assertEquals(1, field.multiply(x, inverse));
        }
    }
}
