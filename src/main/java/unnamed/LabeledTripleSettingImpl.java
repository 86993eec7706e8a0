/*
 * Stores the three texts of LabeledTripleSetting in private fields and reports the interface as
 * its component type; each value stays null until set, and no getter is declared here.
 */
package unnamed;

public final class LabeledTripleSettingImpl extends BaseRegistry implements LabeledTripleSetting {
    private String textA;
    private String textB;
    private String textC;

    @Override
    public Class<? extends Component> getType() {
        return LabeledTripleSetting.class;
    }

    @Override
    public void setTextA(String textA) {
        this.textA = textA;
    }

    @Override
    public void setTextB(String textB) {
        this.textB = textB;
    }

    @Override
    public void setTextC(String textC) {
        this.textC = textC;
    }
}
