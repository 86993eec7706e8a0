/*
 * Defines the protobuf-lite message BackupData, which holds an optional int64 timestamp as field 1
 * and a repeated list of BackupDataItem messages as field 2. Reads go through the public getters;
 * writes go only through the Builder, which copies its working instance before each change and
 * then calls the private setters. dynamicMethod is the single entry point the protobuf runtime
 * uses to create instances, check required fields, merge, parse from a stream and hand out the
 * parser. writeTo and getSerializedSize walk the same fields in the same order, so the computed
 * size matches the bytes written.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("all")
public final class BackupDataProto {
  public interface BackupDataOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class BackupData extends
      GeneratedMessageLite<
          BackupData, BackupData.Builder> implements
      BackupDataOrBuilder {
    private BackupData() {
      items_ = emptyProtobufList();
    }
    /**
     * Bit 0x1 records whether the timestamp was set, so a timestamp explicitly set to 0 is still
     * written and still counts as present.
     */
    private int bitField0_;
    /**
     * Cache for IS_INITIALIZED: -1 means not yet checked, 0 means required data is missing, 1
     * means complete.
     */
    private byte memoizedIsInitialized = -1;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000001;
      timestamp_ = value;
    }

    private Internal.ProtobufList<BackupItemProto.BackupDataItem> items_;
    public List<BackupItemProto.BackupDataItem> getItemsList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }
    public BackupItemProto.BackupDataItem getItems(int index) {
      return items_.get(index);
    }
    /**
     * Copies the list whenever it is not modifiable, for example after MAKE_IMMUTABLE froze it, so
     * an addition never changes a frozen list.
     */
    private void ensureItemsIsMutable() {
      if (!items_.isModifiable()) {
        items_ =
            GeneratedMessageLite.mutableCopy(items_);
       }
    }

    private void addAllItems(
        Iterable<? extends BackupItemProto.BackupDataItem> values) {
      ensureItemsIsMutable();
      AbstractMessageLite.addAll(
          values, items_);
    }

    /**
     * Field 1 is skipped when its bit is clear; items are written in list order, then any unknown
     * fields kept from parsing are written back unchanged.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp_);
      }
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(2, items_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * A memoizedSerializedSize of -1 means not yet computed; after the first call the cached value
     * is returned, so the fields must not change after the size is taken.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, timestamp_);
      }
      for (int i = 0; i < items_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, items_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BackupDataProto.BackupData parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Starts from a copy of the empty DEFAULT_INSTANCE; each Builder setter calls copyOnWrite
     * before touching instance, so the shared default is never modified.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          BackupDataProto.BackupData, Builder> implements
        BackupDataProto.BackupDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }

      public Builder addAllItems(
          Iterable<? extends BackupItemProto.BackupDataItem> values) {
        copyOnWrite();
        instance.addAllItems(values);
        return this;
      }
    }
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BackupData();
        }
        // A non-null result (DEFAULT_INSTANCE) means initialized and null means not; arg0 says
        // whether the verdict may be cached in memoizedIsInitialized.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // The timestamp is required: without it the message is incomplete even if every item is
          // complete, and a single incomplete item likewise fails the whole message.
          if (!hasTimestamp()) {
            if (shouldMemoize) this.memoizedIsInitialized = 0;
            return null;
          }
          for (int i = 0; i < getItemsCount(); i++) {
            if (!getItems(i).isInitialized()) {
              if (shouldMemoize) this.memoizedIsInitialized = 0;
              return null;
            }
          }
          if (shouldMemoize) {
            this.memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        // Only the repeated field needs freezing; the timestamp is a primitive.
        case MAKE_IMMUTABLE: {
          items_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges other into this: the visitor chooses the value per field, and only the merge
        // visitor ORs the presence bits, so fields set in other become present here.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BackupData other = (BackupData) arg1;
          timestamp_ = visitor.visitLong(
              hasTimestamp(), timestamp_,
              other.hasTimestamp(), other.timestamp_);
          items_= visitor.visitList(items_, other.items_);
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
              // A tag is the field number shifted left 3 plus the wire type: 8 is field 1 as a
              // varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 0 means the input
              // has ended.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  bitField0_ |= 0x00000001;
                  timestamp_ = input.readInt64();
                  break;
                }
                // Each occurrence of field 2 appends one more item, decoded with BackupDataItem's
                // parser; the list is copied first if it is frozen.
                case 18: {
                  if (!items_.isModifiable()) {
                    items_ =
                        GeneratedMessageLite.mutableCopy(items_);
                  }
                  items_.add(
                      input.readMessage(BackupItemProto.BackupDataItem.parser(), extensionRegistry));
                  break;
                }
                // Unrecognised fields are kept as unknown fields so writeTo can reproduce them; a
                // false return from parseUnknownField ends the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse failures escape as a RuntimeException wrapping an
            // InvalidProtocolBufferException that carries this partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain IOExceptions are converted to InvalidProtocolBufferException first, so callers
            // see a single exception kind.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // When parsing ends, MERGE_FROM_STREAM has no return of its own and falls through to here,
        // returning DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it non-null sees a
          // fully built parser, and the lock ensures only one is created.
          if (PARSER == null) {
            synchronized (BackupDataProto.BackupData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<BackupData>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any MethodToInvoke not handled above is rejected.
      throw new UnsupportedOperationException();
    }


    /**
     * Immutable empty message that serves as the template for builders, as the non-null
     * "initialized" answer and as the parser's prototype.
     */
    private static final BackupDataProto.BackupData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BackupData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<BackupData> PARSER;
  }
}
