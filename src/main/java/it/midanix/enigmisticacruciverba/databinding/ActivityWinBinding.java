/*
 * Maps the win screen layout to typed fields: three LinearLayouts, a WinBalloonView, a close
 * button, an image view and six text views, all required. inflate creates the views from the
 * layout resource and passes the root to bind. bind checks each id in field order and stops at the
 * first one missing, throwing an error with that view's resource name. Callers read the widgets
 * through the public final fields and the ConstraintLayout root through getRoot.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;
import it.midanix.enigmisticacruciverba.WinBalloonView;

public final class ActivityWinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout balloonLayout;

  @NonNull
  public final LinearLayout maxPointsLayout;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final WinBalloonView winBalloonView;

  @NonNull
  public final Button winCloseButton;

  @NonNull
  public final TextView winElapsedTime;

  @NonNull
  public final TextView winHighScore;

  @NonNull
  public final TextView winLetterWithHelp;

  @NonNull
  public final ImageView winMainImageView;

  @NonNull
  public final TextView winNormalRightWords;

  @NonNull
  public final TextView winPoints;

  @NonNull
  public final TextView winRightWords;

  /**
   * Stores the views as given with no checks; only bind ensures each one is non-null before
   * calling this.
   */
  public ActivityWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout balloonLayout, @NonNull LinearLayout maxPointsLayout,
      @NonNull LinearLayout pointsLayout, @NonNull WinBalloonView winBalloonView,
      @NonNull Button winCloseButton, @NonNull TextView winElapsedTime,
      @NonNull TextView winHighScore, @NonNull TextView winLetterWithHelp,
      @NonNull ImageView winMainImageView, @NonNull TextView winNormalRightWords,
      @NonNull TextView winPoints, @NonNull TextView winRightWords) {
    this.rootView = rootView;
    this.balloonLayout = balloonLayout;
    this.maxPointsLayout = maxPointsLayout;
    this.pointsLayout = pointsLayout;
    this.winBalloonView = winBalloonView;
    this.winCloseButton = winCloseButton;
    this.winElapsedTime = winElapsedTime;
    this.winHighScore = winHighScore;
    this.winLetterWithHelp = winLetterWithHelp;
    this.winMainImageView = winMainImageView;
    this.winNormalRightWords = winNormalRightWords;
    this.winPoints = winPoints;
    this.winRightWords = winRightWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get the ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityWinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done below, so the call returns the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_win, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // balloonLayout is checked before winCloseButton.
      id = R.id.balloonLayout;
      LinearLayout balloonLayout = ViewBindings.findChildViewById(rootView, id);
      if (balloonLayout == null) {
        break missingId;
      }

      id = R.id.maxPointsLayout;
      LinearLayout maxPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPointsLayout == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.winBalloonView;
      // The generic lookup result is assigned to WinBalloonView, so a view of another class under
      // this id would throw ClassCastException here rather than return null.
      WinBalloonView winBalloonView = ViewBindings.findChildViewById(rootView, id);
      if (winBalloonView == null) {
        break missingId;
      }

      id = R.id.winCloseButton;
      Button winCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (winCloseButton == null) {
        break missingId;
      }

      id = R.id.winElapsedTime;
      TextView winElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (winElapsedTime == null) {
        break missingId;
      }

      id = R.id.winHighScore;
      TextView winHighScore = ViewBindings.findChildViewById(rootView, id);
      if (winHighScore == null) {
        break missingId;
      }

      id = R.id.winLetterWithHelp;
      TextView winLetterWithHelp = ViewBindings.findChildViewById(rootView, id);
      if (winLetterWithHelp == null) {
        break missingId;
      }

      id = R.id.winMainImageView;
      ImageView winMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (winMainImageView == null) {
        break missingId;
      }

      id = R.id.winNormalRightWords;
      TextView winNormalRightWords = ViewBindings.findChildViewById(rootView, id);
      if (winNormalRightWords == null) {
        break missingId;
      }

      id = R.id.winPoints;
      TextView winPoints = ViewBindings.findChildViewById(rootView, id);
      if (winPoints == null) {
        break missingId;
      }

      id = R.id.winRightWords;
      TextView winRightWords = ViewBindings.findChildViewById(rootView, id);
      if (winRightWords == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWinBinding((ConstraintLayout) rootView, balloonLayout, maxPointsLayout,
          pointsLayout, winBalloonView, winCloseButton, winElapsedTime, winHighScore,
          winLetterWithHelp, winMainImageView, winNormalRightWords, winPoints, winRightWords);
    }
    // getResourceName gives the full name, so a missing close button yields a message ending in
    // :id/winCloseButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
