/*
 * Contract for clipboard operations, plus two token strings, each a random UUID fixed when the
 * interface loads, so they differ between process runs.
 */
package unnamed;

import android.content.ClipData;

import java.util.UUID;

public interface ClipboardAccess {
    String PRIMARY_TOKEN = UUID.randomUUID().toString();
    String SECONDARY_TOKEN = UUID.randomUUID().toString();

    ClipData newPlainText(CharSequence label, CharSequence text);
    CharSequence getText(ClipData data);
}
