/*
 * Builds a Settings message with a key, a mode and two SettingValue fields, each taken from a
 * SettingsBuilder. Every edit copies the working instance first, so messages already built are not
 * changed.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsWrapperBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsWrapperBuilder() {
        super(Settings.getDefaultInstance());
    }

    public final void setSettings(SettingsBuilder settingsBuilder) {
        this.copyOnWrite();
        Settings.setSettings((Settings)this.instance, (SettingValue)settingsBuilder.build());
    }

    public final void setKey(String key) {
        this.copyOnWrite();
        Settings.setKey((Settings)this.instance, key);
    }

    public final void setMode(Mode mode) {
        this.copyOnWrite();
        Settings.setMode((Settings)this.instance, mode);
    }

    /**
     * Follows the same pattern as setSettings but fills the defaults field. The given builder is
     * built during this call.
     */
    public final void setDefaults(SettingsBuilder defaultsBuilder) {
        this.copyOnWrite();
        Settings.setDefaults((Settings)this.instance, (SettingValue)defaultsBuilder.build());
    }

    public final void clearSettings() {
        this.copyOnWrite();
        Settings.clearSettings((Settings)this.instance);
    }
}
