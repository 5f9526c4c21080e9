// Stand-in for the Maps SDK's MapView: a plain view that draws the stand-in map's markers and
// polyline around its camera, and reports a tap on a marker.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once, inside this call; the Maps SDK calls back later, once the map is
        // ready.
        callback.onMapReady(map);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 240, 226));
        Projection projection = map.getProjection();
        if (map.polyline != null) {
            paint.setColor(Color.BLUE);
            paint.setStrokeWidth(6);
            for (int i = 1; i < map.polyline.size(); i++) {
                Point a = projection.toScreenLocation(map.polyline.get(i - 1));
                Point b = projection.toScreenLocation(map.polyline.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        for (Marker marker : map.markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, paint.getTextSize() / 2, paint);
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), p.x + paint.getTextSize(), p.y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
            // The nearest marker within twice the text size of the tap counts as tapped.
            Marker nearest = null;
            double best = paint.getTextSize() * 2;
            for (Marker marker : map.markers) {
                Point p = map.getProjection().toScreenLocation(marker.getPosition());
                double d = Math.hypot(p.x - event.getX(), p.y - event.getY());
                if (d <= best) {
                    best = d;
                    nearest = marker;
                }
            }
            // The listener's result is ignored; on false the Maps SDK also centres the camera on
            // the marker and opens its info window.
            if (nearest != null) map.markerClickListener.onMarkerClick(nearest);
        }
        return true;
    }
}
