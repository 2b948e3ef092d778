/*
 * Keeps one matrix for the image: the scale detector multiplies in each pinch step about the
 * fingers' focus, and each move translates by how far the midpoint of the fingers moved. Both
 * write the same matrix, so zoom and pan add up in either order.
 */
package com.dorledex.ImageviewZoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The metro map: two fingers zoom it about their midpoint, and the fingers' midpoint drags it.
 */
public class GestureImageView extends ImageView {
	private Matrix matrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						matrix.postScale(detector.getScaleFactor(),
								detector.getScaleFactor(), detector.getFocusX(),
								detector.getFocusY());
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		// The finger going up no longer counts towards the midpoint.
		int leaving = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != leaving) {
				x += event.getX(i);
				y += event.getY(i);
				count++;
			}
		}
		// Two fingers at (200,100) and (500,100) give a midpoint of (350,100).
		x /= count;
		y /= count;
		if (action == MotionEvent.ACTION_MOVE) {
			matrix.postTranslate(x - lastX, y - lastY);
			setImageMatrix(matrix);
		}
		// Recorded on every event, not only on moves, so a finger landing or lifting resets the
		// reference and the next move does not jump.
		lastX = x;
		lastY = y;
		return true;
	}
}
