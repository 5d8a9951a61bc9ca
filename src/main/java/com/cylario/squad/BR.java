package com.cylario.squad;

/** The ids of the binding variables in the squad layouts. */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
}
