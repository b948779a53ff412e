/*
 * Assembles a Node message field by field, starting from Node's default instance. Every setter
 * first copies the working instance, then hands its value to Node's static setter for the same
 * field.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.u2_2;

public final class NodeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NodeBuilder() {
        super(Node.getDefaultInstance());
    }

    public final void setTitle(Title title) {
        this.copyOnWrite();
        Node.setTitle((Node)this.instance, title);
    }

    /**
     * Unlike the other setters, this one takes a builder, builds it during this call, and stores
     * the resulting message after casting it to the type Node.setPayload accepts.
     */
    public final void setPayload(com.google.protobuf.p0_2 payloadBuilder) {
        this.copyOnWrite();
        Node.setPayload((Node)this.instance, (com.google.protobuf.q0_2)payloadBuilder.build());
    }

    public final void setRef(RefValue ref) {
        this.copyOnWrite();
        Node.setRef((Node)this.instance, ref);
    }

    public final void setSpec(u2_2 spec) {
        this.copyOnWrite();
        Node.setSpec((Node)this.instance, spec);
    }

    public final void setOptions(com.google.protobuf.o_2 options) {
        this.copyOnWrite();
        Node.setOptions((Node)this.instance, options);
    }

    public final void setCount(int count) {
        this.copyOnWrite();
        Node.setCount((Node)this.instance, count);
    }
}
