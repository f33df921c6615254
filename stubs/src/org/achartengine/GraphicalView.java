// Stand-in for achartengine's GraphicalView (achartengine is not served): a View that draws the dataset as a
// line chart on its Canvas: margins, grid, axes with min/max labels, axis titles and one polyline per series.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
    private static final int GRID_LINES = 4;
    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        mDataset = dataset;
        mRenderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] m = mRenderer.getMargins();
        float left = m[1], top = m[0], right = getWidth() - m[3], bottom = getHeight() - m[2];
        canvas.drawColor(mRenderer.getMarginsColor());
        // leave room under the plot for the x labels and the x title
        bottom -= mRenderer.getLabelsTextSize() + mRenderer.getAxisTitleTextSize() + 8;
        if (right <= left || bottom <= top) {
            return;
        }

        // minY starts at 0, so the y range always takes in 0; achartengine takes the range from
        // the data alone.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = 0, maxY = -Double.MAX_VALUE;
        for (int s = 0; s < mDataset.getSeriesCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (maxX < minX) {
            return;
        }
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mRenderer.getAxesColor());
        if (mRenderer.isShowGrid()) {
            for (int g = 1; g <= GRID_LINES; g++) {
                float y = bottom - (bottom - top) * g / GRID_LINES;
                float x = left + (right - left) * g / GRID_LINES;
                canvas.drawLine(left, y, right, y, mPaint);
                canvas.drawLine(x, top, x, bottom, mPaint);
            }
        }
        canvas.drawLine(left, top, left, bottom, mPaint);
        canvas.drawLine(left, bottom, right, bottom, mPaint);

        for (int s = 0; s < mDataset.getSeriesCount() && s < mRenderer.getSeriesRendererCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            XYSeriesRenderer r = mRenderer.getSeriesRendererAt(s);
            mPaint.setColor(r.getColor());
            mPaint.setStrokeWidth(r.getLineWidth());
            for (int i = 1; i < series.getItemCount(); i++) {
                canvas.drawLine(
                        toX(series.getX(i - 1), minX, maxX, left, right), toY(series.getY(i - 1), minY, maxY, top, bottom),
                        toX(series.getX(i), minX, maxX, left, right), toY(series.getY(i), minY, maxY, top, bottom), mPaint);
            }
        }

        // Only the minimum and maximum get labels, not labels along each axis as in achartengine.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(mRenderer.getLabelsTextSize());
        mPaint.setColor(mRenderer.getYLabelsColor());
        mPaint.setTextAlign(mRenderer.getYLabelsAlign());
        float yLabelX = left - mRenderer.getYLabelsPadding();
        canvas.drawText(format(maxY), yLabelX, top + mRenderer.getLabelsTextSize() / 2, mPaint);
        canvas.drawText(format(minY), yLabelX, bottom, mPaint);
        mPaint.setColor(mRenderer.getXLabelsColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float xLabelY = bottom + mRenderer.getLabelsTextSize() + 4;
        canvas.drawText(format(minX), left, xLabelY, mPaint);
        canvas.drawText(format(maxX), right, xLabelY, mPaint);

        mPaint.setTextSize(mRenderer.getAxisTitleTextSize());
        mPaint.setColor(mRenderer.getAxesColor());
        canvas.drawText(mRenderer.getXTitle(), (left + right) / 2, getHeight() - m[2], mPaint);
        canvas.save();
        canvas.rotate(-90, mRenderer.getAxisTitleTextSize(), (top + bottom) / 2);
        canvas.drawText(mRenderer.getYTitle(), mRenderer.getAxisTitleTextSize(), (top + bottom) / 2, mPaint);
        canvas.restore();
    }

    private static float toX(double x, double minX, double maxX, float left, float right) {
        return (float) (left + (x - minX) / (maxX - minX) * (right - left));
    }

    private static float toY(double y, double minY, double maxY, float top, float bottom) {
        return (float) (bottom - (y - minY) / (maxY - minY) * (bottom - top));
    }

    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }
}
