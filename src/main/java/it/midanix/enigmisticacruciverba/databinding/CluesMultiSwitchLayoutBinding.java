/*
 * Holds typed references to a RelativeLayout root, a RadioGroup and two RadioButtons from
 * R.layout.clues_multi_switch_layout. Both inflate overloads inflate that layout and pass its root
 * to bind, which resolves each view by id and constructs the instance. All three child views are
 * required: the first one not found stops binding with a NullPointerException naming its resource
 * id.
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

public final class CluesMultiSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton cluesFilterHorizontal;

  /**
   * Found by its own id; bind does not check that the two buttons are children of this group.
   */
  @NonNull
  public final RadioGroup cluesFilterSelection;

  @NonNull
  public final RadioButton cluesFilterVertical;

  public CluesMultiSwitchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton cluesFilterHorizontal, @NonNull RadioGroup cluesFilterSelection,
      @NonNull RadioButton cluesFilterVertical) {
    this.rootView = rootView;
    this.cluesFilterHorizontal = cluesFilterHorizontal;
    this.cluesFilterSelection = cluesFilterSelection;
    this.cluesFilterVertical = cluesFilterVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CluesMultiSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CluesMultiSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, with the parent only supplying
    // layout params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clues_multi_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CluesMultiSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Checks run horizontal, group, vertical. If both buttons are missing, the exception names
    // clues_filter_horizontal because it is checked first.
    missingId: {
      id = R.id.clues_filter_horizontal;
      RadioButton cluesFilterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cluesFilterHorizontal == null) {
        break missingId;
      }

      id = R.id.clues_filter_selection;
      RadioGroup cluesFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (cluesFilterSelection == null) {
        break missingId;
      }

      id = R.id.clues_filter_vertical;
      RadioButton cluesFilterVertical = ViewBindings.findChildViewById(rootView, id);
      if (cluesFilterVertical == null) {
        break missingId;
      }

      // The cast comes only after all checks, so a wrong root type shows up as ClassCastException
      // only when every view was found.
      return new CluesMultiSwitchLayoutBinding((RelativeLayout) rootView, cluesFilterHorizontal,
          cluesFilterSelection, cluesFilterVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
