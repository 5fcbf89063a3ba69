/*
 * Stand-in for Google Play services' map view, which this build cannot have. It draws no map: a
 * plain background with the camera's target written on it, and a dot when "my location" is on.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final GoogleMap map = new GoogleMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE3EAF2);
		paint.setTextSize(28);
	}

	/**
	 * Never null in this stub, while Google's getMap could give null when the map or Play services
	 * were not ready.
	 */
	public GoogleMap getMap() {
		return map;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(0xFF455A64);
		canvas.drawText(String.format("%.4f, %.4f  z%.0f", map.target.latitude, map.target.longitude, map.zoom), 16, 40, paint);
		if (map.myLocation) {
			paint.setColor(0xFF1E88E5);
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 10, paint);
		}
	}
}
