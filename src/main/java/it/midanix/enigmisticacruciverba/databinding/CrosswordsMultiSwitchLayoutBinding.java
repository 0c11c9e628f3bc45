/*
 * Binds the crossword filter row: a RelativeLayout root, a RadioGroup and three RadioButtons from
 * R.layout.crosswords_multi_switch_layout. Both inflate overloads end in bind, which resolves
 * every view by id and stops at the first one missing. It reports that view by resource name in a
 * NullPointerException, and otherwise builds the binding. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class CrosswordsMultiSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton filterAll;

  @NonNull
  public final RadioButton filterEmpty;

  /**
   * Resolved separately from the buttons; the binding does not tie filterAll, filterEmpty or
   * filterStarted to this group.
   */
  @NonNull
  public final RadioGroup filterSelection;

  @NonNull
  public final RadioButton filterStarted;

  public CrosswordsMultiSwitchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton filterAll, @NonNull RadioButton filterEmpty,
      @NonNull RadioGroup filterSelection, @NonNull RadioButton filterStarted) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterEmpty = filterEmpty;
    this.filterSelection = filterSelection;
    this.filterStarted = filterStarted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrosswordsMultiSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrosswordsMultiSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the parent's layout params while returning
    // the inflated root itself, which bind uses as its search root.
    View root = inflater.inflate(R.layout.crosswords_multi_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrosswordsMultiSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Lookups follow the order all, empty, selection, started. For example, with filter_empty and
    // filter_started both absent, the first break leaves id at filter_empty.
    missingId: {
      id = R.id.filter_all;
      RadioButton filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_empty;
      RadioButton filterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (filterEmpty == null) {
        break missingId;
      }

      id = R.id.filter_selection;
      RadioGroup filterSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterSelection == null) {
        break missingId;
      }

      id = R.id.filter_started;
      RadioButton filterStarted = ViewBindings.findChildViewById(rootView, id);
      if (filterStarted == null) {
        break missingId;
      }

      return new CrosswordsMultiSwitchLayoutBinding((RelativeLayout) rootView, filterAll,
          filterEmpty, filterSelection, filterStarted);
    }
    // Reachable only by break, when id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
