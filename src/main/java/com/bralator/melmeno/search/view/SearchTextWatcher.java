/*
 * Keeps the clear icon of a search bar in step with its text and forwards each edit as a query
 * string to the listener set on the owning SearchView. Only onTextChanged does work; the before
 * and after hooks are empty.
 */
package com.bralator.melmeno.search.view;

import app.binding.SearchViewBinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * SearchTextWatcher implementation to watch text changes in SearchView
 */
public final class SearchTextWatcher implements TextWatcher {


    final SearchViewBinding binding;
    final SearchView searchView;

    /**
     * Constructor
     *
     * @param binding SearchViewBinding instance
     * @param searchView SearchView instance
     */
    SearchTextWatcher(SearchViewBinding binding, SearchView searchView) {
        this.binding = binding;
        this.searchView = searchView;
    }

    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // The clear icon shows only while there is at least one character; a null or empty
        // sequence hides it.
        this.binding.rightIcon.setVisibility(s != null && s.length() != 0 ? View.VISIBLE : View.GONE);
        SearchView.SearchListener callback = SearchView.getCallback(this.searchView);
        if (callback != null) {
            callback.onQueryChanged(String.valueOf(s));
        }
    }

    public void afterTextChanged(@Nullable Editable s) {
    }
}
