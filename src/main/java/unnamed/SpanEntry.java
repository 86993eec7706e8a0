/*
 * Mutable record of one text span: a start and end range, Spanned flags, and either a
 * ParcelableSpan, a CharacterStyle, or text with a SpanExtra, depending on the constructor. It
 * also holds a helper that builds a holder for animating along a path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Property;

public class SpanEntry {

    public int start;

    public int end;

    /**
     * The text-and-extra constructor keeps this SPAN_EXCLUSIVE_EXCLUSIVE default, while the other
     * two constructors set flags explicitly.
     */
    public int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public ParcelableSpan span;

    public CharacterStyle characterStyle;

    public String text;

    public SpanExtra extra;

    static PropertyValuesHolder createPathValuesHolder(Property<?, PointF> property, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, ofObject moves the PointF property along the path directly; earlier
            // versions animate a float from 0 to 1 through a PathProperty wrapper.
            return PropertyValuesHolder.ofObject(property, null, path);
        } else {
            return PropertyValuesHolder.ofFloat(new PathProperty(property, path), 0F, 1F);
        }
    }

    public SpanEntry(int start, int end, String text,SpanExtra extra) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.extra = extra;
    }

    public SpanEntry(int start, int end, ParcelableSpan span, int flags) {
        this.start = start;
        this.end = end;
        this.span = span;
        this.flags = flags;
    }

    public SpanEntry(int start, int end, CharacterStyle span, int flags) {
        this.start = start;
        this.end = end;
        this.characterStyle = span;
        this.flags = flags;
    }

}
