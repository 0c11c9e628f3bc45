/*
 * Maps the setup screen layout to typed fields: two buttons, four switches and a toolbar, all
 * required. inflate builds the view tree and passes the root to bind. bind looks up each view by
 * id in a fixed order and stops at the first one that is missing, throwing an error that names it.
 * Callers read the widgets through the public final fields and the root through getRoot.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button setupAppleMusicDownload;

  @NonNull
  public final Switch setupCluesSpeechEnableSwitch;

  @NonNull
  public final Button setupOurApps;

  @NonNull
  public final Switch setupShowDefinitionSwitch;

  @NonNull
  public final Switch setupSkipCompletedCellsSwitch;

  @NonNull
  public final Switch setupSoundEnableSwitch;

  @NonNull
  public final Toolbar setupToolbar;

  /**
   * Stores the views as given with no checks; it is bind that ensures each one is present before
   * calling this.
   */
  public ActivitySetupBinding(@NonNull LinearLayout rootView,
      @NonNull Button setupAppleMusicDownload, @NonNull Switch setupCluesSpeechEnableSwitch,
      @NonNull Button setupOurApps, @NonNull Switch setupShowDefinitionSwitch,
      @NonNull Switch setupSkipCompletedCellsSwitch, @NonNull Switch setupSoundEnableSwitch,
      @NonNull Toolbar setupToolbar) {
    this.rootView = rootView;
    this.setupAppleMusicDownload = setupAppleMusicDownload;
    this.setupCluesSpeechEnableSwitch = setupCluesSpeechEnableSwitch;
    this.setupOurApps = setupOurApps;
    this.setupShowDefinitionSwitch = setupShowDefinitionSwitch;
    this.setupSkipCompletedCellsSwitch = setupSkipCompletedCellsSwitch;
    this.setupSoundEnableSwitch = setupSoundEnableSwitch;
    this.setupToolbar = setupToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get the LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so the returned view
    // is the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks follow field order, so when several views are missing only the first is reported;
      // the download button is checked before the clues speech switch.
      id = R.id.setup_apple_music_download;
      Button setupAppleMusicDownload = ViewBindings.findChildViewById(rootView, id);
      if (setupAppleMusicDownload == null) {
        break missingId;
      }

      id = R.id.setup_clues_speech_enable_switch;
      Switch setupCluesSpeechEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setupCluesSpeechEnableSwitch == null) {
        break missingId;
      }

      id = R.id.setup_our_apps;
      Button setupOurApps = ViewBindings.findChildViewById(rootView, id);
      if (setupOurApps == null) {
        break missingId;
      }

      id = R.id.setup_show_definition_switch;
      Switch setupShowDefinitionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setupShowDefinitionSwitch == null) {
        break missingId;
      }

      id = R.id.setup_skip_completed_cells_switch;
      Switch setupSkipCompletedCellsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setupSkipCompletedCellsSwitch == null) {
        break missingId;
      }

      id = R.id.setup_sound_enable_switch;
      Switch setupSoundEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setupSoundEnableSwitch == null) {
        break missingId;
      }

      id = R.id.setup_toolbar;
      Toolbar setupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (setupToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivitySetupBinding((LinearLayout) rootView, setupAppleMusicDownload,
          setupCluesSpeechEnableSwitch, setupOurApps, setupShowDefinitionSwitch,
          setupSkipCompletedCellsSwitch, setupSoundEnableSwitch, setupToolbar);
    }
    // The message carries the full resource name, for example one ending in :id/setup_toolbar when
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
