/*
 * Collects edits to a ListValue message, either replacing the whole item list or appending one
 * item. Each edit is applied to a private copy of the working instance.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.ArrayList;

public final class ListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListBuilder() {
        super(ListValue.getDefaultInstance());
    }

    public final void setItems(ArrayList items) {
        // copyOnWrite comes first so that messages already built from this builder keep their old
        // items.
        this.copyOnWrite();
        ListValue.setItems((ListValue)this.instance, items);
    }

    public final void addItem(ItemValue item) {
        this.copyOnWrite();
        ListValue.addItem((ListValue)this.instance, item);
    }
}
