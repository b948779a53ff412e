/*
 * Builds a ConfigMessage starting from its default instance; each setter calls copyOnWrite first,
 * so the message being built is private to this builder before ConfigMessage's static helpers
 * change it.
 */
package app.message;

import com.google.protobuf.u2_2;

import java.util.Map;

/**
 * Builder for {@link ConfigMessage}.
 */
public final class ConfigBuilder2 extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public ConfigBuilder2() {
    super(ConfigMessage.getDefaultInstance());
  }

  public final void putAllValues(
      Map values) {
    // putAll merges into the existing map, so keys already present take the values from the
    // argument.
    copyOnWrite();
    ConfigMessage.getValues((ConfigMessage) instance).putAll(values);
  }

  public final void setName(String value) {
    copyOnWrite();
    ConfigMessage.setName((ConfigMessage) instance, value);
  }

  public final void setPayload(u2_2 value) {
    copyOnWrite();
    ConfigMessage.setPayload((ConfigMessage) instance, value);
  }
}
