/*
 * Registry component that installs DefaultAction.INSTANCE as its action on initialize and reports
 * DefaultActionType as its type.
 */
package unnamed;

public final class DefaultActionSetting extends BaseRegistry implements DefaultActionType {

    @Override
    public void initialize() {
        setAction(DefaultAction.INSTANCE);
    }

    @Override
    public Class<? extends Component> getType() {
        return DefaultActionType.class;
    }
}
