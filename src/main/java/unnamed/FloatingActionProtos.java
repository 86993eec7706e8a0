package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf lite message that stores the floating tools settings.
 */
public final class FloatingActionProtos {
  public static final class FloatingActionSettings extends
          GeneratedMessageLite<FloatingActionSettings, FloatingActionSettings.FloatingActionSettingsBuilder> implements
          FloatingActionSettingsOrBuilder {
    private FloatingActionSettings() {
      title_ = "";
    }

    /**
     * Presence bits, one per field in field order: auto_start 1, title 2, hide_on_scroll 4,
     * hide_area_width 8, dry_run 16, enabled 32, filter_flags 64.
     */
    private int bitField0;

    private boolean autoStart_;

    public boolean isAutoStart() {
      return autoStart_;
    }

    private void setAutoStart(boolean value) {
      bitField0 |= 0x00000001;
      autoStart_ = value;
    }

    private java.lang.String title_;

    public boolean hasTitle() {
      return ((bitField0 & 2) == 2);
    }

    public java.lang.String getTitle() {
      return title_;
    }

    private void setTitle(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000002;
      title_ = value;
    }

    private boolean hideOnScroll_;

    public boolean isHideOnScroll() {
      return hideOnScroll_;
    }

    private void setHideOnScroll(boolean value) {
      bitField0 |= 0x00000004;
      hideOnScroll_ = value;
    }

    private int hideAreaWidth_;

    public int getHideAreaWidth() {
      return hideAreaWidth_;
    }

    private void setHideAreaWidth(int value) {
      bitField0 |= 0x00000008;
      hideAreaWidth_ = value;
    }

    private boolean dryRun_;

    public boolean isDryRun() {
      return dryRun_;
    }

    private void setDryRun(boolean value) {
      bitField0 |= 0x00000010;
      dryRun_ = value;
    }

    private boolean enabled_;

    public boolean isEnabled() {
      return enabled_;
    }

    private void setEnabled(boolean value) {
      bitField0 |= 0x00000020;
      enabled_ = value;
    }

    private int filterFlags_;

    public boolean hasFilterFlags() {
      return ((bitField0 & 64) == 64);
    }

    public int getFilterFlags() {
      return filterFlags_;
    }

    private void setFilterFlags(int value) {
      bitField0 |= 0x00000040;
      filterFlags_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
      if (((bitField0 & 1) == 1)) {
        output.writeBool(1, autoStart_);
      }
      if (((bitField0 & 2) == 2)) {
        output.writeString(2, getTitle());
      }
      if (((bitField0 & 4) == 4)) {
        output.writeBool(3, hideOnScroll_);
      }
      if (((bitField0 & 8) == 8)) {
        output.writeInt32(4, hideAreaWidth_);
      }
      if (((bitField0 & 16) == 16)) {
        output.writeBool(5, dryRun_);
      }
      if (((bitField0 & 32) == 32)) {
        output.writeBool(6, enabled_);
      }
      if (((bitField0 & 64) == 64)) {
        output.writeInt32(7, filterFlags_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1)
        return size;

      size = 0;
      if (((bitField0 & 1) == 1)) {
        size += CodedOutputStream.computeBoolSize(1, autoStart_);
      }
      if (((bitField0 & 2) == 2)) {
        size += CodedOutputStream.computeStringSize(2, getTitle());
      }
      if (((bitField0 & 4) == 4)) {
        size += CodedOutputStream.computeBoolSize(3, hideOnScroll_);
      }
      if (((bitField0 & 8) == 8)) {
        size += CodedOutputStream.computeInt32Size(4, hideAreaWidth_);
      }
      if (((bitField0 & 16) == 16)) {
        size += CodedOutputStream.computeBoolSize(5, dryRun_);
      }
      if (((bitField0 & 32) == 32)) {
        size += CodedOutputStream.computeBoolSize(6, enabled_);
      }
      if (((bitField0 & 64) == 64)) {
        size += CodedOutputStream.computeInt32Size(7, filterFlags_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static FloatingActionSettings parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FloatingActionSettingsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class FloatingActionSettingsBuilder extends
            GeneratedMessageLite.Builder<
                    FloatingActionSettings, FloatingActionSettingsBuilder> implements
            FloatingActionSettingsOrBuilder {
      private FloatingActionSettingsBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public FloatingActionSettingsBuilder setAutoStart(boolean value) {
        copyOnWrite();
        instance.setAutoStart(value);
        return this;
      }

      public FloatingActionSettingsBuilder setTitle(java.lang.String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }

      public FloatingActionSettingsBuilder setHideOnScroll(boolean value) {
        copyOnWrite();
        instance.setHideOnScroll(value);
        return this;
      }

      public FloatingActionSettingsBuilder setHideAreaWidth(int value) {
        copyOnWrite();
        instance.setHideAreaWidth(value);
        return this;
      }

      public FloatingActionSettingsBuilder setDryRun(boolean value) {
        copyOnWrite();
        instance.setDryRun(value);
        return this;
      }

      public FloatingActionSettingsBuilder setEnabled(boolean value) {
        copyOnWrite();
        instance.setEnabled(value);
        return this;
      }

      public FloatingActionSettingsBuilder setFilterFlags(int value) {
        copyOnWrite();
        instance.setFilterFlags(value);
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FloatingActionSettings();
        }
        // Every field is optional, so any message is initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new FloatingActionSettingsBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FloatingActionSettings other = (FloatingActionSettings) arg1;
          autoStart_ = visitor.visitBoolean(
                  (bitField0 & 1) == 1, autoStart_,
                  (other.bitField0 & 1) == 1, other.autoStart_);
          title_ = visitor.visitString(
                  hasTitle(), title_,
                  other.hasTitle(), other.title_);
          hideOnScroll_ = visitor.visitBoolean(
                  (bitField0 & 4) == 4, hideOnScroll_,
                  (other.bitField0 & 4) == 4, other.hideOnScroll_);
          hideAreaWidth_ = visitor.visitInt(
                  (bitField0 & 8) == 8, hideAreaWidth_,
                  (other.bitField0 & 8) == 8, other.hideAreaWidth_);
          dryRun_ = visitor.visitBoolean(
                  (bitField0 & 16) == 16, dryRun_,
                  (other.bitField0 & 16) == 16, other.dryRun_);
          enabled_ = visitor.visitBoolean(
                  (bitField0 & 32) == 32, enabled_,
                  (other.bitField0 & 32) == 32, other.enabled_);
          filterFlags_ = visitor.visitInt(
                  hasFilterFlags(), filterFlags_,
                  other.hasFilterFlags(), other.filterFlags_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                  .INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tags are (field << 3) | wire type: varints end in 0, the string in 2.
                case 8: {
                  bitField0 |= 0x00000001;
                  autoStart_ = input.readBool();
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0 |= 0x00000002;
                  title_ = s;
                  break;
                }
                case 24: {
                  bitField0 |= 0x00000004;
                  hideOnScroll_ = input.readBool();
                  break;
                }
                case 32: {
                  bitField0 |= 0x00000008;
                  hideAreaWidth_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0 |= 0x00000010;
                  dryRun_ = input.readBool();
                  break;
                }
                case 48: {
                  bitField0 |= 0x00000020;
                  enabled_ = input.readBool();
                  break;
                }
                case 56: {
                  bitField0 |= 0x00000040;
                  filterFlags_ = input.readInt32();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (FloatingActionSettings.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final FloatingActionSettings DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<FloatingActionSettings> PARSER;

    static {
      DEFAULT_INSTANCE = new FloatingActionSettings();
      DEFAULT_INSTANCE.makeImmutable();
    }

  }

  public interface FloatingActionSettingsOrBuilder extends
          MessageLiteOrBuilder {
  }
}
