// Stand-in for the map drawing of Google Maps' SupportMapFragment: only what this app needs.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a SupportMapFragment: no map tiles, just what the map holds. Lines are drawn in
 * their colour and width, markers as red dots with their titles, all scaled to fit their
 * bounding box.
 */
public final class MapContentView extends View {

    private final GoogleMap map;
    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapContentView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setColor(0xffd32f2f);
        textPaint.setColor(0xff212121);
        textPaint.setTextSize(12 * density);
    }

    public GoogleMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xffe8eef0);
        List<Marker> markers = map.getMarkers();
        List<Polyline> lines = map.getPolylines();
        List<LatLng> all = new ArrayList<>();
        for (Marker marker : markers) {
            all.add(marker.getPosition());
        }
        for (Polyline line : lines) {
            all.addAll(line.getPoints());
        }
        if (all.isEmpty()) {
            return;
        }

        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng p : all) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        // Longitude degrees shrink away from the equator.
        double lngFactor = Math.cos(Math.toRadians((minLat + maxLat) / 2));
        double spanX = (maxLng - minLng) * lngFactor;
        double spanY = maxLat - minLat;
        float pad = 40 * density;
        double w = Math.max(1, getWidth() - 2 * pad);
        double h = Math.max(1, getHeight() - 2 * pad);
        // The drawing is fitted to the bounding box of all points on every draw, and the map's
        // camera position is never read, whereas the real map shows the area that its camera
        // target and zoom select.
        double scale = Math.min(spanX > 0 ? w / spanX : Double.MAX_VALUE, spanY > 0 ? h / spanY : Double.MAX_VALUE);
        if (scale == Double.MAX_VALUE) {
            scale = 0; // a single point: draw it in the middle
        }
        float left = (float) (getWidth() / 2.0 - spanX * scale / 2);
        float bottom = (float) (getHeight() / 2.0 + spanY * scale / 2);

        for (Polyline line : lines) {
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                LatLng a = points.get(i - 1);
                LatLng b = points.get(i);
                canvas.drawLine(
                        left + (float) ((a.longitude - minLng) * lngFactor * scale),
                        bottom - (float) ((a.latitude - minLat) * scale),
                        left + (float) ((b.longitude - minLng) * lngFactor * scale),
                        bottom - (float) ((b.latitude - minLat) * scale),
                        linePaint);
            }
        }
        float radius = 6 * density;
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            float x = left + (float) ((p.longitude - minLng) * lngFactor * scale);
            float y = bottom - (float) ((p.latitude - minLat) * scale);
            canvas.drawCircle(x, y, radius, dotPaint);
            String title = marker.getTitle();
            // Titles are drawn beside every dot at all times, whereas on the real map a title
            // appears only in the marker's info window, after a tap or showInfoWindow.
            if (title != null) {
                // Right of the dot, or left of it when it would run off the view.
                float textWidth = textPaint.measureText(title);
                float textX = x + radius * 1.5f;
                if (textX + textWidth > getWidth()) {
                    textX = x - radius * 1.5f - textWidth;
                }
                canvas.drawText(title, textX, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
