/*
 * A RelativeLayout subclass with no behaviour of its own beyond the constructor used for XML
 * inflation.
 */
package com.gallaren.sekeh.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CreditView extends RelativeLayout {

	public CreditView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
