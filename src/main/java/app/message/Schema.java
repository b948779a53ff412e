package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Schema extends
        GeneratedMessageLite
        implements
        MessageLiteOrBuilder
{
  public Schema() {
    fields_ = emptyProtobufList();
  }

  public static final int FIELDS_FIELD_NUMBER = 2;
  
  // Handles the operations the protobuf runtime asks of this message type.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Schema();
      case NEW_BUILDER:
        // shared builder class, selected by index
        return new MessageBuilder(13);
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
                  "fields_",
                  FieldValue.class,
          };
          String info =
                          "\u0000\u0001" +
                          "\u0000\u0000" +
                          "\u0002\u0002\u0001\u0000" +
                          "\u0001\u0000" +
                          "\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
  
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
  
      case GET_PARSER:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Schema.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
  
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
  
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
  
      }
      throw new UnsupportedOperationException();
  }

  private static volatile Parser PARSER;
  private Internal.ProtobufList fields_;

  private static final Schema DEFAULT_INSTANCE;
  static {
    Schema defaultInstance = new Schema();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            Schema.class, defaultInstance);
  }

  public static Schema getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


}
