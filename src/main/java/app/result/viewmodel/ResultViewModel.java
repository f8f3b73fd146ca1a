/*
 * ViewModel over an InstallmentInfo that may be null, plus a factory that builds it with that
 * source.
 */
package app.result.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import merchant.loan.InstallmentInfo;

import viewmodel.RequestViewModel;

public final class ResultViewModel extends RequestViewModel {
    private final InstallmentInfo source;

    public ResultViewModel(InstallmentInfo source) {
        this.source = source;
    }

    /**
     * True when there is no source or when the source has no loan amount; a null source gives true
     * without calling getLoanAmount.
     */
    public final boolean hasNoResult() {
        return (source != null ? source.getLoanAmount() : null) == null;
    }

    public final InstallmentInfo getSource() {
        return source;
    }

    public static final class ResultViewModelFactory implements ViewModelProvider.Factory {
        private final InstallmentInfo source;

        public ResultViewModelFactory(
                InstallmentInfo source) {
            this.source = source;
        }

        /**
         * Ignores modelClass and always returns a ResultViewModel cast to T.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ResultViewModel(source);
        }
    }
}
