package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FieldMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int FIELD_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final FieldMessage2 DEFAULT_INSTANCE;
    // Name is looked up reflectively through the message info.
    private FieldValue field_;

    public static FieldMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setField(FieldMessage2 message, FieldValue value) {
        value.getClass();
        message.field_ = value;
    }

    public static ItemBuilder2 newBuilder() {
        return (ItemBuilder2)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"field_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", objects);
            case NEW_MUTABLE_INSTANCE:
                return new FieldMessage2();
            case NEW_BUILDER:
                return new ItemBuilder2();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(FieldMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        FieldMessage2 defaultInstance = new FieldMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(FieldMessage2.class, defaultInstance);
    }

}
