package app.message;

import java.util.List;

public final class ConfigBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements
        com.google.protobuf.MessageLiteOrBuilder {
  public ConfigBuilder() {
    super(Config.getDefaultInstance());
  }


  /**
   * @param value The items to set.
   */
  public void setItems(
          List value) {
    // Copy first so the shared default Config and any previously built message keep their old
    // items.
    copyOnWrite();
    Config.setItems((Config) instance, value);
  }

  /**
   * @param value The enabled flag to set.
   */
  public void setEnabled(boolean value) {
    copyOnWrite();
    Config.setEnabled((Config) instance, value);
  }

}
