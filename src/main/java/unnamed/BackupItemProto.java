/*
 * Defines the protobuf-lite message BackupDataItem, with an optional string type as field 1 and
 * optional bytes data as field 2, each tracked by its own presence bit. As with BackupData, values
 * are read through getters and set only through the copy-on-write Builder, while dynamicMethod
 * serves the runtime's create, validate, merge and parse requests. Both fields are required for
 * the message to count as initialized, and BackupData checks this for each of its items. parser()
 * exposes the parser that BackupData uses when decoding field 2.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

@SuppressWarnings("all")
public final class BackupItemProto {
  public interface BackupDataItemOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class BackupDataItem extends
      GeneratedMessageLite<
          BackupDataItem, BackupDataItem.Builder> implements
      BackupDataItemOrBuilder {
    private static volatile Parser<BackupDataItem> PARSER;
    /**
     * The defaults are non-null, so an unset type reads as "" and unset data as an empty
     * ByteString; hasType and hasData tell these apart from values that were set but are empty.
     */
    private BackupDataItem() {
      type_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Bit 0x1 marks type as set and bit 0x2 marks data as set.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private String type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getType() {
      return type_;
    }
    /**
     * Null is rejected before the presence bit is set, so a failed call leaves the message
     * unchanged.
     */
    private void setType(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      type_ = value;
    }

    private com.google.protobuf.ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    private void setData(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      data_ = value;
    }

    /**
     * Type and data are each written only when their bit is set, so an item with neither set
     * serializes to nothing beyond its unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getType());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, data_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSerializedSize after the first call; -1 means not yet
     * computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeStringSize(1, getType());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, data_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BackupItemProto.BackupDataItem parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          BackupItemProto.BackupDataItem, Builder> implements
        BackupItemProto.BackupDataItemOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      public Builder setType(
          String value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BackupDataItem();
        }
        // Type is checked before data, and if either is missing the result is null (not
        // initialized); with both present it returns DEFAULT_INSTANCE and caches 1 when arg0
        // allows.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasType()) {
            if (shouldMemoize) this.memoizedIsInitialized = 0;
            return null;
          }
          if (!hasData()) {
            if (shouldMemoize) this.memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) {
            this.memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        // Strings and ByteStrings cannot be changed in place, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges field by field through the visitor; only the merge visitor ORs other's presence
        // bits into this message.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BackupDataItem other = (BackupDataItem) arg1;
          type_= visitor.visitString(
              hasType(), type_,
              other.hasType(), other.type_);
          data_= visitor.visitByteString(
              hasData(), data_,
              other.hasData(), other.data_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                // Tag 10 is field 1 length-delimited (1<<3|2); the string is read before the bit
                // is set, so a failed read leaves type marked absent.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  type_ = s;
                  break;
                }
                // Tag 18 is field 2 length-delimited (2<<3|2); a repeated occurrence replaces the
                // earlier bytes rather than appending to them.
                case 18: {
                  bitField0_ |= 0x00000002;
                  data_ = input.readBytes();
                  break;
                }
                // Unknown fields are kept for writeTo; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Failures carry the partly parsed message, and IOExceptions are first turned into
            // InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached by falling through from MERGE_FROM_STREAM once parsing ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The volatile field and the lock together ensure a single parser is created even if
          // several threads ask at once.
          if (PARSER == null) {
            synchronized (BackupItemProto.BackupDataItem.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<BackupDataItem>(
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
     * Frozen empty instance shared as the builder template, the parser prototype and the non-null
     * "initialized" answer.
     */
    private static final BackupItemProto.BackupDataItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BackupDataItem();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Used by BackupData's parser when it reads each field-2 item.
     */
    public static Parser<BackupDataItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
