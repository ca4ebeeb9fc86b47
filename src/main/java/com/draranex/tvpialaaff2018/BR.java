/*
 * Holds one int constant, _all, set to zero.
 */
package com.draranex.tvpialaaff2018;

public class BR {
    public static final int _all = 0;
}
