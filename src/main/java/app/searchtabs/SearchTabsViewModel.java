/*
 * Empty ViewModel with no state or behavior of its own.
 */
package app.searchtabs;

import androidx.lifecycle.ViewModel;

public final class SearchTabsViewModel extends ViewModel {
}
