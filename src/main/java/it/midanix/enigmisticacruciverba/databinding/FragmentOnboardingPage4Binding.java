/*
 * Gives callers direct fields for the views of the fourth onboarding page: a RelativeLayout root
 * with a button, a description text, an image and a title text. The inflate overloads create the
 * view hierarchy and pass it to bind. bind resolves the four children by ID beneath the root and
 * stops at the first that is absent. The resulting binding holds final references, so it reflects
 * the views found at bind time and is never re-resolved.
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

public final class FragmentOnboardingPage4Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it once every child lookup has
   * succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button onboarding4YesButton;

  @NonNull
  public final TextView onboardingDescriptionTextView;

  @NonNull
  public final ImageView onboardingImageView;

  @NonNull
  public final TextView onboardingTitleTextView;

  public FragmentOnboardingPage4Binding(@NonNull RelativeLayout rootView,
      @NonNull Button onboarding4YesButton, @NonNull TextView onboardingDescriptionTextView,
      @NonNull ImageView onboardingImageView, @NonNull TextView onboardingTitleTextView) {
    this.rootView = rootView;
    this.onboarding4YesButton = onboarding4YesButton;
    this.onboardingDescriptionTextView = onboardingDescriptionTextView;
    this.onboardingImageView = onboardingImageView;
    this.onboardingTitleTextView = onboardingTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and the view is not
   * attached; the caller decides where it goes.
   */
  @NonNull
  public static FragmentOnboardingPage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the page root itself; parent only
    // shapes its LayoutParams. addView runs only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPage4Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // The children are checked in the order button, description, image, title, and that order
    // decides which ID is reported when several are missing.
    missingId: {
      id = R.id.onboarding4YesButton;
      Button onboarding4YesButton = ViewBindings.findChildViewById(rootView, id);
      if (onboarding4YesButton == null) {
        break missingId;
      }

      id = R.id.onboardingDescriptionTextView;
      TextView onboardingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.onboardingImageView;
      ImageView onboardingImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageView == null) {
        break missingId;
      }

      id = R.id.onboardingTitleTextView;
      TextView onboardingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleTextView == null) {
        break missingId;
      }

      // Built only when all four lookups found a view; the RelativeLayout cast happens after them.
      return new FragmentOnboardingPage4Binding((RelativeLayout) rootView, onboarding4YesButton,
          onboardingDescriptionTextView, onboardingImageView, onboardingTitleTextView);
    }
    // The failing ID is turned into its resource name; e.g. with the image absent, the button and
    // description are found, and the message ends in "id/onboardingImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
