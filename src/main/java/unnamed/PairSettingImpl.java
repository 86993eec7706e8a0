/*
 * Keeps the primary and secondary texts given to PairSetting in private fields, each null until
 * set, and reports PairSetting as its component type.
 */
package unnamed;

public final class PairSettingImpl extends BaseRegistry implements PairSetting {

    private String primaryText;
    private String secondaryText;

    @Override
    public Class<? extends Component> getType() {
        return PairSetting.class;
    }

    @Override
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }
}
