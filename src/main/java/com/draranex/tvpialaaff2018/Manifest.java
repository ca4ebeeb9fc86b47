package com.draranex.tvpialaaff2018;

/**
 * Permission names declared by this app.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission to use c2d messaging.
     */
    public static final String C2D_MESSAGE = "com.draranex.tvpialaaff2018.permission.C2D_MESSAGE";
  }
}
