/*
 * Builds a RefValue message that holds a name and a nested ItemValue. Each setter copies the
 * working instance before writing, so messages already built are not altered.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RefBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RefBuilder() {
        super(RefValue.getDefaultInstance());
    }

    public final void setRefName(String refName) {
        this.copyOnWrite();
        RefValue.setRefName((RefValue)this.instance, refName);
    }

    /**
     * Builds the given builder during this call and stores the resulting ItemValue as the value
     * field.
     */
    public final void setRefValue(ItemBuilder3 valueBuilder) {
        this.copyOnWrite();
        RefValue.setValue((RefValue)this.instance, (ItemValue)valueBuilder.build());
    }
}
