/*
 * Gives callers direct fields for the help popup: a LinearLayout root holding three image buttons,
 * each paired with a text view, plus a title text. Each inflate overload inflates the layout and
 * passes the result to bind. bind searches under the root for all seven IDs in a fixed order. It
 * either returns an immutable binding or throws a NullPointerException naming the first ID it did
 * not find. getRoot hands back the same LinearLayout, so callers can place the popup content and
 * still reach each child through the binding.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class HelpPopupBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton helpAcrossButton;

  @NonNull
  public final TextView helpAcrossText;

  @NonNull
  public final ImageButton helpCellButton;

  @NonNull
  public final TextView helpCellText;

  @NonNull
  public final ImageButton helpDownButton;

  @NonNull
  public final TextView helpDownText;

  @NonNull
  public final TextView helpTitle;

  public HelpPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageButton helpAcrossButton,
      @NonNull TextView helpAcrossText, @NonNull ImageButton helpCellButton,
      @NonNull TextView helpCellText, @NonNull ImageButton helpDownButton,
      @NonNull TextView helpDownText, @NonNull TextView helpTitle) {
    this.rootView = rootView;
    this.helpAcrossButton = helpAcrossButton;
    this.helpAcrossText = helpAcrossText;
    this.helpCellButton = helpCellButton;
    this.helpCellText = helpCellText;
    this.helpDownButton = helpDownButton;
    this.helpDownText = helpDownText;
    this.helpTitle = helpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means no LayoutParams are made from the root's layout_ attributes, and the
   * view stays detached.
   */
  @NonNull
  public static HelpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the popup root as the return value; the parent only
    // supplies LayoutParams. If attachToParent is true, addView is called on parent, so it must
    // not be null.
    View root = inflater.inflate(R.layout.help_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // Lookups go across button, across text, cell button, cell text, down button, down text,
    // title; the first null ends the block with id still set to that entry.
    missingId: {
      id = R.id.help_across_button;
      ImageButton helpAcrossButton = ViewBindings.findChildViewById(rootView, id);
      if (helpAcrossButton == null) {
        break missingId;
      }

      id = R.id.help_across_text;
      TextView helpAcrossText = ViewBindings.findChildViewById(rootView, id);
      if (helpAcrossText == null) {
        break missingId;
      }

      id = R.id.help_cell_button;
      ImageButton helpCellButton = ViewBindings.findChildViewById(rootView, id);
      if (helpCellButton == null) {
        break missingId;
      }

      id = R.id.help_cell_text;
      TextView helpCellText = ViewBindings.findChildViewById(rootView, id);
      if (helpCellText == null) {
        break missingId;
      }

      id = R.id.help_down_button;
      ImageButton helpDownButton = ViewBindings.findChildViewById(rootView, id);
      if (helpDownButton == null) {
        break missingId;
      }

      id = R.id.help_down_text;
      TextView helpDownText = ViewBindings.findChildViewById(rootView, id);
      if (helpDownText == null) {
        break missingId;
      }

      id = R.id.help_title;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      // Reached once all seven lookups have succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new HelpPopupBinding((LinearLayout) rootView, helpAcrossButton, helpAcrossText,
          helpCellButton, helpCellText, helpDownButton, helpDownText, helpTitle);
    }
    // For example, if help_cell_text is absent, the across button, across text and cell button are
    // found first, and the message ends in "id/help_cell_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
