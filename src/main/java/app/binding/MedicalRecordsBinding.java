/*
 * Wraps an already inflated view tree under a ConstraintLayout root: two buttons, a button
 * container, two RecyclerViews, a header and a filter message, a SwipeRefreshLayout, a
 * ShimmerFrameLayout, and two included sub-layouts that get their own bindings. bind is the only
 * factory. It checks eleven IDs in a fixed order and builds nested bindings for emptyListLayout
 * and errorView as it goes. The first ID it cannot find is reported through a NullPointerException
 * carrying that ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class MedicalRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewDocumentButton;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView categoryListHeader;

  /**
   * Holds a nested binding rather than a View. The view found under emptyListLayout is handed to
   * AddFirstDocumentBinding.bind and only that result is kept.
   */
  @NonNull
  public final AddFirstDocumentBinding emptyListLayout;

  /**
   * Like emptyListLayout, this is the result of ErrorStateBinding2.bind on the view found by ID.
   */
  @NonNull
  public final ErrorStateBinding2 errorView;

  @NonNull
  public final RecyclerView medicalRecordRecyclerView;

  @NonNull
  public final TextView noResultsForFilterTextView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private MedicalRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewDocumentButton, @NonNull FrameLayout buttonsContainer,
      @NonNull RecyclerView categoryList, @NonNull TextView categoryListHeader,
      @NonNull AddFirstDocumentBinding emptyListLayout, @NonNull ErrorStateBinding2 errorView,
      @NonNull RecyclerView medicalRecordRecyclerView,
      @NonNull TextView noResultsForFilterTextView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Button shareButton, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.addNewDocumentButton = addNewDocumentButton;
    this.buttonsContainer = buttonsContainer;
    this.categoryList = categoryList;
    this.categoryListHeader = categoryListHeader;
    this.emptyListLayout = emptyListLayout;
    this.errorView = errorView;
    this.medicalRecordRecyclerView = medicalRecordRecyclerView;
    this.noResultsForFilterTextView = noResultsForFilterTextView;
    this.refreshLayout = refreshLayout;
    this.shareButton = shareButton;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a tree the caller already inflated. Every child listed below must be present for this to
   * return.
   */
  @NonNull
  public static MedicalRecordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.addNewDocumentButton;
      Button addNewDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewDocumentButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.categoryListHeader;
      TextView categoryListHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryListHeader == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      // Looked up as a plain View because the field keeps a nested binding. The null check runs
      // first, so AddFirstDocumentBinding.bind is only called with a found view.
      View emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind leaves this method directly, without the
      // missing-ID message built at the end.
      AddFirstDocumentBinding binding_emptyListLayout = AddFirstDocumentBinding.bind(emptyListLayout);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // By this point the emptyListLayout binding already exists. If errorView or any later view
      // is missing, that nested binding is simply dropped when the exception is thrown.
      ErrorStateBinding2 binding_errorView = ErrorStateBinding2.bind(errorView);

      id = R.id.medicalRecordRecyclerView;
      RecyclerView medicalRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.noResultsForFilterTextView;
      TextView noResultsForFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsForFilterTextView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment throws ClassCastException if the view with this ID is not a
      // SwipeRefreshLayout. That happens instead of the missing-view path.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MedicalRecordsBinding((ConstraintLayout) rootView, addNewDocumentButton,
          buttonsContainer, categoryList, categoryListHeader, binding_emptyListLayout, binding_errorView,
          medicalRecordRecyclerView, noResultsForFilterTextView, refreshLayout, shareButton,
          shimmerView);
    }
    // id holds the last ID assigned. For example, if every view through refreshLayout is found but
    // shareButton is not, the message ends with the resource name ending in id/shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
