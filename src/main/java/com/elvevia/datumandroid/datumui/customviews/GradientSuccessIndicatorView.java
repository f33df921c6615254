/*
 * Draws a curved wedge, fills it with the indicator background, then fills its left part with a
 * left-to-right two-color gradient and outlines it. The filled part's width is the fraction
 * currentSuccessValue / total_success_value. loadAttributes reads colors, border width, total and
 * insets from XML once, at construction, and setCurrentSuccessValue changes the value and
 * schedules a redraw. onDraw builds the outline into workingPath, clips to a rectangle ending at
 * the filled fraction of the width and draws with a cached LinearGradient. The paints, paths and
 * gradient cache are static, so all instances share them, and each draw resets what it uses.
 */
package com.elvevia.datumandroid.datumui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.elvevia.datumandroid.utils.DimensionUtil;
import com.elvevia.datumcommon.R;

import java.util.WeakHashMap;

public class GradientSuccessIndicatorView extends View {
	
	/**
	 * Value key for the gradient cache. Two gradients with equal endpoints, colors and tile mode
	 * compare equal, so getShader can hand back one LinearGradient for both.
	 */
	private static class ShaderAttributes {
		private float x1, y1;
		private float x2, y2;
		private int startColor;
		private int endColor;
		private Shader.TileMode tileMode;
		
		public ShaderAttributes(float x1, float y1,
				float x2, float y2, 
				int startColor, int endColor, 
				Shader.TileMode tileMode) {
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
			this.startColor = startColor;
			this.endColor = endColor;
			this.tileMode = tileMode;
		}
		
		@Override
		public boolean equals(Object o) {
			boolean rc = false;
			if(o != null) {
				if(o instanceof GradientSuccessIndicatorView.ShaderAttributes) {
					GradientSuccessIndicatorView.ShaderAttributes other;
					other = (GradientSuccessIndicatorView.ShaderAttributes) o;
					
					if(x1 == other.x1 &&
									y1 == other.y1 &&
									x2 == other.x2 &&
									y2 == other.y2 &&
									startColor == other.startColor &&
									endColor == other.endColor &&
									tileMode.equals(other.tileMode)) {
						rc = true;
					}
				}
			}
			
			return rc;
		}
		
		@Override
		public int hashCode() {
			// Equal attribute sets give equal products, so the hash agrees with equals.
			int hashcode = 0;
			
			//Simple product of all fields, truncated to an int
			hashcode = (int) (x1 * x2 * y1 * y2 *
								startColor * endColor * tileMode.ordinal());
			
			return hashcode;
		}
	}
	
	private static Paint borderPaint = new Paint();
	private static Paint interiorPaint = new Paint();
	private static Path workingPath = new Path();
	private static Path clipPath = new Path();
	
	/**
	 * Built gradients keyed by their attributes. As a WeakHashMap, it can drop an entry once that
	 * entry's key is no longer strongly reachable, and getShader then builds a new gradient.
	 */
	private static WeakHashMap<ShaderAttributes, LinearGradient> attributeToGradientMap
					= new WeakHashMap<>();
	
	private static LinearGradient 
			getShader(float x1, float y1,
					float x2, float y2, 
					int startColor, int endColor, 
					Shader.TileMode tileMode) {
		LinearGradient lg;
		
		ShaderAttributes key;
		key = new ShaderAttributes(x1, y1, x2, y2,
						startColor, endColor, tileMode);
		
		// A freshly built key still finds an existing entry, because equals and hashCode compare
		// field values, not identity.
		lg = attributeToGradientMap.get(key);
		if(lg == null) {
			lg = new LinearGradient(x1, y1, x2, y2,
					startColor, endColor,
					tileMode);
			attributeToGradientMap.put(key, lg);
		}
		
		return lg;
	}
	
	private float currentSuccessValue;
	private int total_success_value;
	private int border_color;
	private float left_inset;
	private float right_inset;
	private float top_inset;
	private float bottom_inset;
	private int start_color;
	private int end_color;
	private int background_color_of_view;
	private int background_color_of_indicator;
	private float stroke_width_of_border;
	
	public GradientSuccessIndicatorView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// Value shown until setCurrentSuccessValue is called; with the default total of 100 it
		// fills 95% of the width.
		currentSuccessValue = 95f;
		loadAttributes(context, attrs);
	}

	public GradientSuccessIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		currentSuccessValue = 95f;
		loadAttributes(context, attrs);
	}

	public GradientSuccessIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentSuccessValue = 95f;
		loadAttributes(context, attrs);
	}
	
	private void initializeBorderPaint(int border_color, float stroke_width_of_border) {
		borderPaint.setColor(border_color);
		borderPaint.setStrokeWidth(stroke_width_of_border);
		borderPaint.setAntiAlias(true);
		borderPaint.setPathEffect(null);
		borderPaint.setStrokeCap(Paint.Cap.ROUND);
		borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStyle(Paint.Style.STROKE);
	}
	
	/**
	 * The parameter is an Integer, so null skips the color change. The shader is always cleared,
	 * so a gradient set during the previous draw doesn't tint the plain background fill.
	 */
	private void initializeInteriorPaint(Integer color) {
		if(color != null) {
			interiorPaint.setColor(color);
			interiorPaint.setPathEffect(null);
		}
		interiorPaint.setStrokeWidth(0f);
		interiorPaint.setAntiAlias(true);
        interiorPaint.setStyle(Paint.Style.FILL);
        interiorPaint.setShader(null);
	}
	
	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = null;
		try {
			ta = context.obtainStyledAttributes(attrs, R.styleable.GradientSuccessIndicatorView, 0, 0);
			this.border_color = ta.getColor(R.styleable.GradientSuccessIndicatorView_border_color, 0xFF000000);
			this.start_color = ta.getColor(R.styleable.GradientSuccessIndicatorView_start_color, 0xFFFF0000);
			this.end_color = ta.getColor(R.styleable.GradientSuccessIndicatorView_end_color, 0xFF00FF00);
			this.background_color_of_view = ta.getColor(R.styleable.GradientSuccessIndicatorView_background_color_of_view, 0xFFFFFFFF);
			this.background_color_of_indicator = ta.getColor(R.styleable.GradientSuccessIndicatorView_background_color_of_indicator, 0xFF444444);
			// The default of 2 is in raw pixels, while each inset default is 10dp converted to
			// pixels.
			this.stroke_width_of_border = ta.getDimension(R.styleable.GradientSuccessIndicatorView_stroke_width_of_border, 2);
			this.total_success_value = ta.getInteger(R.styleable.GradientSuccessIndicatorView_total_success_value, 100);
			
			float defaultInsetInPixels = DimensionUtil.convertDPtoPixels(getContext(), 10f);
			this.left_inset = ta.getDimension(R.styleable.GradientSuccessIndicatorView_left_inset, defaultInsetInPixels);
			this.right_inset = ta.getDimension(R.styleable.GradientSuccessIndicatorView_right_inset, defaultInsetInPixels);
			this.top_inset = ta.getDimension(R.styleable.GradientSuccessIndicatorView_top_inset, defaultInsetInPixels);
			this.bottom_inset = ta.getDimension(R.styleable.GradientSuccessIndicatorView_bottom_inset, defaultInsetInPixels);
			
		} finally {
			if(ta != null) {
				// Recycling in finally returns the TypedArray even if reading an attribute throws.
				ta.recycle();
			}
		}
		
		// On these API levels hardware acceleration doesn't support Canvas.clipPath, which onDraw
		// uses, so the view draws in software there.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
				Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}
	
	public void setCurrentSuccessValue(float value) {
		this.currentSuccessValue = value;
		super.postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(this.background_color_of_view);
		
		int width = getWidth();
		int height = getHeight();
		
		// The path is static and shared, so it is cleared before each build.
		workingPath.reset();
		
		//Draw the outer triangle
		
		//Corners of triangle in order drawn
		float bottomLeftX = this.left_inset;
		float bottomLeftY = height - this.bottom_inset;
		float gridLineAX = bottomLeftX;
		// The left edge rises a sixth of the span between the insets. With height 200 and insets
		// of 10, bottomLeftY is 190 and gridLineAY is 190 - 180/6 = 160.
		float gridLineAY = bottomLeftY - (bottomLeftY - this.top_inset) / 6f;
		float topRightX = width - this.right_inset;
		float topRightY = this.top_inset;
		float bottomRightX = width - this.right_inset;
		float bottomRightY = height - this.bottom_inset;
		
		workingPath.moveTo(bottomLeftX, bottomLeftY);
		workingPath.lineTo(gridLineAX, gridLineAY);
		// Control point for the curve to the top-right corner. With width 300 it sits at x = 10 +
		// 0.75 * 280 = 220 and y = 160 - 0.10 * (200 - 10 - 160) = 157, so the top edge bows
		// upward slightly.
		float controlPointX = gridLineAX + 0.75f * (topRightX - bottomLeftX);
		float controlPointY = gridLineAY - 0.10f * (height - this.top_inset - gridLineAY);
		workingPath.quadTo(controlPointX, controlPointY, topRightX, topRightY);
		workingPath.lineTo(bottomRightX, bottomRightY);
		workingPath.close();
		
		initializeInteriorPaint(this.background_color_of_indicator);
		canvas.drawPath(workingPath, interiorPaint);
		
		//Draw the inner triangle
		try {
			
			// save pairs with the restore in finally, so the clip is removed even if drawing
			// throws, and the border below is stroked unclipped.
			canvas.save();
			
			// With the defaults, 95 / 100 gives 0.95. The clamp keeps a value above the total, or
			// below zero, inside the shape: 120 / 100 becomes 1. A total of 0 with a positive
			// value gives infinity, which also clamps to 1.
			float percentDone = this.currentSuccessValue / (float) this.total_success_value;
			
			if(percentDone > 1f) {
				percentDone = 1f;
			} else if(percentDone < 0f) {
				percentDone = 0f;
			}
			
			clipPath.reset();
			//Corners of the clipping rectangle in order drawn
			float successGridLineAX = bottomLeftX;
			float successGridLineAY = topRightY;
			float commonMaxBoundary = bottomRightX - bottomLeftX;
			// The clip rectangle spans the full height between the insets and stops at the filled
			// fraction of the width: 10 + 280 * 0.95 = 276 in the example above.
			float successGridPointX = bottomLeftX + (commonMaxBoundary * percentDone);
			float successGridPointY = bottomLeftY;
			
			clipPath.moveTo(successGridLineAX, successGridLineAY);
			clipPath.lineTo(successGridPointX, successGridLineAY);
			clipPath.lineTo(successGridPointX, successGridPointY);
			clipPath.lineTo(successGridLineAX, successGridPointY);
			clipPath.close();
			
			// The gradient runs horizontally at mid-height, from the left edge to the right edge
			// of the wedge. So start_color always sits at the left and end_color at the right,
			// whatever the current value.
			interiorPaint.setShader(getShader(bottomLeftX, (topRightY + bottomRightY) / 2f,
					topRightX, (topRightY + bottomRightY) / 2f, 
					this.start_color, this.end_color, 
					Shader.TileMode.MIRROR));
			// Clipping before the second fill means only the left part of the same wedge receives
			// the gradient.
			canvas.clipPath(clipPath);
			canvas.drawPath(workingPath, interiorPaint);

        } finally {
        	
    		//Undo the clipping
			canvas.restore();
        }

        //Draw the border of the outer triangle
        initializeBorderPaint(this.border_color, this.stroke_width_of_border);
        // The border is drawn last, over both fills, along the whole outline.
        canvas.drawPath(workingPath, borderPaint);	
	}
}
