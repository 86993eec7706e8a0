/*
 * Component that takes three texts, A, B and C, through setters only.
 */
package unnamed;

public interface TripleStringSetting extends Component {
    void setTextA(String text);

    void setTextB(String text);

    void setTextC(String text);
}
