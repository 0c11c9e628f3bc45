/*
 * Ties the views of the master_item_list layout to typed fields. inflate builds the layout and
 * passes its root to bind, which finds each child by id and builds the binding. A required view
 * that is missing makes bind throw with the missing id's name. bind casts the root to
 * LinearLayout, so any other root type throws ClassCastException.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

/**
 * Binds the packet list. Only the wide layout holds the detail container, so it may be null.
 */
public final class MasterItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final FrameLayout itemDetailContainer;

  @NonNull
  public final RecyclerView itemList;

  public MasterItemListBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout itemDetailContainer, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemDetailContainer = itemDetailContainer;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view by hand, makes the method return
    // the inflated root itself. The parent still supplies layout params. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.master_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no null check and no id assignment here, so a layout without this container binds
      // with a null field instead of failing.
      FrameLayout itemDetailContainer = ViewBindings.findChildViewById(rootView, R.id.item_detail_container);

      // id always holds the last id looked up, so the error below names the view that was missing.
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new MasterItemListBinding((LinearLayout) rootView, itemDetailContainer, itemList);
    }
    // This is reached only through break missingId, and the message carries the full resource name
    // of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
