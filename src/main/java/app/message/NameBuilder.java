/*
 * Builds a NameValue message from its default instance. setName copies the working instance before
 * writing, so names already built stay unchanged.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NameBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NameBuilder() {
        super(NameValue.getDefaultInstance());
    }

    public final void setName(String name) {
        this.copyOnWrite();
        NameValue.setName((NameValue)this.instance, name);
    }
}
