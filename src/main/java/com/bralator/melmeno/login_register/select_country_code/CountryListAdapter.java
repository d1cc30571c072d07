/*
 * Shows a list of countries in a RecyclerView and filters it by name. The full list passed to the
 * constructor stays in countries, while filteredCountries holds what is on screen. Binding, item
 * count and click lookups all index into filteredCountries, so positions always refer to the
 * filtered view. filter rebuilds the shown list from the full one, and clicks reach the listener
 * registered with setListener, if any.
 */
package com.bralator.melmeno.login_register.select_country_code;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;
import com.bralator.melmeno.models.Country;

import countries.CountryFlagKt;
import countries.CountryViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class CountryListAdapter extends RecyclerView.Adapter<CountryViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so changes made to it later appear on the next
     * filter call.
     */
    private final List<Country> countries;
    /**
     * This is the only list the adapter reports positions against, and filter mutates it in place.
     */
    private final List<Country> filteredCountries;
    
    private OnCountrySelectedListener listener;
    
    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }

    public CountryListAdapter(List<Country> countryList) {
        countries = countryList;
        filteredCountries = new ArrayList<>();
        filteredCountries.addAll(countryList);
    }

    /**
     * Matching is a case-insensitive substring test, so an empty query keeps every country. A null
     * newText throws on toLowerCase.
     */
    public final void filter(String newText) {
        String lowerQuery = newText.toLowerCase();
        filteredCountries.clear();
        filteredCountries.addAll(countries);
        // The list is first reset to the full set and announced as a whole change. Each removal
        // below is then reported individually.
        notifyDataSetChanged();

        for (int i = 0; i < filteredCountries.size(); i++) {
            String lowerName = filteredCountries.get(i).getName().toLowerCase();
            // keep only countries whose name contains the query
            if (!kotlin.text.StringsKt.contains(lowerName, lowerQuery, false)) {
                filteredCountries.remove(i);
                notifyItemRemoved(i);
                // Removing shifts the next element into slot i, so the index steps back to check
                // it. For example, removing index 2 of 5 moves the old index 3 to index 2.
                i--;
            }
        }
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_element, parent, false);
        CountryViewHolder viewHolder = new CountryViewHolder(view);
        // One listener is set per created holder. The position is read when the click happens, so
        // it follows later filtering.
        view.setOnClickListener(view1 -> onItemClick(this, viewHolder, view1));
        return viewHolder;
    }

    private static void onItemClick(CountryListAdapter adapter, CountryViewHolder viewHolder, View view) {
        if (adapter.listener != null) {
            int position = viewHolder.getAdapterPosition();
            // Clicks on a holder that no longer maps to an adapter position are ignored instead of
            // indexing the list with -1.
            if (position != RecyclerView.NO_POSITION) {
                adapter.listener.onCountrySelected(adapter.filteredCountries.get(position));
            }
        }
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        holder.getFlagView().setText(CountryFlagKt.toFlagEmoji(filteredCountries.get(position).getCode()));
        holder.getNameView().setText(filteredCountries.get(position).getName());
        holder.getDialCodeView().setText(filteredCountries.get(position).getDialCode());
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    public final void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }
}
