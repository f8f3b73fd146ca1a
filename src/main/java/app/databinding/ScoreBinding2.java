/*
 * Abstract base holding two text labels and a ScoreDetail slot that subclasses bind into those
 * labels.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.merchant.score.ScoreDetail;

public abstract class ScoreBinding2 extends ViewDataBinding {

    // views
    public final AppCompatTextView mLabelFirst;
    public final AppCompatTextView mLabelSecond;

    // variables
    protected ScoreDetail mScoreModel;

    protected ScoreBinding2(final Object bindingComponent, final View root, final int localFieldCount
            , final AppCompatTextView label_first
            , final AppCompatTextView label_second) {
        // localFieldCount goes to the superclass; the two labels are stored as given.
        super(bindingComponent, root, localFieldCount);
        this.mLabelFirst = label_first;
        this.mLabelSecond = label_second;
    }

}
