/*
 * Shrinks a TextView's text size so its text fits the view's width within its line limit. The
 * static factory e builds the helper from styled attributes and enables it, which hooks a text
 * watcher and a layout listener that both call c. c runs a bisection search through d, f and g
 * between zero and the maximum size, raises the result to the minimum, and reports any size change
 * to the registered d_2 listeners. Setters refit only when their value changes. Disabling detaches
 * both listeners and restores the size stored in field c.
 */
package me.grantland.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class a_2 {
	private TextPaint    b;
	private TextView     a;
	private TextWatcher  k    = new c_2();
	private View.OnLayoutChangeListener l = new b_2();
	/** Minimum text size in pixels. */
	private float        e;
	/** Maximum text size in pixels. */
	private float        f;
	/** Text size of the view before resizing, in pixels. */
	private float        c;
	/** Precision of the size search in pixels. */
	private float        g;
	/** Maximum number of lines the text may take. */
	private int          d    = -1;
	/** Whether resizing is enabled. */
	private boolean      h     = false;
	/** Set while the text size is being changed by the resizer. */
	private boolean      i    = false;

	/** Listeners told about text size changes. */
	private ArrayList<d_2> j;

	/**
	 * Private, so instances come from e. The maximum size starts as the view's current size, and
	 * the line limit comes from h.
	 */
	private  a_2(final TextView text) {
		final float scaledDensity = text.getContext().getResources().getDisplayMetrics().scaledDensity;

		a = text;
		b = new TextPaint();
		u(text.getTextSize());
		d = h(a);

		// default minimum size of 8sp and precision of half a pixel
		e = scaledDensity * 8;
		f = c;
		g = 0.5f;
	}


	/**
	 * Runs one fit. i stays set during the fit, so v ignores the size the fit itself applies and
	 * the stored original size is kept. Listeners hear only of real changes.
	 */
	private void c() {
		float textSize = a.getTextSize();
		i = true;
		d(a, b, e, f,
				d, g);
		i = false;
		float newTextSize = a.getTextSize();
		if (newTextSize != textSize) {
			l(newTextSize, textSize);
		}
	}


	/**
	 * Without attrs the defaults stay and resizing is enabled. With attrs, missing values fall
	 * back to the current minimum and precision; the minimum is read as a whole pixel size and
	 * applied in pixels.
	 */
	public static a_2 e(final TextView text,
									 final AttributeSet attrs,
									 final int defStyle) {
		final a_2 tr = new a_2(text);

		boolean enabled = true;

		if (attrs != null) {
			final Context context    = text.getContext();
			final int defMinTextSize = (int)tr.j();
			final float defPrecision = tr.k();
			final TypedArray a = context.obtainStyledAttributes(attrs, res.FitTextAttrs.attrs,
					defStyle, 0);

			enabled = a.getBoolean(res.FitTextAttrs.enabled, true);
			final int minTextSize = a.getDimensionPixelSize(res.FitTextAttrs.minTextSize, defMinTextSize);
			final float precision = a.getFloat(res.FitTextAttrs.precision, defPrecision);
			a.recycle();

			tr.q(TypedValue.COMPLEX_UNIT_PX, minTextSize)
					.r(precision);
		}

		// The helper starts disabled, so m(true) attaches both listeners and runs the first fit.
		return tr.m(enabled);
	}


	/**
	 * Returns how many lines the text wraps to at the given pixel size within width; the PX
	 * conversion leaves the size unchanged.
	 */
	private static int g(CharSequence text,
									TextPaint paint,
									float size,
									float width,
									DisplayMetrics metrics) {
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				size, metrics));

		StaticLayout layout = new StaticLayout(text, paint,
				(int)width,
				Layout.Alignment.ALIGN_NORMAL,
				1f, 0f,
				true);

		return layout.getLineCount();
	}

	private static void d(TextView text, TextPaint paint,
								float minTextSize, float maxTextSize,
								int maxLines, float precision) {
		// A non-positive or Integer.MAX_VALUE line limit means no search runs and the size is left
		// as it is.
		if (maxLines <= 0 ||
				maxLines == Integer.MAX_VALUE) {
			return;
		}

		final int targetWidth = text.getWidth() - text.getPaddingLeft() -
				text.getPaddingRight();

		// A view that has not been laid out yet has zero width, so fitting waits until the layout
		// listener calls again.
		if (targetWidth <= 0) {
			return;
		}

		CharSequence str = text.getText();
		final TransformationMethod tm = text.getTransformationMethod();

		// The transformed text is measured, so the measurement matches what the view actually
		// draws.
		if (tm != null) {
			str = tm.getTransformation(str, text);
		}

		final Context context = text.getContext();
		final Resources r     = context == null ? Resources.getSystem() : context.getResources();
		final DisplayMetrics metrics = r.getDisplayMetrics();
		paint.set(text.getPaint());
		// The paint copies the view's paint at the maximum size, so the single-line width check
		// measures at that size.
		paint.setTextSize(maxTextSize);

		// The search runs only when the text overflows at the maximum size; otherwise the maximum
		// is applied, so text grows back after an earlier shrink.
		if ((maxLines == 1 &&
				paint.measureText(str, 0, str.length()) > targetWidth) ||
				g(str, paint, maxTextSize, targetWidth, metrics) > maxLines) {
			maxTextSize = f(str, paint, targetWidth, maxLines,
					0.0f, maxTextSize, precision, metrics);
		}
		// A result below the minimum is raised to the minimum, even if the text then overflows.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(maxTextSize < minTextSize) ? minTextSize : maxTextSize);
	}


	/**
	 * Recursive bisection on size: each step tries the midpoint, lowers the upper bound on
	 * overflow and raises the lower bound when the text fits loosely. It stops once the range is
	 * narrower than precision. With bounds 0 and 40 it tries 20; if 20 gives fewer lines than the
	 * limit, the next try is 30.
	 */
	private static float f(CharSequence str,
										  TextPaint paint,
										  float targetWidth,
										  int maxLines,
										  float lowerLimit,
										  float upperLimit,
										  float precision,
										  DisplayMetrics metrics) {

		float currentSize = (lowerLimit + upperLimit) / 2f;
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				currentSize, metrics));
		int count;
		StaticLayout layout = null;
		float maxWidth;

		// A single line counts as one line and is judged by its measured width instead of a
		// layout.
		if (maxLines != 1) {
			layout = new StaticLayout(str, paint,
					(int)targetWidth,
					Layout.Alignment.ALIGN_NORMAL, 1f,
					0f, true);
			count = layout.getLineCount();
		} else {
			count = 1;
		}

		if (count > maxLines) {
			// Returning the lower bound keeps the result on the side that was last found to fit.
			if ((upperLimit - lowerLimit) < precision) {
				return lowerLimit;
			}
			upperLimit = currentSize;
		} else if (count < maxLines) {
			lowerLimit = currentSize;
		} else {
			// At exactly the line limit the widest line decides, and a width equal to the target
			// ends the search at the midpoint.
			maxWidth = 0f;

			if (maxLines == 1) {
				maxWidth = paint.measureText(str, 0, str.length());
			} else {
				for (int i = 0; i < count; i++) {
					if (layout.getLineWidth(i) > maxWidth) {
						maxWidth = layout.getLineWidth(i);
					}
				}
			}

			if ((upperLimit - lowerLimit) < precision) {
				return lowerLimit;
			} else if (maxWidth > targetWidth) {
				upperLimit = currentSize;
			} else if (maxWidth < targetWidth) {
				lowerLimit = currentSize;
			} else {
				return currentSize;
			}
		}

		currentSize = f(str, paint, targetWidth, maxLines,
				lowerLimit, upperLimit, precision, metrics);
		return currentSize;
	}


	/**
	 * A single-line transformation forces a limit of one; otherwise the view's own max lines are
	 * used.
	 */
	private static int h(final TextView text) {
		int maxLines;
		final TransformationMethod tm = text.getTransformationMethod();

		if (tm != null &&
				(tm instanceof SingleLineTransformationMethod)) {
			maxLines = 1;
		} else {
			maxLines = text.getMaxLines();
		}

		return maxLines;
	}

	/**
	 * Listeners are called in the order they were added, and none are called until b has
	 * registered one.
	 */
	private void l(final float newSize, final float oldSize) {
		if (j == null) {
			return;
		}

		for (d_2 r : j) {
			r.a(newSize, oldSize);
		}
	}

	/**
	 * s, t, n and r all refit only when the new value differs from the stored one.
	 */
	private void s(final float maxTextSize) {
		if (maxTextSize != this.f) {
			this.f = maxTextSize;
			c();
		}
	}


	private void t(final float minTextSize) {
		if (minTextSize != this.e) {
			this.e = minTextSize;
			c();
		}
	}

	private void u(final float originalTextSize) {
		if (this.c != originalTextSize) {
			this.c = originalTextSize;
		}
	}


	/** Public Methods */

	public a_2 b(final d_2 listener) {
		if (j == null) {
			j = new ArrayList<>();
		}

		j.add(listener);
		return this;
	}


	public float i() {
		return f;
	}


	public float j() {
		return e;
	}


	public float k() {
		return g;
	}


	/**
	 * Calling with the current state does nothing. Disabling restores the original size and drops
	 * any fitted size.
	 */
	public a_2 m(final boolean enabled) {
		if (this.h != enabled) {
			this.h = enabled;

			if (enabled) {
				a.addTextChangedListener(k);
				a.addOnLayoutChangeListener(l);

				c();
			} else {
				a.removeTextChangedListener(k);
				a.removeOnLayoutChangeListener(l);

				a.setTextSize(TypedValue.COMPLEX_UNIT_PX, c);
			}
		}
		return this;
	}


	public a_2 n(final int maxLines) {
		if (this.d != maxLines) {
			this.d = maxLines;
			c();
		}
		return this;
	}


	/**
	 * o takes scaled pixels. p and q convert any unit to pixels, using system resources when the
	 * view has no context.
	 */
	public a_2 o(final float maxTextSize) {
		return p(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
	}


	public a_2 p(final int unit, final float maxTextSize) {
		final Context context = a.getContext();
		final Resources r     = context == null ? Resources.getSystem() : context.getResources();

		s(TypedValue.applyDimension(unit, maxTextSize,
				r.getDisplayMetrics()));
		return this;
	}


	public a_2 q(final int unit, final float minTextSize) {
		final Context context = a.getContext();
		final Resources r     = context == null ? Resources.getSystem() : context.getResources();

		t(TypedValue.applyDimension(unit, minTextSize,
				r.getDisplayMetrics()));
		return this;
	}


	public a_2 r(final float precision) {
		if (this.g != precision) {
			this.g = precision;
			c();
		}
		return this;
	}


	/**
	 * Records a new original size unless a fit is running.
	 */
	public void v(final int unit, final float size) {
		if (i == true) {
			return;
		}

		final Context context = a.getContext();
		final Resources r     = context == null ? Resources.getSystem() : context.getResources();

		u(TypedValue.applyDimension(unit, size,
				r.getDisplayMetrics()));
	}

	/** Wrapper Classes */



	private class c_2 implements TextWatcher {
		public void afterTextChanged(final Editable s) {
			// NO-OP
		}


		public void beforeTextChanged(final CharSequence s, final int start,
									  final int count, final int after) {
			// NO-OP
		}


		public void onTextChanged(final CharSequence s, final int start,
								  final int before, final int count) {
			// Every text change triggers a refit.
			c();
		}
	}


	private class b_2 implements View.OnLayoutChangeListener {
		@Override
		public void onLayoutChange(final View v, final int left, final int top, final int right,
								   final int bottom, final int oldLeft, final int oldTop,
								   final int oldRight, final int oldBottom) {
			// Any layout change, including a width change, triggers a refit; this is also what
			// runs the first real fit once the view has a width.
			c();
		}
	}

	/**
	 * Receives the new and the previous size in pixels whenever a fit changes the size.
	 */
	public static interface d_2 {
		public void a(final float newSize, final float oldSize);
	}
}
