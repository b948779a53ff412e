package app.message;

public final class FieldMessage extends
    com.google.protobuf.GeneratedMessageLite implements
    com.google.protobuf.MessageLiteOrBuilder {
  public static final int FIELD_FIELD_NUMBER =  1;
  private static volatile com.google.protobuf.Parser PARSER;
  private static final FieldMessage DEFAULT_INSTANCE = new FieldMessage();
  // Looked up by name through the message info string below.
  private FieldValue field_;

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldMessage.class, DEFAULT_INSTANCE);
  }

  public static FieldMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setField(FieldMessage message, FieldValue value) {
    // Rejects a null value.
    value.getClass();
    message.field_ = value;
  }

  public static FieldBuilder newBuilder() {
    return (FieldBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "field_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new FieldMessage();
      }
      case NEW_BUILDER: {
        return new FieldBuilder();
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
          com.google.protobuf.Parser parser = PARSER;
          if (parser == null) {
            synchronized (FieldMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }
}
