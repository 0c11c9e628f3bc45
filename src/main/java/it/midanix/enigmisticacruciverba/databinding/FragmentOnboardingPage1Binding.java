/*
 * Binds an onboarding page from R.layout.fragment_onboarding_page1: a RelativeLayout root with a
 * button, a title text view, a description text view and an image view. Inflation funnels into
 * bind, which resolves the four children by id and stops with a NullPointerException naming the
 * first one missing. Otherwise it casts the root and constructs the binding. Every field is
 * required and final, so a binding built by bind never holds a null view.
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

public final class FragmentOnboardingPage1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The four child fields are guaranteed non-null only for bindings built by bind; the public
   * constructor stores whatever it is given.
   */
  @NonNull
  public final Button onboarding1YesButton;

  @NonNull
  public final TextView onboardingDescriptionTextView;

  @NonNull
  public final ImageView onboardingImageView;

  @NonNull
  public final TextView onboardingTitleTextView;

  public FragmentOnboardingPage1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button onboarding1YesButton, @NonNull TextView onboardingDescriptionTextView,
      @NonNull ImageView onboardingImageView, @NonNull TextView onboardingTitleTextView) {
    this.rootView = rootView;
    this.onboarding1YesButton = onboarding1YesButton;
    this.onboardingDescriptionTextView = onboardingDescriptionTextView;
    this.onboardingImageView = onboardingImageView;
    this.onboardingTitleTextView = onboardingTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself goes to bind. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Views are checked in the order button, description, image, title. For example, if only the
    // image and title are missing, the message names onboardingImageView.
    missingId: {
      id = R.id.onboarding1YesButton;
      Button onboarding1YesButton = ViewBindings.findChildViewById(rootView, id);
      if (onboarding1YesButton == null) {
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

      // The RelativeLayout cast comes after all four checks, so a missing view is reported before
      // a wrong root type.
      return new FragmentOnboardingPage1Binding((RelativeLayout) rootView, onboarding1YesButton,
          onboardingDescriptionTextView, onboardingImageView, onboardingTitleTextView);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
