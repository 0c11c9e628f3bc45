/*
 * Maps the clue-list screen layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which finds the keyboard, toolbar and container by id and
 * builds the binding. The labelled block is left with id still holding the failed lookup, so the
 * thrown error names that exact view. getRoot returns the layout's root.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.MyKeyboard;
import it.midanix.enigmisticacruciverba.R;

public final class ActivityClueListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyKeyboard cluesKeyboard;

  @NonNull
  public final Toolbar cluesToolbar;

  @NonNull
  public final LinearLayout fragmentClueListContainer;

  public ActivityClueListBinding(@NonNull RelativeLayout rootView,
      @NonNull MyKeyboard cluesKeyboard, @NonNull Toolbar cluesToolbar,
      @NonNull LinearLayout fragmentClueListContainer) {
    this.rootView = rootView;
    this.cluesKeyboard = cluesKeyboard;
    this.cluesToolbar = cluesToolbar;
    this.fragmentClueListContainer = fragmentClueListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to create layout params. Attaching happens separately below, so
    // inflate returns the layout's own root rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_clue_list, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cluesKeyboard;
      MyKeyboard cluesKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cluesKeyboard == null) {
        break missingId;
      }

      id = R.id.clues_toolbar;
      Toolbar cluesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cluesToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_clue_list_container;
      LinearLayout fragmentClueListContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClueListContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityClueListBinding((RelativeLayout) rootView, cluesKeyboard, cluesToolbar,
          fragmentClueListContainer);
    }
    // getResourceName gives the full name, so a missing toolbar produces a message ending in
    // :id/clues_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
