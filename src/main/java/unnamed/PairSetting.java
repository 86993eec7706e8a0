/*
 * Component that takes a primary and a secondary text through setters.
 */
package unnamed;

public interface PairSetting extends Component {
    void setPrimaryText(String primaryText);
    void setSecondaryText(String secondaryText);
}
