package app.message;

public final class PairBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements
        com.google.protobuf.MessageLiteOrBuilder {
  public PairBuilder() {
    super(Pair.getDefaultInstance());
  }


  /**
   * @param value The field to set.
   */
  public void setField(app.message.FieldValue value) {
    // Without this copy, the setter would change the shared default instance or an already built
    // Pair.
    copyOnWrite();
    Pair.setField((Pair) instance, value);
  }

  /**
   * @param value The header to set.
   */
  public void setHeader(app.message.Header value) {
    copyOnWrite();
    Pair.setHeader((Pair) instance, value);
  }

}
