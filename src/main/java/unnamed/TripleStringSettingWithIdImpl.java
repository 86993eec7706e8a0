/*
 * Holds the primary, secondary and tertiary texts of TripleStringSettingWithId, each null until
 * its setter runs, and returns that interface from getType; no getters are declared here.
 */
package unnamed;

public final class TripleStringSettingWithIdImpl extends BaseRegistry implements TripleStringSettingWithId {
    private String primaryText;
    private String secondaryText;
    private String tertiaryText;

    @Override
    public Class<? extends Component> getType() {
        return TripleStringSettingWithId.class;
    }

    @Override
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    @Override
    public void setTertiaryText(String tertiaryText) {
        this.tertiaryText = tertiaryText;
    }
}
