/*
 * Draws a circular bandwidth meter: a full-circle track, an arc showing throughput as a fraction
 * of a target, round caps on the arc ends, and two centred lines of formatted throughput text.
 * setThroughput stores both values and schedules a redraw; onDraw derives every size from the
 * canvas each time and reuses lazily created paints.
 */
package com.elvevia.datumandroid.datumui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumcommon.R;

public class BandwidthMeterView extends View {
    private Paint meterPaint;
    private Paint textPaint;
    private double mThroughput;
    private double mTarget;
    private final float START_ANGLE_DEGREE = 90f;
    private final float SWEEP_ANGLE_DEGREE = 360f;

    public BandwidthMeterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BandwidthMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BandwidthMeterView(Context context) {
        super(context);
    }

    public void setThroughput(double throughput, double target) {
        mThroughput = throughput;
        mTarget = target;
        // postInvalidate allows this to be called from a non-UI thread.
        super.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // --- reset
        canvas.drawColor(getResources().getColor(R.color.clr_content_bg));
        // Sizes follow the shorter canvas side: for a 400x300 canvas the radius is 150 * 0.7 = 105
        // and the stroke is 21.
        float dimension = canvas.getWidth();
        if (canvas.getHeight() < canvas.getWidth()) {
            dimension = canvas.getHeight();
        }
        float radius = (float) (dimension / 2) * 0.7f;
        float meterStroke = radius * 0.2f;
        float cx = (float) (canvas.getWidth() / 2);
        float cy = (float) (canvas.getHeight() / 2);
        if (meterPaint == null) {
            meterPaint = new Paint();
            meterPaint.setAntiAlias(true);
        }
        // Style and width are reset on every draw because the caps below switch this shared paint
        // to FILL.
        meterPaint.setStyle(Paint.Style.STROKE);
        meterPaint.setStrokeWidth(meterStroke);
        // --- draw base
        meterPaint.setColor(getResources().getColor(R.color.clr_bw_meter_track));
        canvas.drawCircle(cx, cy, radius, meterPaint);
        // With a zero or negative target only the track is drawn.
        if (mTarget > 0) {
            meterPaint.setColor(getResources().getColor(R.color.clr_bw_meter_thumb));
            // The arc starts at 90 degrees, the bottom of the circle, and runs clockwise;
            // throughput 50 against target 100 gives 180 degrees, and anything above the target is
            // capped at a full circle.
            double sweepAngle = (double) (mThroughput / mTarget) * 360f;
            if (sweepAngle > SWEEP_ANGLE_DEGREE) {
                sweepAngle = SWEEP_ANGLE_DEGREE;
            }
            // --- draw
            final RectF bound = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(bound, 90f, (float) sweepAngle, false, meterPaint);
            meterPaint.setStyle(Paint.Style.FILL);
            // rounded caps at both ends of the arc
            double angle = (double) (START_ANGLE_DEGREE) / 180.0 * Math.PI;
            // At 90 degrees cos is 0 and sin(-angle) is -1, so this cap sits at (cx, cy + radius),
            // the arc's start.
            float ix = cx - (float) (radius * Math.cos(-angle));
            float iy = cy - (float) (radius * Math.sin(-angle));
            float arcRadius = meterStroke / 2f;
            canvas.drawCircle(ix, iy, arcRadius, meterPaint);
            // The end cap uses sweep minus 90: a 180 degree sweep gives 90 degrees and the point
            // (cx, cy - radius), where that arc ends.
            angle = (double) (sweepAngle - START_ANGLE_DEGREE) / 180.0 * Math.PI;
            ix = cx - (float) (radius * Math.cos(angle));
            iy = cy - (float) (radius * Math.sin(angle));
            canvas.drawCircle(ix, iy, arcRadius, meterPaint);
        }
        // ------------------------------------------------------
        // write throughput text
        // ------------------------------------------------------
        String[] text = MetricUtils.formatThroughputEx(mThroughput);
        // The text paint is configured once; later draws reuse it unchanged.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            textPaint.setColor(getResources().getColor(R.color.clr_black));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(getResources().getDimension(R.dimen.fs_extra));
        }
        // --- prepare to draw
        Rect tb = new Rect();
        textPaint.getTextBounds(text[0], 0, text[0].length(), tb);
        float tx = cx;
        // The first line's baseline sits one text height above centre and the second one height
        // below, so the two lines straddle the circle centre.
        float ty = cy - tb.height();
        canvas.drawText(text[0], tx, ty, textPaint);
        // --- second line
        textPaint.getTextBounds(text[1], 0, text[1].length(), tb);
        tx = cx;
        ty = cy + tb.height();
        canvas.drawText(text[1], tx, ty, textPaint);
    }
}
