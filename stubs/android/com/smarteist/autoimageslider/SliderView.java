// Stand-in for the auto image slider library's SliderView (not served by any registry): a pager of
// slides from a SliderViewAdapter, with a row of indicator dots drawn over its bottom edge and an
// optional timer that moves to the next slide.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final Indicator indicator;
    private SliderViewAdapter<?> sliderAdapter;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private long scrollTimeMs = 2000;
    private boolean autoCycling;
    private boolean movingForward = true;

    private final DataSetObserver slidesObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            indicator.invalidate();
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNextSlide();
            postDelayed(this, scrollTimeMs);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        float density = getResources().getDisplayMetrics().density;
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (24 * density),
                Gravity.BOTTOM);
        addView(indicator, indicatorParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.setScroll(position, positionOffset);
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (sliderAdapter != null) {
            sliderAdapter.unregisterObserver(slidesObserver);
        }
        sliderAdapter = adapter;
        adapter.registerObserver(slidesObserver);
        pager.setAdapter(new SlidePagerAdapter<>(adapter));
        indicator.setScroll(0, 0);
    }

    /**
     * Any type but WORM draws here as a dot that jumps to the next slide at the halfway point of a
     * move, unlike the library, which animates each of its many types, such as SCALE or SWAP, in
     * its own way.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
        indicator.wormAnimation = type == IndicatorAnimationType.WORM;
        indicator.invalidate();
    }

    /** Pages slide plainly from one to the next; no other transformation is offered. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The argument is ignored and any transformer is removed, unlike the library, which sets a
        // page transformer to match the chosen animation.
        pager.setPageTransformer(false, null);
    }

    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicator.selectedPaint.setColor(color);
        indicator.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        indicator.unselectedPaint.setColor(color);
        indicator.invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeMs = seconds * 1000L;
        if (autoCycling) {
            startAutoCycle();
        }
    }

    /** Moves to the next slide every scroll time, in the auto-cycle direction, while attached. */
    public void startAutoCycle() {
        autoCycling = true;
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeMs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private void showNextSlide() {
        int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
        if (count < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        int next;
        switch (autoCycleDirection) {
            case AUTO_CYCLE_DIRECTION_LEFT:
                next = (current - 1 + count) % count;
                break;
            case AUTO_CYCLE_DIRECTION_BACK_AND_FORTH:
                if (movingForward && current == count - 1) {
                    movingForward = false;
                } else if (!movingForward && current == 0) {
                    movingForward = true;
                }
                next = movingForward ? current + 1 : current - 1;
                break;
            default:
                next = (current + 1) % count;
                break;
        }
        pager.setCurrentItem(next, true);
    }

    /** Bridges a SliderViewAdapter to the pager: one holder's view per page. */
    private static final class SlidePagerAdapter<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {
        private final SliderViewAdapter<VH> slides;

        SlidePagerAdapter(SliderViewAdapter<VH> slides) {
            this.slides = slides;
        }

        @Override
        public int getCount() {
            return slides.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VH holder = slides.onCreateViewHolder(container);
            slides.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((SliderViewAdapter.ViewHolder) object).itemView);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == ((SliderViewAdapter.ViewHolder) object).itemView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** The dots: one per slide, the selected one in its own colour. */
    private final class Indicator extends View {
        final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF wormRect = new RectF();
        private int position;
        private float offset;
        boolean wormAnimation;

        Indicator(Context context) {
            super(context);
            selectedPaint.setColor(Color.WHITE);
            unselectedPaint.setColor(Color.GRAY);
        }

        void setScroll(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
            if (count < 2) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            float radius = 3 * density;
            float gap = 10 * density;
            float width = (count - 1) * gap;
            float startX = (getWidth() - width) / 2f;
            float cy = getHeight() / 2f;
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(startX + i * gap, cy, radius, unselectedPaint);
            }
            float from = startX + position * gap;
            if (wormAnimation && position < count - 1) {
                // The head runs ahead in the first half of a move and the tail catches up after.
                float head = from + gap * Math.min(1f, offset * 2f);
                float tail = from + gap * Math.max(0f, offset * 2f - 1f);
                wormRect.set(tail - radius, cy - radius, head + radius, cy + radius);
                canvas.drawRoundRect(wormRect, radius, radius, selectedPaint);
            } else {
                int selected = offset >= 0.5f && position < count - 1 ? position + 1 : position;
                canvas.drawCircle(startX + selected * gap, cy, radius, selectedPaint);
            }
        }
    }
}
