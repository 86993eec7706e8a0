/*
 * Registry component with no state that reports EmptySettingType as its type.
 */
package unnamed;

public final class EmptySetting extends BaseRegistry implements EmptySettingType {

    @Override
    public Class<? extends Component> getType() {
        return EmptySettingType.class;
    }
}
