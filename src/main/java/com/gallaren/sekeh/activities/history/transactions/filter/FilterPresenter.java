/*
 * Builds the list of transaction types for the filter dialog and turns the dialog's inputs into a
 * filtered, sorted transaction list. The constructor collects the distinct types from the given
 * transactions, sorts them by title with a Persian collator and hands them to the view.
 * filterBills narrows a copy of the list by date and status, keeps items matching any selected
 * type, and sorts the result. The two date setters open the view's date picker, and the picked
 * value comes back through a listener that writes it into one of the view's date fields.
 */
package com.gallaren.sekeh.activities.history.transactions.filter;

import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.Predicate;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import billhistory4.BillHistoryFilter;
import billhistory4.BillHistoryScreen;
import app.transaction.history.TransactionHistoryItem;
import app.transaction.TransactionType2;

/**
 * Presenter clas to handle logic within the history-filter dialog
 * @see HistoryFilterDialog
 * @see FilterAdapter
 */
public class FilterPresenter implements BillHistoryFilter {
    /**
     * Date and status predicates, rebuilt on each filterBills call; an item must pass all of them.
     */
    private List<Predicate<TransactionHistoryItem>> filters = new ArrayList();
    private Comparator<TransactionHistoryItem> comparator = TransactionHistoryItem::compareTo;
    /**
     * Type predicates, rebuilt on each filterBills call; an item needs to pass only one of them.
     */
    private List<Predicate<TransactionHistoryItem>> selectedFilters = new ArrayList();
    private BillHistoryScreen view;


    FilterPresenter(BillHistoryScreen view, List<TransactionHistoryItem> bills) {
        this.view = view;
        view.setTitle("فیلتر");
        if (bills != null) {
            // A set drops repeats, so ten transactions of two types give two rows.
            Set<TransactionType2> typeSet = new HashSet<>();
            for (TransactionHistoryItem b : bills) {
                typeSet.add(b.getTransactionType());
            }
            Collator collator = Collator.getInstance(new Locale("fa", "IR"));
            // Primary strength compares base letters only, so titles that differ only in accents
            // or case sort as equal.
            collator.setStrength(Collator.PRIMARY);

            List<TransactionType2> items = new ArrayList<>(typeSet);
            Collections.sort(items, (a, b) -> compareTitles(collator, a, b));

            view.showItems(items);

        }
    }

    /**
     * provide filter for from date
     */
    private static boolean matchesTitle(String pattern, TransactionHistoryItem bill) {
        return bill.getTransactionDate().isAfterOrEqualString(pattern);

    }

    /**
     * provide filter for to date
     */
    private static boolean matchesDescription(String pattern, TransactionHistoryItem bill) {
        return bill.getTransactionDate().isBeforeOrEqualString(pattern);
    }

    /**
     * provide filter for success status
     */
    private static boolean isSuccess(TransactionHistoryItem bill) {
        return bill.getStatus().equals("SUCCESS");
    }

    /**
     * provide filter for failed status
     */
    private static boolean isFailed(TransactionHistoryItem bill) {
        return bill.getStatus().equals("FAILED");
    }

    /**
     * provide filter for source types
     */
    private static boolean matchesType(TransactionType2 type, TransactionHistoryItem bill) {
        return bill.getTransactionType().equals(type);
    }

    /**
     * sorting items by titles
     */
    private static int compareTitles(Collator collator, TransactionType2 typeX, TransactionType2 typeY) {
        return collator.compare(typeX.getTitle(), typeY.getTitle());
    }

    /**
     *
     * @param date update from date source text
     */
    private void onFromDatePicked(Object date) {
        view.showBillList(date.toString());
    }

    /**
     *
     * @param date update to date source text
     */
    private void onToDatePicked(Object date) {
        view.showBillDetail(date.toString());
    }

    /**
     *
     * @param transactions all list of bills to be filtered
     * @param from from date filter
     * @param to to date filter
     * @param success success filter
     * @param failed failed filter
     * @param types source types filter
     * @return filtered and sorted list if transactions
     */
    @Override
    public List<TransactionHistoryItem> filterBills(List<TransactionHistoryItem> transactions,
                                                     String from,
                                                     String to,
                                                     boolean success,
                                                     boolean failed,
                                                     List<TransactionType2> types) {
        ArrayList<TransactionHistoryItem> result;
        // Both predicate lists are cleared first, so filters from an earlier call never carry
        // over.
        this.selectedFilters.clear();

        this.filters.clear();
        // An empty date string means that bound is not applied.
        if (!from.isEmpty()) {
            this.filters.add(p-> matchesTitle(from, p));
        }
        if (!to.isEmpty()) {
            this.filters.add(b -> matchesDescription(to, b));
        }
        if (success) {
            this.filters.add(b -> isSuccess(b));
        }
        if (failed) {
            this.filters.add(b -> isFailed(b));
        }

        if (types!= null) {
            for (final TransactionType2 t : types) {
                this.selectedFilters.add(b -> matchesType(t, b));
            }
        }

        // Works on a copy, so the caller's list is neither reordered nor shrunk.
        result = new ArrayList<>(transactions);
        // apply every date and status filter in turn
        if (filters != null) {
            for (Predicate<TransactionHistoryItem> f : filters) {
                result = (ArrayList<TransactionHistoryItem>) CollectionUtils.filter(result, f);
            }
        }

        // Union over types: with types A and B selected, an item of type A passes the first
        // predicate and enters the set once; the set also collapses items that are equal to each
        // other.
        Set<TransactionHistoryItem>  rs = new HashSet<>();
        // With no types selected this step is skipped, and every item left by the date and status
        // filters is kept.
        if(selectedFilters != null && selectedFilters.size() != 0) {
            for (Predicate<TransactionHistoryItem> f: selectedFilters) {
                rs.addAll(CollectionUtils.filter(result, f));

            }
            result.clear();

            result = new ArrayList<>(rs);
        }

        // Sorting comes last because the set above loses order.
        if(comparator != null)
        Collections.sort(result, comparator);

        return result;
    }

    @Override
    public void setFromDate(String date) {
        // The earliest pickable date is today, and an empty field opens the picker on today too;
        // the picked value goes to onToDatePicked, which writes the to-date field.
        String today =new JalaliDate().toIranianString();
        this.view.showConfirmation(today, date.isEmpty()?today: date, (dd)->
                            this.onToDatePicked(dd)
            );
    }

    @Override
    public void setToDate(String date) {
        // The lower bound is fixed here; the picked value goes to onFromDatePicked, which writes
        // the from-date field.
        String today =  "1395/01/01" ;
        this.view.showConfirmation(today, date.isEmpty()? today: date, this::onFromDatePicked);
    }

}
