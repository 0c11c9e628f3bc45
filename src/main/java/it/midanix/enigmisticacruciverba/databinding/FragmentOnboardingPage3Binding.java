/*
 * Gives callers direct fields for the views of the third onboarding page: a RelativeLayout root
 * with one button and two text views. Each inflate path ends in bind, which looks up the three
 * children by ID in a fixed order. It either returns an immutable binding or throws a
 * NullPointerException that names the first ID it could not find.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class FragmentOnboardingPage3Binding implements ViewBinding {
  /**
   * Must be a RelativeLayout in the layout file, because bind casts the root view to this type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button onboarding3YesButton;

  @NonNull
  public final TextView onboardingPrivacyTextView;

  @NonNull
  public final TextView onboardingTitleTextView;

  public FragmentOnboardingPage3Binding(@NonNull RelativeLayout rootView,
      @NonNull Button onboarding3YesButton, @NonNull TextView onboardingPrivacyTextView,
      @NonNull TextView onboardingTitleTextView) {
    this.rootView = rootView;
    this.onboarding3YesButton = onboarding3YesButton;
    this.onboardingPrivacyTextView = onboardingPrivacyTextView;
    this.onboardingTitleTextView = onboardingTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no LayoutParams come from the root's layout_ attributes and the view
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the page root; addView then
    // attaches it only on request, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPage3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.onboarding3YesButton;
      Button onboarding3YesButton = ViewBindings.findChildViewById(rootView, id);
      if (onboarding3YesButton == null) {
        break missingId;
      }

      id = R.id.onboardingPrivacyTextView;
      TextView onboardingPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPrivacyTextView == null) {
        break missingId;
      }

      id = R.id.onboardingTitleTextView;
      TextView onboardingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleTextView == null) {
        break missingId;
      }

      // All three lookups passed; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new FragmentOnboardingPage3Binding((RelativeLayout) rootView, onboarding3YesButton,
          onboardingPrivacyTextView, onboardingTitleTextView);
    }
    // Lookup order is button, privacy text, title; e.g. a missing title leaves id as
    // R.id.onboardingTitleTextView, and the message names "id/onboardingTitleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
