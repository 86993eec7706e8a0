/*
 * Component that takes primary, secondary and tertiary texts through setters.
 */
package unnamed;

public interface TripleStringSettingWithId extends Component {
    void setPrimaryText(String text);

    void setSecondaryText(String text);

    void setTertiaryText(String text);
}
