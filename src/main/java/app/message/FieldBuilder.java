/*
 * Builds a FieldMessage, starting from its default instance and setting its single field through
 * the message's static setter.
 */
package app.message;

public final class FieldBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements
        com.google.protobuf.MessageLiteOrBuilder {
  public FieldBuilder() {
    super(FieldMessage.getDefaultInstance());
  }


  /**
   * @param value The field to set.
   */
  public void setField(app.message.FieldValue value) {
    // Must come before the setter so the change lands on this builder's own copy.
    copyOnWrite();
    FieldMessage.setField((FieldMessage) instance, value);
  }

}
