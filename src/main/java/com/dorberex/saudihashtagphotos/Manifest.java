package com.dorberex.saudihashtagphotos;

public final class Manifest {
    public static final class permission {
        /**
         * The value string sits under the com.dorberex package while the classes below use
         * com.garvofen.
         */
        public static final String C2D_MESSAGE="com.dorberex.saudihashtagphotos.permission.C2D_MESSAGE";
    }
}
