/*
 * Serializes SortModeData under the id "sort_mode_data" by parsing bytes with
 * SortModeData.parseFrom. The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class SortModeDataSerializer extends ProtoSerializer {
  public static final SortModeDataSerializer INSTANCE = new SortModeDataSerializer();

  @Override
  protected MessageLite parse(byte[] bytes) throws Exception {
    // The generic parse hook forwards to parseData, which returns the concrete message type.
    return parseData(bytes);
  }

  private SortModeDataSerializer() {
  }

  @Override
  public Class<SortModeProtos.SortModeData> getType() {
    return SortModeProtos.SortModeData.class;
  }

  protected SortModeProtos.SortModeData parseData(byte[] bytes) throws Exception {
    return SortModeProtos.SortModeData.parseFrom(bytes);
  }

  @Override
  public String getId() {
    return "sort_mode_data";
  }
}
