/*
 * Exposes one shared constant, built once when the class loads.
 */
package app.message;

import com.google.protobuf.m3_2;

public abstract class Defaults {
    public static final com.google.protobuf.p1_2 defaultValue = new com.google.protobuf.p1_2(m3_2.c, m3_2.c, "");
  
}
