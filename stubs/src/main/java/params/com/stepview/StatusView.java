// Small replacement of the StepView library (params.com.stepview): a row of step circles joined by
// lines, each with its status label under it; steps before the current count are complete, the
// step at the current count is current, the rest incomplete, each drawn in its own colours.
package params.com.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StatusView extends View {

    private int stepCount = 7;
    private int currentCount = 1;
    private List<String> statusList = new ArrayList<>();

    private int lineColor = Color.parseColor("#FF4040");
    private int circleFillColor = Color.parseColor("#FF4040");
    private int circleStrokeColor = Color.parseColor("#FF4040");
    private int lineColorCurrent = Color.parseColor("#FF4040");
    private int circleFillColorCurrent = Color.WHITE;
    private int circleStrokeColorCurrent = Color.parseColor("#FF4040");
    private int lineColorIncomplete = Color.parseColor("#CCCCCC");
    private int circleFillColorIncomplete = Color.WHITE;
    private int circleStrokeColorIncomplete = Color.parseColor("#CCCCCC");

    private final float stepWidth;
    private final float radius;
    private final float textSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StatusView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        stepWidth = 56 * density;
        radius = 10 * density;
        textSize = 12 * density;
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        requestLayout();
        invalidate();
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
        invalidate();
    }

    public int getLineColorIncomplete() {
        return lineColorIncomplete;
    }

    public void setLineColorCurrent(int color) {
        lineColorCurrent = color;
        invalidate();
    }

    public void setCircleStrokeColorCurrent(int color) {
        circleStrokeColorCurrent = color;
        invalidate();
    }

    public void setCircleFillColorCurrent(int color) {
        circleFillColorCurrent = color;
        invalidate();
    }

    /** Left edge of a step (0-based) in this view. */
    int getStepLeft(int step) {
        return (int) (getPaddingLeft() + stepWidth * step);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (stepWidth * stepCount) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2 + textSize * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius + paint.getStrokeWidth();
        for (int i = 0; i < stepCount; i++) {
            int step = i + 1;
            int line;
            int fill;
            int stroke;
            if (step < currentCount) {
                line = lineColor;
                fill = circleFillColor;
                stroke = circleStrokeColor;
            } else if (step == currentCount) {
                line = lineColorCurrent;
                fill = circleFillColorCurrent;
                stroke = circleStrokeColorCurrent;
            } else {
                line = lineColorIncomplete;
                fill = circleFillColorIncomplete;
                stroke = circleStrokeColorIncomplete;
            }
            float cx = getStepLeft(i) + stepWidth / 2;
            if (i > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line);
                canvas.drawLine(cx - stepWidth + radius, cy, cx - radius, cy, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(stroke);
            canvas.drawCircle(cx, cy, radius, paint);
            if (i < statusList.size()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(stroke);
                canvas.drawText(statusList.get(i), cx, cy + radius + textSize * 1.5f, paint);
            }
        }
    }
}
