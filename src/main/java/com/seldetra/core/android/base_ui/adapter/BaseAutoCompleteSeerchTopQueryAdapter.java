/*
 * RecyclerView adapter that lists top search query strings. Tapping a row's title reports its
 * adapter position to a SearchAutocompleteListener. updateQueries swaps in a new list and redraws,
 * and getTopQuery turns a reported position back into its query string.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.SearchAutocompleteListener;
import com.seldetra.core.android.databinding.BaseRowAutocompleteTopQueriesBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseAutoCompleteSeerchTopQueryAdapter extends RecyclerView.Adapter {
    protected SearchAutocompleteListener searchAutocompleteListener;
    /**
     * Starts empty, so getItemCount returns 0 before the first update.
     */
    protected List<String> topQueries = new ArrayList<>();

    public static class TopQueriesViewHolder extends RecyclerView.ViewHolder {
        BaseRowAutocompleteTopQueriesBinding binding;
        private SearchAutocompleteListener listener;

        public TopQueriesViewHolder(BaseRowAutocompleteTopQueriesBinding binding, SearchAutocompleteListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.binding.topQueryTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when clicked. It may be RecyclerView.NO_POSITION (-1)
                    // during a pending layout change, and that value is forwarded as is.
                    TopQueriesViewHolder.this.listener.actionSelectSearchTerm(TopQueriesViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    public BaseAutoCompleteSeerchTopQueryAdapter(SearchAutocompleteListener searchAutocompleteListener) {
        this.searchAutocompleteListener = searchAutocompleteListener;
    }

    private void onBindTopQueriesViewHolder(TopQueriesViewHolder topQueriesViewHolder, int position) {
        topQueriesViewHolder.binding.topQueryTitle.setText(this.topQueries.get(position));
    }

    @Override
    public int getItemCount() {
        return this.topQueries.size();
    }

    /**
     * Throws IndexOutOfBoundsException for -1 or any index past the end.
     */
    public String getTopQuery(int position) {
        return this.topQueries.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindTopQueriesViewHolder((TopQueriesViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TopQueriesViewHolder(BaseRowAutocompleteTopQueriesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), this.searchAutocompleteListener);
    }

    /**
     * A null list is ignored and the current queries stay shown. A non-null list, even an empty
     * one, replaces them, and the caller's list object is kept rather than copied.
     */
    public void updateQueries(List<String> list) {
        if (list != null) {
            this.topQueries = list;
            notifyDataSetChanged();
        }
    }
}
