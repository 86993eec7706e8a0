/*
 * Animation property that maps a float fraction to a point along a path and writes that point
 * through another PointF property. set measures the position at the fraction times the path length
 * and forwards it. get returns the last fraction set, without reading the target. The raw Property
 * overrides cast their arguments and forward to the typed pair.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

@SuppressWarnings("NullableProblems")
final class PathProperty<T> extends Property {

    private final PathMeasure pathMeasure;
    private final float pathLength;
    private final float[] tmpPos = new float[2];
    private final PointF tmpPoint = new PointF();
    private final Property<T, PointF> pointProperty;
    private float currentValue;

    @Override
    public Object get(Object object) {
        return getValue((T)object);
    }

    @Override
    public void set(Object object, Object value) {
        set((T) object, (Float) value);
    }

    PathProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        pointProperty = property;
        // forceClosed is false, so open contours are measured as drawn.
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    public Float getValue(T object) {
        return currentValue;
    }

    public void set(T object, Float value) {
        currentValue = value;
        // For example, fraction 0.5 on a path of length 200 asks for the point at distance 100;
        // PathMeasure pins distances to the range 0 through the path length.
        pathMeasure.getPosTan(pathLength * value, tmpPos, null /* tangent */);
        tmpPoint.x = tmpPos[0];
        tmpPoint.y = tmpPos[1];
        // The same PointF is reused on every call, so the target property must copy its
        // coordinates rather than keep the object.
        pointProperty.set(object, tmpPoint);
    }

}
