/*
 * Builds a RecordMessage from its default instance, with one setter each for name, field, type and
 * options. Every setter calls copyOnWrite before passing the value to RecordMessage's static
 * setter, so the message is not shared when it changes.
 */
package app.message;

/**
 * Builder for {@link RecordMessage}.
 */
public final class RecordBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public RecordBuilder() {
    super(RecordMessage.getDefaultInstance());
  }

  public final void setField(FieldMessage value) {
    copyOnWrite();
    RecordMessage.setField((RecordMessage) instance, value);
  }

  public final void setName(String value) {
    copyOnWrite();
    RecordMessage.setName((RecordMessage) instance, value);

  }

  public final void setType(FieldMessage2 value) {
    copyOnWrite();
    RecordMessage.setType((RecordMessage) instance, value);
  }

  public final void setOptions(Options value) {
    copyOnWrite();
    RecordMessage.setOptions((RecordMessage) instance, value);
  }
}
