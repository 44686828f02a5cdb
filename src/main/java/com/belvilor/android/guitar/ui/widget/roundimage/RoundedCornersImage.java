/*
 * Image view that supplies its parent class with a mask bitmap. The mask is a black, anti-aliased
 * rounded rectangle sized to the view. The corner radius is read once at construction from styled
 * attributes and is fixed after that.
 */
package com.belvilor.android.guitar.ui.widget.roundimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.ResourceIds;

/**
 * 圆角图片
 */
public class RoundedCornersImage extends MaskedImage {

    /**
     * Corner radius in pixels. It is 0 when the view is built from code alone or the attribute is
     * absent, and 0 gives square corners.
     */
    private final int cornerRadius;

    public RoundedCornersImage(Context context) {
        super(context);
        cornerRadius = 0;
    }

    public RoundedCornersImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceIds.RoundedCornersImage);
        // Reads the first entry of the styleable array as a pixel dimension, defaulting to 0. The
        // TypedArray is then recycled; the three-argument constructor below does the same.
        cornerRadius = a.getDimensionPixelSize(
                0, 0);
        a.recycle();
    }

    public RoundedCornersImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceIds.RoundedCornersImage);
        cornerRadius = a.getDimensionPixelSize(
                0, 0);
        a.recycle();
    }

    @Override
    public Bitmap createMask() {
        final int w = getWidth();
        final int h = getHeight();

        // Uses the current view size, so the view must already be laid out: createBitmap rejects a
        // zero width or height.
        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The same radius on both axes gives circular corners; for example, radius 16 on a 100x60
        // view rounds each corner with a 16 px arc.
        canvas.drawRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
