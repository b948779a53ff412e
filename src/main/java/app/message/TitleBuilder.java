/*
 * Builds a Title message from its default instance. setTitle copies the working instance before
 * writing the string, so titles already built keep their value.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TitleBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TitleBuilder() {
        super(Title.getDefaultInstance());
    }

    public final void setTitle(String title) {
        this.copyOnWrite();
        Title.setTitle((Title)this.instance, title);
    }
}
