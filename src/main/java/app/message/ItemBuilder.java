package app.message;

public final class ItemBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements
        com.google.protobuf.MessageLiteOrBuilder {
  public ItemBuilder() {
    super(Item.getDefaultInstance());
  }


  /**
   * @param value The data to set.
   */
  public void setData(com.google.protobuf.o_2 value) {
    // Copies the message first if it is still shared with the default instance or a built message,
    // so those stay unchanged.
    copyOnWrite();
    Item.setData((Item) instance, value);
  }

  /**
   * @param value The name to set.
   */
  public void setName(java.lang.String value) {
    copyOnWrite();
    Item.setName((Item) instance, value);
  }

  /**
   * @param value The value to set.
   */
  public void setValue(app.message.Value value) {
    copyOnWrite();
    Item.setValue((Item) instance, value);
  }

}
