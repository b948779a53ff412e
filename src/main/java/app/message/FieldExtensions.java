/*
 * Creates one extension descriptor when the class loads, from a key type, a value type and Mode's
 * default instance, and keeps it in a public static final field.
 */
package app.message;

import com.google.protobuf.i3_2;
import com.google.protobuf.k3_2;
import com.google.protobuf.m3_2;

public abstract class FieldExtensions {
  public static final com.google.protobuf.p1_2 messageExtension;

  static {
    i3_2 keyType = m3_2.c;
    k3_2 valueType = m3_2.MESSAGE;
    Mode defaultValue = Mode.getDefaultInstance();
    messageExtension = new com.google.protobuf.p1_2(keyType, valueType, defaultValue);
  }
}
