/*
 * Builds plain-text clips and reads text only from the first item of a clip, returning null for a
 * null clip or a null first item.
 */
package unnamed;

import android.content.ClipData;

public class ClipboardHelper implements ClipboardAccess {

    @Override
    public ClipData newPlainText(CharSequence label, CharSequence text) {
        return ClipData.newPlainText(label, text);
    }

    @Override
    public CharSequence getText(ClipData data) {
        if(data == null) return null;
        ClipData.Item item = data.getItemAt(0);
        if(item == null) return null;
        return item.getText();
    }
}
