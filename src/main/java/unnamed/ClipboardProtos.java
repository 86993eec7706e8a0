/*
 * Defines two protobuf lite messages, Clip and Settings. Each has a private mutable core, a
 * Builder that changes it after copyOnWrite, and a dynamicMethod switch the GeneratedMessageLite
 * base calls for creation, merging, stream parsing and parser lookup. Every field setter records a
 * presence bit in bitField0_, and writeTo and getSerializedSize emit only fields whose bit is set.
 * Parsing a stream sets the bit of each field it reads. A frozen DEFAULT_INSTANCE per message is
 * the starting point for parseFrom and newBuilder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf lite messages of the clipboard module: a clip (backup item) and the module settings.
 */
@SuppressWarnings("all")
public final class ClipboardProtos {
  public interface ClipOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class Clip extends
      GeneratedMessageLite<
          Clip, Clip.Builder> implements
      ClipOrBuilder {
    /**
     * Created lazily in the GET_PARSER case; volatile so that the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<Clip> PARSER;
    /**
     * String fields start non-null, and since the setters reject null, getTags and getData never
     * return null.
     */
    private Clip() {
      tags_ = "";
      data_ = "";
    }
    /**
     * Presence bits, one per field in field-number order.
     */
    private int bitField0_;
    /**
     * Clip has no has-methods, so an unset created and one set to 0 both read 0 through
     * getCreated; only bit 0x01 in bitField0_ tells them apart, and only writeTo looks at it.
     */
    private long created_;
    public long getCreated() {
      return created_;
    }
    /**
     * Private, like every field setter here, so fields change only through the Builder or during
     * parsing. Each change also sets the field's presence bit, which makes writeTo emit it.
     */
    private void setCreated(long value) {
      bitField0_ |= 0x00000001;
      created_ = value;
    }

    private long updated_;
    public long getUpdated() {
      return updated_;
    }
    private void setUpdated(long value) {
      bitField0_ |= 0x00000002;
      updated_ = value;
    }

    private String tags_;
    public String getTags() {
      return tags_;
    }
    /**
     * Throws before touching the bit, so a rejected null leaves both value and presence unchanged.
     */
    private void setTags(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      tags_ = value;
    }

    private String data_;
    public String getData() {
      return data_;
    }
    private void setData(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      data_ = value;
    }

    private boolean pinned_;
    public boolean getPinned() {
      return pinned_;
    }
    private void setPinned(boolean value) {
      bitField0_ |= 0x00000010;
      pinned_ = value;
    }

    private int copyCount_;
    public int getCopyCount() {
      return copyCount_;
    }
    /**
     * A copy count of 0 set this way still sets bit 0x20 and is written as field 6, whereas a
     * fresh Clip writes nothing for it.
     */
    private void setCopyCount(int value) {
      bitField0_ |= 0x00000020;
      copyCount_ = value;
    }

    /**
     * Writes fields in field-number order, each only if its presence bit is set, then the unknown
     * fields kept from parsing, so fields this class does not know survive a parse and rewrite.
     * Example: a Clip with only data set has bitField0_ 0x08 and writes just field 4.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, created_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, updated_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getTags());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getData());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, pinned_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, copyCount_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSerializedSize holds -1 until the first call, then the cached total. The presence
     * checks mirror writeTo one for one; a field added to one method must be added to the other,
     * or the reported size will disagree with the bytes written.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt64Size(1, created_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt64Size(2, updated_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeStringSize(3, getTags());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeStringSize(4, getData());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeBoolSize(5, pinned_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeInt32Size(6, copyCount_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses starting from DEFAULT_INSTANCE. Malformed bytes raise InvalidProtocolBufferException,
     * and fields absent from the data are left unset with their default values.
     */
    public static ClipboardProtos.Clip parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Starts from the empty default instance, so a new builder has no presence bit set.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Wraps a private Clip in instance. Every setter calls copyOnWrite before changing it, as
     * GeneratedMessageLite.Builder expects, and returns this for chaining. There are no per-field
     * clear methods, so once a field is set on a builder its presence bit stays set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ClipboardProtos.Clip, Builder> implements
        ClipboardProtos.ClipOrBuilder {
      /**
       * Private, so builders come only from this class, through the NEW_BUILDER case of
       * dynamicMethod.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      public Builder setCreated(long value) {
        copyOnWrite();
        instance.setCreated(value);
        return this;
      }
      public Builder setUpdated(long value) {
        copyOnWrite();
        instance.setUpdated(value);
        return this;
      }
      public Builder setTags(String value) {
        copyOnWrite();
        instance.setTags(value);
        return this;
      }
      public Builder setData(String value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      public Builder setPinned(boolean value) {
        copyOnWrite();
        instance.setPinned(value);
        return this;
      }
      public Builder setCopyCount(int value) {
        copyOnWrite();
        instance.setCopyCount(value);
        return this;
      }
    }
    /**
     * Single entry point through which the GeneratedMessageLite base asks for message-specific
     * behaviour. Each case handles one MethodToInvoke, and any value not listed reaches the
     * UnsupportedOperationException at the end.
     */
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // A fresh Clip with no presence bit set.
        case NEW_MUTABLE_INSTANCE: {
          return new Clip();
        }
        // No field is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No work is done here; the message holds only scalar and string fields.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Walks the six fields in field order. For each one it passes this message's and other's
        // presence flag and value to the visitor and keeps what the visitor returns. arg1 is cast
        // to Clip, so both messages must be of this type.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Clip other = (Clip) arg1;
          created_ = visitor.visitLong(
              (bitField0_ & 0x00000001) != 0, created_,
              (other.bitField0_ & 0x00000001) != 0, other.created_);
          updated_ = visitor.visitLong(
              (bitField0_ & 0x00000002) != 0, updated_,
              (other.bitField0_ & 0x00000002) != 0, other.updated_);
          tags_ = visitor.visitString(
              (bitField0_ & 0x00000004) != 0, tags_,
              (other.bitField0_ & 0x00000004) != 0, other.tags_);
          data_ = visitor.visitString(
              (bitField0_ & 0x00000008) != 0, data_,
              (other.bitField0_ & 0x00000008) != 0, other.data_);
          pinned_ = visitor.visitBoolean(
              (bitField0_ & 0x00000010) != 0, pinned_,
              (other.bitField0_ & 0x00000010) != 0, other.pinned_);
          copyCount_ = visitor.visitInt(
              (bitField0_ & 0x00000020) != 0, copyCount_,
              (other.bitField0_ & 0x00000020) != 0, other.copyCount_);
          // Presence bits are combined only for a merge, after which a field counts as set if
          // either message had it. Example: this has 0x01 and other has 0x28, so the result is
          // 0x29.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags: field number << 3 | wire type (0 varint, 2 length-delimited).
        case MERGE_FROM_STREAM: {
          // arg0 is the input stream and arg1 the extension registry. Fields are read in a loop
          // until readTag returns 0 at the end of input or parseUnknownField reports false.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint, so created. A field seen twice keeps the last
                // value read.
                case 8: {
                  bitField0_ |= 0x00000001;
                  created_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  updated_ = input.readInt64();
                  break;
                }
                // Tag 26 is field 3, length-delimited. The string is read before the bit is set,
                // so a failure while reading leaves tags unmarked.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  tags_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  data_ = s;
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  pinned_ = input.readBool();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  copyCount_ = input.readInt32();
                  break;
                }
                // Any other tag, including a known field number with an unexpected wire type, goes
                // to parseUnknownField and is kept among the unknown fields that writeTo emits
                // again. A false return stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failure kinds leave as a RuntimeException wrapping an
            // InvalidProtocolBufferException that carries this partly filled message. An
            // IOException is converted first, keeping its message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to here once its loop ends,
        // so it too returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // The parser is made once, under the class lock, and then shared by every caller; it
        // builds messages starting from DEFAULT_INSTANCE.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ClipboardProtos.Clip.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Clip>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Built once at class initialization and frozen by makeImmutable. It is the empty message for
     * GET_DEFAULT_INSTANCE and the base for parseFrom, newBuilder and both Builder constructors,
     * so nothing may change it.
     */
    private static final ClipboardProtos.Clip DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Clip();
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  public interface SettingsOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Module settings with the same structure as Clip: six optional fields, presence bits in
   * bitField0_, copy-on-write Builder setters and the same dynamicMethod dispatch.
   */
  public static final class Settings extends
      GeneratedMessageLite<
          Settings, Settings.Builder> implements
      SettingsOrBuilder {
    private static volatile Parser<Settings> PARSER;
    /**
     * Colors start non-null, so getPrimaryColor and getAccentColor never return null even when
     * unset; hasPrimaryColor and hasAccentColor are what tell unset from set.
     */
    private Settings() {
      primaryColor_ = "";
      accentColor_ = "";
    }
    /**
     * Presence bits, one per field in field-number order. Only the colors are asked for them.
     */
    private int bitField0_;
    private String primaryColor_;
    /**
     * True only after setPrimaryColor or after parsing field 1, whatever value was stored.
     */
    public boolean hasPrimaryColor() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getPrimaryColor() {
      return primaryColor_;
    }
    private void setPrimaryColor(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      primaryColor_ = value;
    }

    private String accentColor_;
    public boolean hasAccentColor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getAccentColor() {
      return accentColor_;
    }
    private void setAccentColor(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      accentColor_ = value;
    }

    /**
     * No has-method here: unset and false both read false through getAvailable; only bit 0x04
     * records presence.
     */
    private boolean available_;
    public boolean getAvailable() {
      return available_;
    }
    private void setAvailable(boolean value) {
      bitField0_ |= 0x00000004;
      available_ = value;
    }

    /**
     * Int32 field 4; an unset maxCount reads as 0 and is not written at all.
     */
    private int maxCount_;
    public int getMaxCount() {
      return maxCount_;
    }
    private void setMaxCount(int value) {
      bitField0_ |= 0x00000008;
      maxCount_ = value;
    }

    private boolean rawMode_;
    public boolean getRawMode() {
      return rawMode_;
    }
    private void setRawMode(boolean value) {
      bitField0_ |= 0x00000010;
      rawMode_ = value;
    }

    private boolean autoCleanup_;
    public boolean getAutoCleanup() {
      return autoCleanup_;
    }
    private void setAutoCleanup(boolean value) {
      bitField0_ |= 0x00000020;
      autoCleanup_ = value;
    }

    /**
     * Same rule as Clip: each field in number order only when its bit is set, then the unknown
     * fields. Example: settings with only maxCount 50 and rawMode true set have bits 0x18 and
     * write just fields 4 and 5.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getPrimaryColor());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getAccentColor());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, available_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, maxCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, rawMode_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, autoCleanup_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Mirrors writeTo's presence checks one for one. In the example above it adds
     * computeInt32Size(4, 50) and computeBoolSize(5, true), two bytes each, so 4 bytes in total
     * when there are no unknown fields. The result is cached after the first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeStringSize(1, getPrimaryColor());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeStringSize(2, getAccentColor());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBoolSize(3, available_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeInt32Size(4, maxCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeBoolSize(5, rawMode_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeBoolSize(6, autoCleanup_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Bytes from Settings.writeTo read back with the same presence bits, since parsing marks every
     * field it finds.
     */
    public static ClipboardProtos.Settings parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * A builder holding a copy of the given message's set fields.
     */
    public static Builder newBuilder(ClipboardProtos.Settings prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Same copy-on-write setters as Clip's builder. Passing null to a color setter throws
     * NullPointerException from the message's own check, before copyOnWrite's copy is changed.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ClipboardProtos.Settings, Builder> implements
        ClipboardProtos.SettingsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      public Builder setPrimaryColor(String value) {
        copyOnWrite();
        instance.setPrimaryColor(value);
        return this;
      }
      public Builder setAccentColor(String value) {
        copyOnWrite();
        instance.setAccentColor(value);
        return this;
      }
      public Builder setAvailable(boolean value) {
        copyOnWrite();
        instance.setAvailable(value);
        return this;
      }
      public Builder setMaxCount(int value) {
        copyOnWrite();
        instance.setMaxCount(value);
        return this;
      }
      public Builder setRawMode(boolean value) {
        copyOnWrite();
        instance.setRawMode(value);
        return this;
      }
      public Builder setAutoCleanup(boolean value) {
        copyOnWrite();
        instance.setAutoCleanup(value);
        return this;
      }
    }
    /**
     * Dispatch for Settings, in the same order and with the same fall-through as
     * Clip.dynamicMethod.
     */
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Settings();
        }
        // No field is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The color fields take their presence from hasPrimaryColor and hasAccentColor, which test
        // bits 0x01 and 0x02; the other four fields test their bits directly.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Settings other = (Settings) arg1;
          primaryColor_ = visitor.visitString(
              hasPrimaryColor(), primaryColor_,
              other.hasPrimaryColor(), other.primaryColor_);
          accentColor_ = visitor.visitString(
              hasAccentColor(), accentColor_,
              other.hasAccentColor(), other.accentColor_);
          available_ = visitor.visitBoolean(
              (bitField0_ & 0x00000004) != 0, available_,
              (other.bitField0_ & 0x00000004) != 0, other.available_);
          maxCount_ = visitor.visitInt(
              (bitField0_ & 0x00000008) != 0, maxCount_,
              (other.bitField0_ & 0x00000008) != 0, other.maxCount_);
          rawMode_ = visitor.visitBoolean(
              (bitField0_ & 0x00000010) != 0, rawMode_,
              (other.bitField0_ & 0x00000010) != 0, other.rawMode_);
          autoCleanup_ = visitor.visitBoolean(
              (bitField0_ & 0x00000020) != 0, autoCleanup_,
              (other.bitField0_ & 0x00000020) != 0, other.autoCleanup_);
          // As in Clip, presence bits from other are ORed in only when merging, so a field set in
          // either message stays marked.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags follow the field-number and wire-type rule noted in Clip. 10 and 18 are the
        // length-delimited colors (fields 1 and 2), and 24, 32, 40 and 48 are the varint fields 3
        // to 6.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  primaryColor_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  accentColor_ = s;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  available_ = input.readBool();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  maxCount_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  rawMode_ = input.readBool();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  autoCleanup_ = input.readBool();
                  break;
                }
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors leave wrapped in a RuntimeException with the partly parsed settings attached;
            // an IOException first becomes an InvalidProtocolBufferException with the same
            // message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached both directly and by fall-through from MERGE_FROM_STREAM after a completed
        // parse.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Same once-only, lock-guarded creation as Clip's parser, on the Settings class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ClipboardProtos.Settings.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Settings>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty settings shared by parseFrom, both newBuilder overloads and the Builder
     * constructor; it must never be changed.
     */
    private static final ClipboardProtos.Settings DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Settings();
      DEFAULT_INSTANCE.makeImmutable();
    }
  }
}
