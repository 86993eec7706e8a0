/*
 * Holds the primary text of SingleValueSetting, null until set, and reports that interface as its
 * type.
 */
package unnamed;

public final class SingleValueSettingImpl extends BaseRegistry implements SingleValueSetting {

    private String primaryText;

    @Override
    public Class<? extends Component> getType() {
        return SingleValueSetting.class;
    }

    @Override
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }
}
