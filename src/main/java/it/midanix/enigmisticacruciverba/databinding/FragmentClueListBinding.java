/*
 * Binds a LinearLayout holding a single RecyclerView, inflated from R.layout.fragment_clue_list.
 * The inflate overloads hand the root to bind, which finds the RecyclerView by id. If it is
 * absent, bind throws a NullPointerException naming that id.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class FragmentClueListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView clueListRecyclerView;

  public FragmentClueListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView clueListRecyclerView) {
    this.rootView = rootView;
    this.clueListRecyclerView = clueListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_clue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClueListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.clueListRecyclerView;
      RecyclerView clueListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clueListRecyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the RecyclerView is found.
      return new FragmentClueListBinding((LinearLayout) rootView, clueListRecyclerView);
    }
    // With a single required view, the message can only name clueListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
