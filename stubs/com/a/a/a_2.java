// Stand-in for the letter-badge library: a disc of the given colour with white text on it.
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class a_2 {
    public static a_2 a() {
        return new a_2();
    }

    public Drawable a(final String text, int color) {
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ShapeDrawable badge = new ShapeDrawable(new OvalShape()) {
            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                Rect bounds = getBounds();
                textPaint.setTextSize(bounds.height() / 2f);
                canvas.drawText(text, bounds.exactCenterX(), bounds.height() * 0.68f, textPaint);
            }
        };
        badge.getPaint().setColor(color);
        badge.setIntrinsicWidth(96);
        badge.setIntrinsicHeight(96);
        return badge;
    }
}
