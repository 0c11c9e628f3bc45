/*
 * Maps the game screen layout to typed fields. inflate builds the view tree and passes its root to
 * bind. bind requires the banner layout, crossword view, toolbar and keyboard, and it stores the
 * clue list container, play button and hint even when they are absent. The root is kept as a plain
 * View rather than cast to a layout class. A required view that is missing stops binding with an
 * error naming its id.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.MyKeyboard;
import it.midanix.enigmisticacruciverba.R;
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @Nullable
  public final FrameLayout clueListContainer;

  @NonNull
  public final CrosswordView gameCrosswordView;

  @Nullable
  public final ImageButton gamePlayButton;

  @NonNull
  public final Toolbar gameToolbar;

  @Nullable
  public final TextView hint;

  @NonNull
  public final MyKeyboard keyboard;

  public ActivityGameBinding(@NonNull View rootView, @NonNull FrameLayout bannerLayout,
      @Nullable FrameLayout clueListContainer, @NonNull CrosswordView gameCrosswordView,
      @Nullable ImageButton gamePlayButton, @NonNull Toolbar gameToolbar, @Nullable TextView hint,
      @NonNull MyKeyboard keyboard) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.clueListContainer = clueListContainer;
    this.gameCrosswordView = gameCrosswordView;
    this.gamePlayButton = gamePlayButton;
    this.gameToolbar = gameToolbar;
    this.hint = hint;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so the returned view is
    // the layout root that bind works on.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // This view is optional: a null result is stored as is and does not stop binding, so callers
      // must null-check clueListContainer, gamePlayButton and hint.
      id = R.id.clue_list_container;
      FrameLayout clueListContainer = ViewBindings.findChildViewById(rootView, id);

      // id is reset before each required lookup, so after an optional lookup it still names the
      // right view if the next check fails.
      id = R.id.gameCrosswordView;
      CrosswordView gameCrosswordView = ViewBindings.findChildViewById(rootView, id);
      if (gameCrosswordView == null) {
        break missingId;
      }

      id = R.id.game_play_button;
      ImageButton gamePlayButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.game_toolbar;
      Toolbar gameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gameToolbar == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyboard;
      MyKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any root view type is accepted here.
      return new ActivityGameBinding(rootView, bannerLayout, clueListContainer, gameCrosswordView,
          gamePlayButton, gameToolbar, hint, keyboard);
    }
    // The message gives the full resource name, for example one ending in :id/game_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
