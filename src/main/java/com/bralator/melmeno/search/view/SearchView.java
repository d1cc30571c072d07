/*
 * Inflates a search bar layout into itself and wires its back icon, clear icon and text field to
 * an optional SearchListener. Clicks and focus changes are handled by anonymous listeners here,
 * while text edits go through SearchTextWatcher, which reads the listener back through the static
 * getCallback. Until setCallback is called, events still update the view but no callback fires.
 */
package com.bralator.melmeno.search.view;

import app.binding.SearchViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Custom search bar view
 */
public final class SearchView extends ConstraintLayout {

    /**
     * Null until setCallback; every handler checks it before use.
     */
    private SearchListener callback;
    private SearchViewBinding binding;

    /**
     * Constructor
     *
     * @param context Context instance
     * @param attrs AttributeSet instance
     */
    public SearchView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true the layout becomes children of this view, and the binding must
        // exist before setupListeners reads it.
        SearchViewBinding searchViewBinding = SearchViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
        this.binding = searchViewBinding;

        setupListeners();
    }

    /**
     * Set SearchListener callback
     *
     * @param callback SearchListener instance
     */
    public final void setCallback(@NotNull SearchListener callback) {
        this.callback = callback;
    }

    /**
     * Get SearchListener callback of the given view
     *
     * @param view SearchView instance
     * @return SearchListener instance
     */
    @Nullable
    public static final SearchListener getCallback(SearchView view) {
        // Static access lets SearchTextWatcher, which only holds a SearchView, read this private
        // field; it returns null while no listener is set.
        return view.callback;
    }

    /**
     * Setup the callbacks in the view
     */
    private final void setupListeners() {
        SearchViewBinding searchViewBinding = this.binding;

        searchViewBinding.backIcon.setOnClickListener(new OnClickListener() {

            public final void onClick(@NotNull View it) {
                // onClear is reported before the text is reset, so the listener hears the clear
                // first and then the query change the reset sends through the text watcher.
                SearchListener callback = SearchView.this.callback;
                if (callback != null) {
                    callback.onClear();
                }
                searchViewBinding.textInput.setText(null);
                // If the field had focus, this also reaches the focus listener below, which
                // reports false.
                searchViewBinding.textInput.clearFocus();
            }

        });
        searchViewBinding.rightIcon.setOnClickListener(new OnClickListener() {
            public final void onClick(@NotNull View it) {
                // Unlike the back icon, this path calls no onClear; the listener only hears the
                // text change from the watcher.
                searchViewBinding.textInput.setText(null);
                searchViewBinding.rightIcon.setVisibility(GONE);
            }
        });
        searchViewBinding.textInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            public final void onFocusChange(View v, boolean focus) {
                SearchListener callback = SearchView.this.callback;
                if (callback != null) {
                    callback.onFocusChanged(focus);
                }
            }
        });
        searchViewBinding.textInput.addTextChangedListener(new SearchTextWatcher(searchViewBinding, this));

    }


    /**
     * Method to get current text input
     *
     * @return String
     */
    @NotNull
    public final String getCurrentText() {
        return String.valueOf(this.binding.textInput.getText());
    }


    /**
     * SearchListener interface providing callbacks for search
     */
    public interface SearchListener {
        void onFocusChanged(boolean hasFocus);
        void onQueryChanged(@NotNull String query);
        void onClear();
    }

}
