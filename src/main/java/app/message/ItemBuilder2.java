/*
 * Builds a FieldMessage2 from its default instance; setField calls copyOnWrite first, so the
 * change touches only this builder's own copy.
 */
package app.message;

/**
 * Builder for {@link FieldMessage2}.
 */
public final class ItemBuilder2 extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public ItemBuilder2() {
    super(FieldMessage2.getDefaultInstance());
  }

  public final void setField(FieldValue value) {
    copyOnWrite();
    FieldMessage2.setField((FieldMessage2) instance, value);
  }
}
