/*
 * A CardView subclass with no behaviour of its own beyond the constructor used for XML inflation.
 */
package com.gallaren.sekeh.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class CreditCard extends CardView {

	public CreditCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
