package unnamed;

import unnamed.FloatingActionProtos.FloatingActionSettings;

/**
 * Stateless singleton that turns stored bytes back into FloatingActionSettings.
 */
public final class FloatingActionSettingsSerializer extends ProtoSerializer<FloatingActionSettings> {
  public static final FloatingActionSettingsSerializer INSTANCE = new FloatingActionSettingsSerializer();

  private FloatingActionSettingsSerializer() {
  }

  @Override
  public Class<FloatingActionSettings> getType() {
    return FloatingActionSettings.class;
  }

  @Override
  protected FloatingActionSettings parse(byte[] bytes) throws Exception {
    return FloatingActionSettings.parseFrom(bytes);
  }

  @Override
  public String getId() {
    return "floating_action_settings";
  }
}
