/*
 * Draws five rows of centred text, each twice the text size tall, with the middle row in black. A
 * drag subtracts the number of whole rows moved from the item selected at touch-down, and wrap
 * folds the result back into range.
 */
package com.briverex.tool.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：shows the selected item in the middle with its neighbours above and below; dragging
 * up or down moves the selection one item per row height, wrapping round at both ends.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<String>();
    private int selectedItem;
    private float downY;
    private int downItem;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int position) {
        selectedItem = position;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    private int wrap(int index) {
        int n = items.size();
        // Java's % keeps the sign of the dividend, so adding n and taking % again maps negatives
        // into range. With 5 items, -1 gives 4 and 7 gives 2.
        return n == 0 ? 0 : ((index % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (paint.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent, where ascent is negative, lowers the
            // baseline so the middle of the glyphs sits on the row centre.
            float baseline = centerY + i * itemHeight() - (paint.descent() + paint.ascent()) / 2;
            // With items A to E and E selected, the rows read C, D, E, A, B.
            canvas.drawText(items.get(wrap(selectedItem + i)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = selectedItem;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging down selects earlier items. Starting at item 3 with 32 px rows, a 70 px
                // drag down rounds 2.19 to 2 and selects item 1.
                selectedItem = wrap(downItem - Math.round((event.getY() - downY) / itemHeight()));
                invalidate();
                break;
        }
        // Taking every event, DOWN included, keeps the rest of the gesture's MOVE and UP events
        // coming to this view.
        return true;
    }
}
