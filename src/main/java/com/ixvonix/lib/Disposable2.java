/*
 * Single-method interface with one no-argument, no-result dispose operation.
 */
package com.ixvonix.lib;

public interface Disposable2 {

    void dispose();
}
