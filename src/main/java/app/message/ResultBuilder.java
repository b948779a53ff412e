/*
 * Builds a ResultMessage from its default instance; setRule and setField each call copyOnWrite
 * before handing the value to ResultMessage's static setter, so only the builder's own copy
 * changes.
 */
package app.message;

/**
 * Builder for {@link ResultMessage}.
 */
public final class ResultBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public ResultBuilder() {
    super(ResultMessage.getDefaultInstance());
  }
  public final void setRule(Rule value) {
    copyOnWrite();
    ResultMessage.setRule((ResultMessage) instance, value);
  }


  public final void setField(FieldValue value) {
    copyOnWrite();
    ResultMessage.setField((ResultMessage) instance, value);
  }
}
