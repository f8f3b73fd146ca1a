package com.gallaren.sekeh.activities.wallet.tara.ui.home.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a wallet card in the wallet list; it holds the card's background, title, account
 * type and balance views as the layout lays them out.
 */
public class TaraCardView extends FrameLayout {

    public TaraCardView(Context context) {
        super(context);
    }

    public TaraCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
