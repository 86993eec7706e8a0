/*
 * Component that takes a single primary text through its setter.
 */
package unnamed;

public interface SingleValueSetting extends Component {

    void setPrimaryText(String primaryText);
}
