/*
 * Gives callers direct fields for an on-screen keyboard: two image buttons and one Button for each
 * letter from A to Z, 28 views in all. This binding does not own a root of its own. inflate adds
 * the keyboard layout's views into a parent the caller supplies, and then binds against that
 * parent. bind also accepts any view whose subtree holds all 28 IDs, and it checks them in a fixed
 * order. It either returns a binding holding final references or throws a NullPointerException
 * that names the first missing ID.
 */
package it.midanix.enigmisticacruciverba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.midanix.enigmisticacruciverba.R;

public final class KeyboardBinding implements ViewBinding {
  /**
   * Declared as plain View and never cast: after inflate it is the caller's parent, and after a
   * direct bind it is whatever view was passed in.
   */
  @NonNull
  public final View rootView;

  /**
   * Looked up first in bind, so a layout lacking it reports "id/button_back" even if other IDs are
   * also absent.
   */
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonPencil;

  /**
   * Each letter field is filled from its own letter_ ID in bind; a layout missing any one letter
   * fails the whole binding rather than leaving that field null.
   */
  @NonNull
  public final Button letterA;

  @NonNull
  public final Button letterB;

  @NonNull
  public final Button letterC;

  @NonNull
  public final Button letterD;

  @NonNull
  public final Button letterE;

  @NonNull
  public final Button letterF;

  @NonNull
  public final Button letterG;

  @NonNull
  public final Button letterH;

  @NonNull
  public final Button letterI;

  @NonNull
  public final Button letterJ;

  @NonNull
  public final Button letterK;

  @NonNull
  public final Button letterL;

  @NonNull
  public final Button letterM;

  @NonNull
  public final Button letterN;

  @NonNull
  public final Button letterO;

  @NonNull
  public final Button letterP;

  @NonNull
  public final Button letterQ;

  @NonNull
  public final Button letterR;

  @NonNull
  public final Button letterS;

  @NonNull
  public final Button letterT;

  @NonNull
  public final Button letterU;

  @NonNull
  public final Button letterV;

  @NonNull
  public final Button letterW;

  @NonNull
  public final Button letterX;

  @NonNull
  public final Button letterY;

  @NonNull
  public final Button letterZ;

  public KeyboardBinding(@NonNull View rootView, @NonNull ImageButton buttonBack,
      @NonNull ImageButton buttonPencil, @NonNull Button letterA, @NonNull Button letterB,
      @NonNull Button letterC, @NonNull Button letterD, @NonNull Button letterE,
      @NonNull Button letterF, @NonNull Button letterG, @NonNull Button letterH,
      @NonNull Button letterI, @NonNull Button letterJ, @NonNull Button letterK,
      @NonNull Button letterL, @NonNull Button letterM, @NonNull Button letterN,
      @NonNull Button letterO, @NonNull Button letterP, @NonNull Button letterQ,
      @NonNull Button letterR, @NonNull Button letterS, @NonNull Button letterT,
      @NonNull Button letterU, @NonNull Button letterV, @NonNull Button letterW,
      @NonNull Button letterX, @NonNull Button letterY, @NonNull Button letterZ) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonPencil = buttonPencil;
    this.letterA = letterA;
    this.letterB = letterB;
    this.letterC = letterC;
    this.letterD = letterD;
    this.letterE = letterE;
    this.letterF = letterF;
    this.letterG = letterG;
    this.letterH = letterH;
    this.letterI = letterI;
    this.letterJ = letterJ;
    this.letterK = letterK;
    this.letterL = letterL;
    this.letterM = letterM;
    this.letterN = letterN;
    this.letterO = letterO;
    this.letterP = letterP;
    this.letterQ = letterQ;
    this.letterR = letterR;
    this.letterS = letterS;
    this.letterT = letterT;
    this.letterU = letterU;
    this.letterV = letterV;
    this.letterW = letterW;
    this.letterX = letterX;
    this.letterY = letterY;
    this.letterZ = letterZ;
  }

  /**
   * Returns the view given to bind; after inflate that is the parent, which may hold other
   * children besides the keyboard views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views are inflated straight into the
   * caller's ViewGroup rather than into a detached root.
   */
  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this check makes a null parent
    // fail with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. bind
    // then runs on parent itself, so the binding's root is the caller's ViewGroup and not a newly
    // created view.
    inflater.inflate(R.layout.keyboard, parent);
    return bind(parent);
  }

  /**
   * Unlike the other bindings, the root is kept as a plain View with no cast, so only the 28 child
   * lookups can make binding fail.
   */
  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Order matters for error reporting: back, pencil, then letters a through z, each assigned
      // to id before its lookup so that id names the failing view.
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_pencil;
      ImageButton buttonPencil = ViewBindings.findChildViewById(rootView, id);
      if (buttonPencil == null) {
        break missingId;
      }

      id = R.id.letter_a;
      Button letterA = ViewBindings.findChildViewById(rootView, id);
      if (letterA == null) {
        break missingId;
      }

      id = R.id.letter_b;
      Button letterB = ViewBindings.findChildViewById(rootView, id);
      if (letterB == null) {
        break missingId;
      }

      id = R.id.letter_c;
      Button letterC = ViewBindings.findChildViewById(rootView, id);
      if (letterC == null) {
        break missingId;
      }

      id = R.id.letter_d;
      Button letterD = ViewBindings.findChildViewById(rootView, id);
      if (letterD == null) {
        break missingId;
      }

      id = R.id.letter_e;
      Button letterE = ViewBindings.findChildViewById(rootView, id);
      if (letterE == null) {
        break missingId;
      }

      id = R.id.letter_f;
      Button letterF = ViewBindings.findChildViewById(rootView, id);
      if (letterF == null) {
        break missingId;
      }

      id = R.id.letter_g;
      Button letterG = ViewBindings.findChildViewById(rootView, id);
      if (letterG == null) {
        break missingId;
      }

      id = R.id.letter_h;
      Button letterH = ViewBindings.findChildViewById(rootView, id);
      if (letterH == null) {
        break missingId;
      }

      id = R.id.letter_i;
      Button letterI = ViewBindings.findChildViewById(rootView, id);
      if (letterI == null) {
        break missingId;
      }

      id = R.id.letter_j;
      Button letterJ = ViewBindings.findChildViewById(rootView, id);
      if (letterJ == null) {
        break missingId;
      }

      id = R.id.letter_k;
      Button letterK = ViewBindings.findChildViewById(rootView, id);
      if (letterK == null) {
        break missingId;
      }

      id = R.id.letter_l;
      Button letterL = ViewBindings.findChildViewById(rootView, id);
      if (letterL == null) {
        break missingId;
      }

      id = R.id.letter_m;
      Button letterM = ViewBindings.findChildViewById(rootView, id);
      if (letterM == null) {
        break missingId;
      }

      id = R.id.letter_n;
      Button letterN = ViewBindings.findChildViewById(rootView, id);
      if (letterN == null) {
        break missingId;
      }

      id = R.id.letter_o;
      Button letterO = ViewBindings.findChildViewById(rootView, id);
      if (letterO == null) {
        break missingId;
      }

      id = R.id.letter_p;
      Button letterP = ViewBindings.findChildViewById(rootView, id);
      if (letterP == null) {
        break missingId;
      }

      id = R.id.letter_q;
      Button letterQ = ViewBindings.findChildViewById(rootView, id);
      if (letterQ == null) {
        break missingId;
      }

      id = R.id.letter_r;
      Button letterR = ViewBindings.findChildViewById(rootView, id);
      if (letterR == null) {
        break missingId;
      }

      id = R.id.letter_s;
      Button letterS = ViewBindings.findChildViewById(rootView, id);
      if (letterS == null) {
        break missingId;
      }

      id = R.id.letter_t;
      Button letterT = ViewBindings.findChildViewById(rootView, id);
      if (letterT == null) {
        break missingId;
      }

      id = R.id.letter_u;
      Button letterU = ViewBindings.findChildViewById(rootView, id);
      if (letterU == null) {
        break missingId;
      }

      id = R.id.letter_v;
      Button letterV = ViewBindings.findChildViewById(rootView, id);
      if (letterV == null) {
        break missingId;
      }

      id = R.id.letter_w;
      Button letterW = ViewBindings.findChildViewById(rootView, id);
      if (letterW == null) {
        break missingId;
      }

      id = R.id.letter_x;
      Button letterX = ViewBindings.findChildViewById(rootView, id);
      if (letterX == null) {
        break missingId;
      }

      id = R.id.letter_y;
      Button letterY = ViewBindings.findChildViewById(rootView, id);
      if (letterY == null) {
        break missingId;
      }

      id = R.id.letter_z;
      Button letterZ = ViewBindings.findChildViewById(rootView, id);
      if (letterZ == null) {
        break missingId;
      }

      // Reached only when all 28 lookups have returned non-null views; rootView is stored as
      // given.
      return new KeyboardBinding(rootView, buttonBack, buttonPencil, letterA, letterB, letterC,
          letterD, letterE, letterF, letterG, letterH, letterI, letterJ, letterK, letterL, letterM,
          letterN, letterO, letterP, letterQ, letterR, letterS, letterT, letterU, letterV, letterW,
          letterX, letterY, letterZ);
    }
    // id names the first missing view. For example, if letter_q is absent, back, pencil and
    // letters a through p are found (18 lookups), and the message ends in "id/letter_q".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
