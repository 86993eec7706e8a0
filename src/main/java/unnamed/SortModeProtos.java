/*
 * Defines the protobuf-lite message that stores a list's sort choice: sortId is field 1, a string,
 * and descending is field 2, a bool. Presence is tracked in bitField0, where bit 0x1 is sortId and
 * bit 0x2 is descending, and only present fields are written. Values can be set only through the
 * builder, which copies before each write, and messages start from the immutable DEFAULT_INSTANCE.
 * dynamicMethod covers creation, initialization checks, merging and stream parsing.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SortModeProtos {
  public static final class SortModeData extends
          GeneratedMessageLite<SortModeData, SortModeData.SortModeDataBuilder> implements
          SortModeDataOrBuilder {
    private SortModeData() {
      // sortId_ starts as a non-null string, so use hasSortId to tell an unset field from a set
      // one.
      sortId_ = "";
    }

    private int bitField0;
    private java.lang.String sortId_;

    public boolean hasSortId() {
      return ((bitField0 & 1) == 1);
    }

    public java.lang.String getSortId() {
      return sortId_;
    }

    /**
     * Null is rejected, so a present sortId is always non-null. The method is private and is
     * reached only through the builder.
     */
    private void setSortId(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
      sortId_ = value;
    }

    private boolean descending_;

    public boolean hasDescending() {
      return ((bitField0 & 2) == 2);
    }

    public boolean getDescending() {
      return descending_;
    }

    private void setDescending(boolean value) {
      bitField0 |= 0x00000002;
      descending_ = value;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
      // For example, with sortId set and descending unset, only field 1 is written, followed by
      // any unknown fields kept from parsing.
      if (((bitField0 & 1) == 1)) {
        output.writeString(1, getSortId());
      }
      if (((bitField0 & 2) == 2)) {
        output.writeBool(2, this.descending_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. Otherwise the cached size is
      // returned.
      int size = memoizedSerializedSize;
      if (size != -1)
        return size;

      size = 0;
      if (((bitField0 & 1) == 1)) {
        // For example, sortId "name" takes 6 bytes (1 tag, 1 length, 4 chars) and descending takes
        // 2, for 8 in all.
        size += CodedOutputStream
                .computeStringSize(1, getSortId());
      }
      if (((bitField0 & 2) == 2)) {
        size += CodedOutputStream
                .computeBoolSize(2, this.descending_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static SortModeData parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SortModeDataBuilder newBuilder() {
      // Each builder starts from the shared default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class SortModeDataBuilder extends
            GeneratedMessageLite.Builder<
                    SortModeData, SortModeDataBuilder> implements
            SortModeDataOrBuilder {
      private SortModeDataBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public SortModeDataBuilder setSortId(
              java.lang.String value) {
        // copyOnWrite gives the builder its own copy first, so built messages and DEFAULT_INSTANCE
        // are never changed.
        copyOnWrite();
        instance.setSortId(value);
        return this;
      }

      public SortModeDataBuilder setDescending(boolean value) {
        copyOnWrite();
        instance.setDescending(value);
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SortModeData();
        }
        case IS_INITIALIZED: {
          // DEFAULT_INSTANCE stands for true and null for false. When arg0 is true the result is
          // cached as 1 or 0. Both fields are required, so a message without descending is not
          // initialized.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasSortId()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasDescending()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new SortModeDataBuilder();
        }
        // Each field is merged through the visitor. The presence bits from other are OR'ed in only
        // for the merge-from visitor.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SortModeData other = (SortModeData) arg1;
          sortId_ = visitor.visitString(
                  hasSortId(), sortId_,
                  other.hasSortId(), other.sortId_);
          descending_ = visitor.visitBoolean(
                  hasDescending(), descending_,
                  other.hasDescending(), other.descending_);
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
              // Tag 10 is field 1 with length-delimited wire type (1<<3|2) and tag 16 is field 2
              // with varint wire type (2<<3|0). Tag 0 means end of input. Other tags are kept as
              // unknown fields, and a false return from parseUnknownField ends the loop.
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
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0 |= 0x00000001;
                  sortId_ = s;
                  break;
                }
                case 16: {
                  bitField0 |= 0x00000002;
                  descending_ = input.readBool();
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
        // A successful stream merge falls through into this case and so returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The volatile field and the locked second check create the parser once, even under
          // concurrent calls.
          if (PARSER == null) {
            synchronized (SortModeData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any method not handled above is rejected here.
      throw new UnsupportedOperationException();
    }


    private static final SortModeData DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<SortModeData> PARSER;

    static {
      // Built once and made immutable. newBuilder and parseFrom both start from it.
      DEFAULT_INSTANCE = new SortModeData();
      DEFAULT_INSTANCE.makeImmutable();
    }

  }

  public interface SortModeDataOrBuilder extends
          MessageLiteOrBuilder {
  }
}
