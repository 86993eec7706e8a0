/*
 * Converts clips between plain text, platform ClipData and the protobuf Clip message. Both text
 * and ClipData end in fromText, which builds a fresh unpinned entity stamped with the current
 * time. ClipData carrying the secondary label is rejected. The message mapping copies the
 * timestamps as epoch milliseconds, along with tags, data, the pinned flag and the copy count, in
 * both directions.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.ClipData;
import android.content.ClipDescription;

import java.util.Date;

public class ClipConverterImpl implements ClipConverter {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(ClipConverterImpl.class);

    //~ Instance fields
    ClipboardAccess clipboardHelper;

    @Override
    public ClipItem fromText(final CharSequence text) {
        if (text == null)
            return null;
        // One Date serves both stamps, so createdAt equals updatedAt on a new clip. Copy count and
        // tags are left for the caller to set.
        Date now = new Date();
        ClipItem item = new ClipItemEntity();
        item.setData(text.toString());
        item.setCreatedAt(now);
        item.setUpdatedAt(now);
        item.setPinned(false);
        return item;
    }

    @Override
    public boolean isTextClip(final ClipData clip) {
        // Expects a non-null clip; only its label is compared, not its content.
        ClipDescription desc = clip.getDescription();
        return ClipboardAccess.PRIMARY_TOKEN.equals(desc.getLabel());
    }

    @Override
    public ClipItem fromClipData(final ClipData clip) {
        if (clip == null) {
            return null;
        }
        ClipDescription desc = clip.getDescription();
        if ((ClipboardAccess.SECONDARY_TOKEN).equals(desc.getLabel())) {
            logger.debug("found internal clip: {}", clip);
            // Returning null here makes AddClipTask store nothing for this copy.
            return null;
        }
        CharSequence text = clipboardHelper.getText(clip);
        if (text == null)
            return null;
        return fromText(text);
    }

    @Override
    public ClipData toClipData(final ClipItem clip) {
        return clipboardHelper.newPlainText(ClipboardAccess.PRIMARY_TOKEN, clip.getData());
    }

    @Override
    public ClipboardProtos.Clip toDto(final ClipItem clip) {
        ClipboardProtos.Clip.Builder builder = ClipboardProtos.Clip.newBuilder();
        // Unset timestamps and tags are left off the message rather than written as null.
        if (clip.getCreatedAt() != null) {
            builder.setCreated(clip.getCreatedAt().getTime());
        }
        if (clip.getUpdatedAt() != null) {
            builder.setUpdated(clip.getUpdatedAt().getTime());
        }
        if (clip.getTags() != null) {
            builder.setTags(clip.getTags());
        }
        builder.setData(clip.getData());
        builder.setPinned(clip.isPinned());
        builder.setCopyCount(clip.getCopyCount());
        return builder.build();
    }

    @Override
    public ClipItem fromDto(final ClipboardProtos.Clip clip) {
        ClipItem quickClip = new ClipItemEntity();
        // A message without created or updated yields the field default, so the dates come out at
        // that default instant rather than null.
        quickClip.setCreatedAt(new Date(clip.getCreated()));
        quickClip.setUpdatedAt(new Date(clip.getUpdated()));
        quickClip.setTags(clip.getTags());
        quickClip.setData(clip.getData());
        quickClip.setCopyCount(clip.getCopyCount());
        quickClip.setPinned(clip.getPinned());
        return quickClip;
    }

}
