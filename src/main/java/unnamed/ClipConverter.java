/*
 * Declares conversions between stored clips, platform ClipData, plain text and the protobuf Clip
 * message.
 */
package unnamed;

import android.content.ClipData;

public interface ClipConverter {

    ClipItem fromDto(ClipboardProtos.Clip clip);

    boolean isTextClip(ClipData clip);

    ClipItem fromClipData(ClipData clip);

    ClipData toClipData(ClipItem clip);

    ClipboardProtos.Clip toDto(ClipItem clip);

    ClipItem fromText(CharSequence text);
}
