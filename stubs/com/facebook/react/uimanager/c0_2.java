// Stand-in for an obfuscated face-detection plugin helper merged into React Native's uimanager package: a face's landmarks and contours as maps of points; an instance is a flow of values.
package com.facebook.react.uimanager;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import facedetection.Face;
import flow.ValueCollector;

public class c0_2 {
    public final List<Object> values = new ArrayList<>();

    /** Emits the values, in order, into the collector. */
    public void f(ValueCollector collector) {
        for (Object value : values) {
            collector.emit(value);
        }
    }

    public Context context;
    public int flags;

    public c0_2(Context context, int flags) {
        this.context = context;
        this.flags = flags;
    }

    static Map<String, Object> point(PointF point) {
        Map<String, Object> map = new HashMap<>();
        map.put("x", point.x);
        map.put("y", point.y);
        return map;
    }

    /** The landmark of the type as {x, y}, or null when the face has none. */
    public static Object L(Face face, int type) {
        PointF point = face.landmarks.get(type);
        return point == null ? null : point(point);
    }

    /** The contour of the type as a list of {x, y}, or null when the face has none. */
    public static Object E(Face face, int type) {
        List<PointF> contour = face.contours.get(type);
        if (contour == null) {
            return null;
        }
        List<Object> points = new ArrayList<>();
        for (PointF point : contour) {
            points.add(point(point));
        }
        return points;
    }
}
