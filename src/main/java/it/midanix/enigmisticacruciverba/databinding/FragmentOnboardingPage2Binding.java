/*
 * Gives callers direct fields for the views of the second onboarding page: a RelativeLayout root
 * holding two buttons, an image view and two text views. Both inflate overloads finish in bind.
 * bind resolves every child by its ID under the root and then either builds an immutable binding
 * or throws a NullPointerException naming the first ID it could not find. getRoot returns the same
 * RelativeLayout that the lookups ran against.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class FragmentOnboardingPage2Binding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element has to be a
   * RelativeLayout or binding throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button onboarding2NoButton;

  @NonNull
  public final Button onboarding2YesButton;

  @NonNull
  public final ImageView onboardingImageView;

  @NonNull
  public final TextView onboardingJointagTextView;

  @NonNull
  public final TextView onboardingTitleTextView;

  public FragmentOnboardingPage2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button onboarding2NoButton, @NonNull Button onboarding2YesButton,
      @NonNull ImageView onboardingImageView, @NonNull TextView onboardingJointagTextView,
      @NonNull TextView onboardingTitleTextView) {
    this.rootView = rootView;
    this.onboarding2NoButton = onboarding2NoButton;
    this.onboarding2YesButton = onboarding2YesButton;
    this.onboardingImageView = onboardingImageView;
    this.onboardingJointagTextView = onboardingJointagTextView;
    this.onboardingTitleTextView = onboardingTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and nothing is attached; the caller sets params when it adds the view.
   */
  @NonNull
  public static FragmentOnboardingPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams and the returned view is
    // the inflated RelativeLayout, not the parent; attaching happens in addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPage2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.onboarding2NoButton;
      Button onboarding2NoButton = ViewBindings.findChildViewById(rootView, id);
      if (onboarding2NoButton == null) {
        break missingId;
      }

      id = R.id.onboarding2YesButton;
      Button onboarding2YesButton = ViewBindings.findChildViewById(rootView, id);
      if (onboarding2YesButton == null) {
        break missingId;
      }

      id = R.id.onboardingImageView;
      ImageView onboardingImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageView == null) {
        break missingId;
      }

      id = R.id.onboardingJointagTextView;
      TextView onboardingJointagTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingJointagTextView == null) {
        break missingId;
      }

      id = R.id.onboardingTitleTextView;
      TextView onboardingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast runs last, so a layout that
      // is missing a child reports the missing ID before any type mismatch of the root.
      return new FragmentOnboardingPage2Binding((RelativeLayout) rootView, onboarding2NoButton,
          onboarding2YesButton, onboardingImageView, onboardingJointagTextView,
          onboardingTitleTextView);
    }
    // id still holds the ID whose lookup failed: if the image view is absent, both buttons are
    // found, id is R.id.onboardingImageView and the message ends in "id/onboardingImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
