/*
 * Ties the views of one master_item_list_content row to typed fields: a root LinearLayout and four
 * TextViews. inflate builds the layout and passes its root to bind. bind looks up each required
 * TextView by id, keeping the current id in a variable. The first one it fails to find leaves the
 * labeled block, and a NullPointerException naming that id is thrown. Only when all four are found
 * does it build the binding.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

/**
 * Binds one row of the packet list: the packet name and its empty, started and finished counts.
 */
public final class MasterItemListContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView masterItemEmpty;

  @NonNull
  public final TextView masterItemFinished;

  @NonNull
  public final TextView masterItemPacketname;

  @NonNull
  public final TextView masterItemStarted;

  public MasterItemListContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView masterItemEmpty, @NonNull TextView masterItemFinished,
      @NonNull TextView masterItemPacketname, @NonNull TextView masterItemStarted) {
    this.rootView = rootView;
    this.masterItemEmpty = masterItemEmpty;
    this.masterItemFinished = masterItemFinished;
    this.masterItemPacketname = masterItemPacketname;
    this.masterItemStarted = masterItemStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterItemListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so the return value is always
    // the row itself. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.master_item_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterItemListContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first missing view, so the error names
      // only that one, even if several are missing.
      id = R.id.master_item_empty;
      TextView masterItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (masterItemEmpty == null) {
        break missingId;
      }

      id = R.id.master_item_finished;
      TextView masterItemFinished = ViewBindings.findChildViewById(rootView, id);
      if (masterItemFinished == null) {
        break missingId;
      }

      id = R.id.master_item_packetname;
      TextView masterItemPacketname = ViewBindings.findChildViewById(rootView, id);
      if (masterItemPacketname == null) {
        break missingId;
      }

      id = R.id.master_item_started;
      TextView masterItemStarted = ViewBindings.findChildViewById(rootView, id);
      if (masterItemStarted == null) {
        break missingId;
      }

      // bind casts the root to LinearLayout, so a row layout with another root type throws
      // ClassCastException here.
      return new MasterItemListContentBinding((LinearLayout) rootView, masterItemEmpty,
          masterItemFinished, masterItemPacketname, masterItemStarted);
    }
    // The resource name comes from the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
