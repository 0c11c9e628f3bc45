/*
 * Binds one grid item: a ConstraintLayout root holding an image, two text views and a toggle
 * button, inflated from R.layout.detail_item_grid. Inflation goes through bind, which casts the
 * root first, then resolves the four children by id in order. It throws a NullPointerException
 * naming the first one missing. The root is exposed twice, as rootView and constraintLayout, and
 * both fields point at the same object.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class DetailItemGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind sets both from the one view it receives.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView detailItemGridImage;

  @NonNull
  public final TextView detailItemGridPacketnumber;

  @NonNull
  public final TextView detailItemGridPercentage;

  @NonNull
  public final ToggleButton detailItemGridToggle;

  public DetailItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView detailItemGridImage,
      @NonNull TextView detailItemGridPacketnumber, @NonNull TextView detailItemGridPercentage,
      @NonNull ToggleButton detailItemGridToggle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.detailItemGridImage = detailItemGridImage;
    this.detailItemGridPacketnumber = detailItemGridPacketnumber;
    this.detailItemGridPercentage = detailItemGridPercentage;
    this.detailItemGridToggle = detailItemGridToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent, if any, only shaping the layout params. A true
    // attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.detail_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Unlike the other binders, this cast runs before any id check. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException even when children are missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The order image, packet number, percentage, toggle decides which id the exception names
      // when more than one view is absent.
      id = R.id.detail_item_grid_image;
      ImageView detailItemGridImage = ViewBindings.findChildViewById(rootView, id);
      if (detailItemGridImage == null) {
        break missingId;
      }

      id = R.id.detail_item_grid_packetnumber;
      TextView detailItemGridPacketnumber = ViewBindings.findChildViewById(rootView, id);
      if (detailItemGridPacketnumber == null) {
        break missingId;
      }

      id = R.id.detail_item_grid_percentage;
      TextView detailItemGridPercentage = ViewBindings.findChildViewById(rootView, id);
      if (detailItemGridPercentage == null) {
        break missingId;
      }

      id = R.id.detail_item_grid_toggle;
      ToggleButton detailItemGridToggle = ViewBindings.findChildViewById(rootView, id);
      if (detailItemGridToggle == null) {
        break missingId;
      }

      // rootView and constraintLayout receive the same reference.
      return new DetailItemGridBinding((ConstraintLayout) rootView, constraintLayout,
          detailItemGridImage, detailItemGridPacketnumber, detailItemGridPercentage,
          detailItemGridToggle);
    }
    // id still holds the lookup that failed, for example R.id.detail_item_grid_toggle when only
    // the toggle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
