/*
 * Wraps one inflated clue list row and keeps direct references to its views, so callers skip
 * repeated id lookups. Both inflate overloads go through the three-argument form, which inflates
 * R.layout.clue_list_item and hands the root to bind. bind finds each child by id and builds the
 * instance through the constructor. Only the play button and clue text view are required: bind
 * throws if either is absent, while the thirteen cell text views and their LinearLayout container
 * are stored as null when not found. All fields are final, so a binding never changes which views
 * it refers to.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class ClueListItemBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each clue cell field is null when bind finds no descendant with its id, so callers must
   * null-check it before use.
   */
  @Nullable
  public final TextView clueCell10TextView;

  @Nullable
  public final TextView clueCell11TextView;

  @Nullable
  public final TextView clueCell12TextView;

  @Nullable
  public final TextView clueCell13TextView;

  @Nullable
  public final TextView clueCell1TextView;

  @Nullable
  public final TextView clueCell2TextView;

  @Nullable
  public final TextView clueCell3TextView;

  @Nullable
  public final TextView clueCell4TextView;

  @Nullable
  public final TextView clueCell5TextView;

  @Nullable
  public final TextView clueCell6TextView;

  @Nullable
  public final TextView clueCell7TextView;

  @Nullable
  public final TextView clueCell8TextView;

  @Nullable
  public final TextView clueCell9TextView;

  /**
   * Container for the cell text views; it is null under the same rule as the cells.
   */
  @Nullable
  public final LinearLayout clueCells;

  /**
   * Required: bind throws rather than build a binding without this button or clueTextView.
   */
  @NonNull
  public final ImageButton clueListPlayButton;

  @NonNull
  public final TextView clueTextView;

  /**
   * Stores the references as given and checks nothing, so bind is the path that enforces the
   * required views.
   */
  public ClueListItemBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView clueCell10TextView, @Nullable TextView clueCell11TextView,
      @Nullable TextView clueCell12TextView, @Nullable TextView clueCell13TextView,
      @Nullable TextView clueCell1TextView, @Nullable TextView clueCell2TextView,
      @Nullable TextView clueCell3TextView, @Nullable TextView clueCell4TextView,
      @Nullable TextView clueCell5TextView, @Nullable TextView clueCell6TextView,
      @Nullable TextView clueCell7TextView, @Nullable TextView clueCell8TextView,
      @Nullable TextView clueCell9TextView, @Nullable LinearLayout clueCells,
      @NonNull ImageButton clueListPlayButton, @NonNull TextView clueTextView) {
    this.rootView = rootView;
    this.clueCell10TextView = clueCell10TextView;
    this.clueCell11TextView = clueCell11TextView;
    this.clueCell12TextView = clueCell12TextView;
    this.clueCell13TextView = clueCell13TextView;
    this.clueCell1TextView = clueCell1TextView;
    this.clueCell2TextView = clueCell2TextView;
    this.clueCell3TextView = clueCell3TextView;
    this.clueCell4TextView = clueCell4TextView;
    this.clueCell5TextView = clueCell5TextView;
    this.clueCell6TextView = clueCell6TextView;
    this.clueCell7TextView = clueCell7TextView;
    this.clueCell8TextView = clueCell8TextView;
    this.clueCell9TextView = clueCell9TextView;
    this.clueCells = clueCells;
    this.clueListPlayButton = clueListPlayButton;
    this.clueTextView = clueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the returned view is the inflated layout root rather than the parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.clue_list_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClueListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    // The clue cells are optional and may be null.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    missingId: {
      // The cell lookups keep whatever they find, including null, and never break.
      id = R.id.clue_cell10TextView;
      TextView clueCell10TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell11TextView;
      TextView clueCell11TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell12TextView;
      TextView clueCell12TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell13TextView;
      TextView clueCell13TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell1TextView;
      TextView clueCell1TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell2TextView;
      TextView clueCell2TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell3TextView;
      TextView clueCell3TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell4TextView;
      TextView clueCell4TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell5TextView;
      TextView clueCell5TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell6TextView;
      TextView clueCell6TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell7TextView;
      TextView clueCell7TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell8TextView;
      TextView clueCell8TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clue_cell9TextView;
      TextView clueCell9TextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clueCells;
      LinearLayout clueCells = ViewBindings.findChildViewById(rootView, id);

      // The required lookups come after all optional ones. For example, if the button is found but
      // clueTextView is not, id is R.id.clueTextView at the break and the message names that
      // resource.
      id = R.id.clue_list_play_button;
      ImageButton clueListPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (clueListPlayButton == null) {
        break missingId;
      }

      id = R.id.clueTextView;
      TextView clueTextView = ViewBindings.findChildViewById(rootView, id);
      if (clueTextView == null) {
        break missingId;
      }

      // The cast runs only once every required view is found, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      return new ClueListItemBinding((RelativeLayout) rootView, clueCell10TextView,
          clueCell11TextView, clueCell12TextView, clueCell13TextView, clueCell1TextView,
          clueCell2TextView, clueCell3TextView, clueCell4TextView, clueCell5TextView,
          clueCell6TextView, clueCell7TextView, clueCell8TextView, clueCell9TextView, clueCells,
          clueListPlayButton, clueTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
