/*
 * A custom on-screen keyboard view. It inflates a layout of 26 letter buttons, a back button and a
 * pencil button, then turns their clicks into text and key events on whatever InputConnection has
 * been set. A letter click looks up the button's id in letterIds and commits that letter, but only
 * while the button is fully opaque. setKeysEnabled sets that alpha, so dimming a key also stops
 * its letter. The back button sends a delete press. The pencil button steps through PencilState
 * and reports each state with its own number key code. setPencilButtonToCheck and
 * setPencilButtonToMode let callers switch the button between the check look and the pen/pencil
 * look, with penBackground keeping the original background between the two. No click does anything
 * until setInputConnection supplies a connection.
 */
package it.midanix.enigmisticacruciverba;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The view registers itself as the click listener of every button it finds, so a single onClick
 * handles them all by telling them apart through view ids.
 */
public final class MyKeyboard extends LinearLayout implements View.OnClickListener {
    /**
     * Receives every committed letter and key event. While it is null, onClick returns at once and
     * every click is ignored. It is public, so it can also be set without going through
     * setInputConnection.
     */
    public InputConnection inputConnection;
    /**
     * Maps each letter button's view id to the single upper-case letter it commits. Both
     * constructors fill it, and onClick reads it to find the letter for a clicked id.
     */
    public final SparseArray<String> letterIds = new SparseArray<>();

    /**
     * Starts as PEN, so the first tap on the pencil button moves to PENCIL and sends KEYCODE_2.
     */
    public PencilState pencilState = PencilState.PEN;
    /** The pencil button's own background, kept while CHECK shows another. */
    private android.graphics.drawable.Drawable penBackground;

    /**
     * Bound by findViewById in the constructors. Each letter field is both a click source and the
     * view whose alpha onClick checks before committing.
     */
    public Button    letterQ;
    public Button    letterW;
    public Button    letterE;
    public Button    letterR;
    public Button    letterT;
    public Button    letterY;
    public Button    letterU;
    public Button    letterI;
    public Button    letterO;
    public Button    letterP;
    public Button    letterA;
    public Button    letterS;
    public Button    letterD;
    public Button    letterF;
    public Button    letterG;
    public Button    letterH;
    public Button    letterJ;
    public Button    letterK;
    public Button    letterL;
    public Button    letterZ;
    public Button    letterX;
    public Button    letterC;
    public Button    letterV;
    public Button    letterB;
    public Button    letterN;
    public Button    letterM;
    /**
     * Unlike the letters and the back button, the pencil button is not touched by setKeysEnabled,
     * so mode switching and check stay usable while the letters are off.
     */
    public ImageButton backButton;
    public ImageButton pencilButton;

    /**
     * Sets enabled state and alpha together for all 26 letters and the back button: alpha 1 when
     * enabled, 0.6 when not. onClick treats alpha exactly 1f as the sign that a letter may be
     * committed, so any other code that changes key alpha changes whether letters are typed.
     */
    public final void setKeysEnabled(boolean enabled) {
        letterQ.setEnabled(enabled);
        letterQ.setAlpha(enabled ? 1f : 0.6f);

        letterW.setEnabled(enabled);
        letterW.setAlpha(enabled ? 1f : 0.6f);

        letterE.setEnabled(enabled);
        letterE.setAlpha(enabled ? 1f : 0.6f);

        letterR.setEnabled(enabled);
        letterR.setAlpha(enabled ? 1f : 0.6f);

        letterT.setEnabled(enabled);
        letterT.setAlpha(enabled ? 1f : 0.6f);

        letterY.setEnabled(enabled);
        letterY.setAlpha(enabled ? 1f : 0.6f);

        letterU.setEnabled(enabled);
        letterU.setAlpha(enabled ? 1f : 0.6f);

        letterI.setEnabled(enabled);
        letterI.setAlpha(enabled ? 1f : 0.6f);

        letterO.setEnabled(enabled);
        letterO.setAlpha(enabled ? 1f : 0.6f);

        letterP.setEnabled(enabled);
        letterP.setAlpha(enabled ? 1f : 0.6f);

        letterA.setEnabled(enabled);
        letterA.setAlpha(enabled ? 1f : 0.6f);

        letterS.setEnabled(enabled);
        letterS.setAlpha(enabled ? 1f : 0.6f);

        letterD.setEnabled(enabled);
        letterD.setAlpha(enabled ? 1f : 0.6f);

        letterF.setEnabled(enabled);
        letterF.setAlpha(enabled ? 1f : 0.6f);

        letterG.setEnabled(enabled);
        letterG.setAlpha(enabled ? 1f : 0.6f);

        letterH.setEnabled(enabled);
        letterH.setAlpha(enabled ? 1f : 0.6f);

        letterJ.setEnabled(enabled);
        letterJ.setAlpha(enabled ? 1f : 0.6f);

        letterK.setEnabled(enabled);
        letterK.setAlpha(enabled ? 1f : 0.6f);

        letterL.setEnabled(enabled);
        letterL.setAlpha(enabled ? 1f : 0.6f);

        letterZ.setEnabled(enabled);
        letterZ.setAlpha(enabled ? 1f : 0.6f);

        letterX.setEnabled(enabled);
        letterX.setAlpha(enabled ? 1f : 0.6f);

        letterC.setEnabled(enabled);
        letterC.setAlpha(enabled ? 1f : 0.6f);

        letterV.setEnabled(enabled);
        letterV.setAlpha(enabled ? 1f : 0.6f);

        letterB.setEnabled(enabled);
        letterB.setAlpha(enabled ? 1f : 0.6f);

        letterN.setEnabled(enabled);
        letterN.setAlpha(enabled ? 1f : 0.6f);

        letterM.setEnabled(enabled);
        letterM.setAlpha(enabled ? 1f : 0.6f);

        backButton.setEnabled(enabled);
        backButton.setAlpha(enabled ? 1f : 0.6f);
    }

    /**
     * Constructor used for inflation from XML. It passes a default style attribute of 0 and then
     * does the same setup as the three-argument constructor, so any change to the keys has to be
     * made in both.
     */
    public MyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflates with attachToRoot true, which makes the layout's buttons children of this view.
        // That is why the findViewById calls below, made on this view, can find them, and why they
        // must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.keyboard, this, true);

        letterQ = findViewById(R.id.letter_q);
        letterW = findViewById(R.id.letter_w);
        letterE = findViewById(R.id.letter_e);
        letterR = findViewById(R.id.letter_r);
        letterT = findViewById(R.id.letter_t);
        letterY = findViewById(R.id.letter_y);
        letterU = findViewById(R.id.letter_u);
        letterI = findViewById(R.id.letter_i);
        letterO = findViewById(R.id.letter_o);
        letterP = findViewById(R.id.letter_p);
        letterA = findViewById(R.id.letter_a);
        letterS = findViewById(R.id.letter_s);
        letterD = findViewById(R.id.letter_d);
        letterF = findViewById(R.id.letter_f);
        letterG = findViewById(R.id.letter_g);
        letterH = findViewById(R.id.letter_h);
        letterJ = findViewById(R.id.letter_j);
        letterK = findViewById(R.id.letter_k);
        letterL = findViewById(R.id.letter_l);
        letterZ = findViewById(R.id.letter_z);
        letterX = findViewById(R.id.letter_x);
        letterC = findViewById(R.id.letter_c);
        letterV = findViewById(R.id.letter_v);
        letterB = findViewById(R.id.letter_b);
        letterN = findViewById(R.id.letter_n);
        letterM = findViewById(R.id.letter_m);

        // Looked up before the back button. The order does not matter, as long as every field is
        // bound before setKeysEnabled or onClick runs.
        pencilButton = findViewById(R.id.button_pencil);

        letterQ.setOnClickListener(this);
        letterW.setOnClickListener(this);
        letterE.setOnClickListener(this);
        letterR.setOnClickListener(this);
        letterT.setOnClickListener(this);
        letterY.setOnClickListener(this);
        letterU.setOnClickListener(this);
        letterI.setOnClickListener(this);
        letterO.setOnClickListener(this);
        letterP.setOnClickListener(this);
        letterA.setOnClickListener(this);
        letterS.setOnClickListener(this);
        letterD.setOnClickListener(this);
        letterF.setOnClickListener(this);
        letterG.setOnClickListener(this);
        letterH.setOnClickListener(this);
        letterJ.setOnClickListener(this);
        letterK.setOnClickListener(this);
        letterL.setOnClickListener(this);
        letterZ.setOnClickListener(this);
        letterX.setOnClickListener(this);
        letterC.setOnClickListener(this);
        letterV.setOnClickListener(this);
        letterB.setOnClickListener(this);
        letterN.setOnClickListener(this);
        letterM.setOnClickListener(this);

        pencilButton.setOnClickListener(this);

        // The back button gets the same click listener and is told apart in onClick by its id, not
        // through letterIds.
        backButton = findViewById(R.id.button_back);
        backButton.setOnClickListener(this);

        // The keys are the same ids the buttons were found by, so view.getId() in onClick maps
        // straight back to the letter shown here.
        letterIds.put(R.id.letter_q, "Q");
        letterIds.put(R.id.letter_w, "W");
        letterIds.put(R.id.letter_e, "E");
        letterIds.put(R.id.letter_r, "R");
        letterIds.put(R.id.letter_t, "T");
        letterIds.put(R.id.letter_y, "Y");
        letterIds.put(R.id.letter_u, "U");
        letterIds.put(R.id.letter_i, "I");
        letterIds.put(R.id.letter_o, "O");
        letterIds.put(R.id.letter_p, "P");
        letterIds.put(R.id.letter_a, "A");
        letterIds.put(R.id.letter_s, "S");
        letterIds.put(R.id.letter_d, "D");
        letterIds.put(R.id.letter_f, "F");
        letterIds.put(R.id.letter_g, "G");
        letterIds.put(R.id.letter_h, "H");
        letterIds.put(R.id.letter_j, "J");
        letterIds.put(R.id.letter_k, "K");
        letterIds.put(R.id.letter_l, "L");
        letterIds.put(R.id.letter_z, "Z");
        letterIds.put(R.id.letter_x, "X");
        letterIds.put(R.id.letter_c, "C");
        letterIds.put(R.id.letter_v, "V");
        letterIds.put(R.id.letter_b, "B");
        letterIds.put(R.id.letter_n, "N");
        letterIds.put(R.id.letter_m, "M");
    }

    /**
     * Returns the current state as stored. onClick switches on this value to decide what a pencil
     * tap means.
     */
    public final PencilState getPencilButtonState(){
        return pencilState;
    }

    @Override
    public void onClick(View view) {
        // No connection means there is nowhere to send input, so every click, including pencil
        // taps, is dropped without changing pencilState.
        if (inputConnection == null || view == null) return;

        if (view.getId() == R.id.button_back) {
            // A down event followed by an up event forms one full key press. The receiver then
            // sees a complete delete rather than a half-pressed key.
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else if (view.getId() == R.id.button_pencil) {
            // Each pencil button state is reported through its own key code
            switch (getPencilButtonState()) {
                // Pen to pencil: the state becomes PENCIL, an ACTION_UP event for KEYCODE_2 is
                // sent, and the icon changes. A tap from PEN gives PENCIL and KEYCODE_2, and the
                // next tap gives PEN and KEYCODE_1, so taps alternate between the two.
                case PEN:
                    pencilState = PencilState.PENCIL;
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2));
                    pencilButton.setImageResource(R.drawable.ic_pencil);
                    break;
                // Pencil back to pen, which reports KEYCODE_1 and restores the pen icon.
                case PENCIL:
                    pencilState = PencilState.PEN;
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1));
                    pencilButton.setImageResource(R.drawable.ic_pen);
                    break;
                // The state stays CHECK, so every later tap sends KEYCODE_3 again until
                // setPencilButtonToMode puts the button back to pen or pencil.
                case CHECK:
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_3));
                    break;

                // No method in this class enters RESTART, but the field is public. While it holds
                // RESTART, every tap sends KEYCODE_4 and leaves the state unchanged.
                case RESTART:
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_4));
                    break;
            }
        } else {
            // Gives the letter for a letter button's id. Back and pencil clicks never reach this
            // branch because they are handled above.
            String textAssociatedToBtnPressed = letterIds.get(view.getId());
            // Starts as true and is overwritten by the alpha test for whichever letter was
            // clicked.
            boolean isEnabled = true;

            // A letter is committed only while its key is fully opaque
            switch (textAssociatedToBtnPressed) {
                case "A":
                    isEnabled = letterA.getAlpha() == 1f;
                    break;
                case "B":
                    isEnabled = letterB.getAlpha() == 1f;
                    break;
                case "C":
                    isEnabled = letterC.getAlpha() == 1f;
                    break;
                case "D":
                    isEnabled = letterD.getAlpha() == 1f;
                    break;
                case "E":
                    isEnabled = letterE.getAlpha() == 1f;
                    break;
                case "F":
                    isEnabled = letterF.getAlpha() == 1f;
                    break;
                case "G":
                    isEnabled = letterG.getAlpha() == 1f;
                    break;
                case "H":
                    isEnabled = letterH.getAlpha() == 1f;
                    break;
                case "I":
                    isEnabled = letterI.getAlpha() == 1f;
                    break;
                case "J":
                    isEnabled = letterJ.getAlpha() == 1f;
                    break;
                case "K":
                    isEnabled = letterK.getAlpha() == 1f;
                    break;
                case "L":
                    isEnabled = letterL.getAlpha() == 1f;
                    break;
                case "M":
                    isEnabled = letterM.getAlpha() == 1f;
                    break;
                case "N":
                    isEnabled = letterN.getAlpha() == 1f;
                    break;
                case "O":
                    isEnabled = letterO.getAlpha() == 1f;
                    break;
                case "P":
                    isEnabled = letterP.getAlpha() == 1f;
                    break;
                case "Q":
                    isEnabled = letterQ.getAlpha() == 1f;
                    break;
                case "R":
                    isEnabled = letterR.getAlpha() == 1f;
                    break;
                case "S":
                    isEnabled = letterS.getAlpha() == 1f;
                    break;
                case "T":
                    isEnabled = letterT.getAlpha() == 1f;
                    break;
                case "U":
                    isEnabled = letterU.getAlpha() == 1f;
                    break;
                case "V":
                    isEnabled = letterV.getAlpha() == 1f;
                    break;
                case "W":
                    isEnabled = letterW.getAlpha() == 1f;
                    break;
                case "X":
                    isEnabled = letterX.getAlpha() == 1f;
                    break;
                case "Y":
                    isEnabled = letterY.getAlpha() == 1f;
                    break;
                case "Z":
                    isEnabled = letterZ.getAlpha() == 1f;
                    break;
            }

            // Commits the single letter. A newCursorPosition of 1 places the cursor just after the
            // inserted text.
            if (isEnabled)
                inputConnection.commitText(textAssociatedToBtnPressed, 1);
        }
    }

    /**
     * Must be called before clicks have any effect. Passing null switches the keyboard off again
     * through the guard in onClick.
     */
    public final void setInputConnection(InputConnection ic) {
        inputConnection = ic;
    }

    /**
     * Switches the pencil button to CHECK with the check icon and background. The button's own
     * background is saved only the first time, so calling this again does not overwrite it with
     * the check background. Passing true also starts the pulse animation on the button; passing
     * false just shows the check.
     */
    public final void setPencilButtonToCheck(boolean isSolved){
        // The background has to be read before setBackgroundResource below replaces it, or the
        // original would be lost.
        if (penBackground == null) penBackground = pencilButton.getBackground();
        pencilState = PencilState.CHECK;
        pencilButton.setImageResource(R.drawable.ic_check);
        pencilButton.setBackgroundResource(R.drawable.bck_check_button);

        if (isSolved) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
            pencilButton.startAnimation(anim);
        }
    }

    /**
     * Puts the pencil button back to pen or pencil, with its image and its own background, so it
     * shows the mode of the grid it types into.
     */
    public final void setPencilButtonToMode(boolean pencil) {
        // Sets the state directly, without sending any key code, so the receiver is not told about
        // this change the way it is told about a tap.
        pencilState = pencil ? PencilState.PENCIL : PencilState.PEN;
        pencilButton.setImageResource(pencil ? R.drawable.ic_pencil : R.drawable.ic_pen);
        // penBackground stays null until the button has been switched to CHECK once. In that case
        // the current background, which is still the button's own, is left in place.
        if (penBackground != null) pencilButton.setBackground(penBackground);
    }

    /**
     * Constructor that accepts a style attribute. It repeats the setup of the two-argument
     * constructor step for step, so each of the 26 letters and both control buttons is wired in
     * both places.
     */
    public MyKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // As in the other constructor, inflation has to come before the lookups that follow.
        LayoutInflater.from(getContext()).inflate(R.layout.keyboard, this, true);

        letterQ = findViewById(R.id.letter_q);
        letterW = findViewById(R.id.letter_w);
        letterE = findViewById(R.id.letter_e);
        letterR = findViewById(R.id.letter_r);
        letterT = findViewById(R.id.letter_t);
        letterY = findViewById(R.id.letter_y);
        letterU = findViewById(R.id.letter_u);
        letterI = findViewById(R.id.letter_i);
        letterO = findViewById(R.id.letter_o);
        letterP = findViewById(R.id.letter_p);
        letterA = findViewById(R.id.letter_a);
        letterS = findViewById(R.id.letter_s);
        letterD = findViewById(R.id.letter_d);
        letterF = findViewById(R.id.letter_f);
        letterG = findViewById(R.id.letter_g);
        letterH = findViewById(R.id.letter_h);
        letterJ = findViewById(R.id.letter_j);
        letterK = findViewById(R.id.letter_k);
        letterL = findViewById(R.id.letter_l);
        letterZ = findViewById(R.id.letter_z);
        letterX = findViewById(R.id.letter_x);
        letterC = findViewById(R.id.letter_c);
        letterV = findViewById(R.id.letter_v);
        letterB = findViewById(R.id.letter_b);
        letterN = findViewById(R.id.letter_n);
        letterM = findViewById(R.id.letter_m);

        pencilButton = findViewById(R.id.button_pencil);

        letterQ.setOnClickListener(this);
        letterW.setOnClickListener(this);
        letterE.setOnClickListener(this);
        letterR.setOnClickListener(this);
        letterT.setOnClickListener(this);
        letterY.setOnClickListener(this);
        letterU.setOnClickListener(this);
        letterI.setOnClickListener(this);
        letterO.setOnClickListener(this);
        letterP.setOnClickListener(this);
        letterA.setOnClickListener(this);
        letterS.setOnClickListener(this);
        letterD.setOnClickListener(this);
        letterF.setOnClickListener(this);
        letterG.setOnClickListener(this);
        letterH.setOnClickListener(this);
        letterJ.setOnClickListener(this);
        letterK.setOnClickListener(this);
        letterL.setOnClickListener(this);
        letterZ.setOnClickListener(this);
        letterX.setOnClickListener(this);
        letterC.setOnClickListener(this);
        letterV.setOnClickListener(this);
        letterB.setOnClickListener(this);
        letterN.setOnClickListener(this);
        letterM.setOnClickListener(this);

        pencilButton.setOnClickListener(this);

        backButton = findViewById(R.id.button_back);
        backButton.setOnClickListener(this);

        // Same mapping as in the other constructor. A letter missing here would give onClick a
        // null letter for that button.
        letterIds.put(R.id.letter_q, "Q");
        letterIds.put(R.id.letter_w, "W");
        letterIds.put(R.id.letter_e, "E");
        letterIds.put(R.id.letter_r, "R");
        letterIds.put(R.id.letter_t, "T");
        letterIds.put(R.id.letter_y, "Y");
        letterIds.put(R.id.letter_u, "U");
        letterIds.put(R.id.letter_i, "I");
        letterIds.put(R.id.letter_o, "O");
        letterIds.put(R.id.letter_p, "P");
        letterIds.put(R.id.letter_a, "A");
        letterIds.put(R.id.letter_s, "S");
        letterIds.put(R.id.letter_d, "D");
        letterIds.put(R.id.letter_f, "F");
        letterIds.put(R.id.letter_g, "G");
        letterIds.put(R.id.letter_h, "H");
        letterIds.put(R.id.letter_j, "J");
        letterIds.put(R.id.letter_k, "K");
        letterIds.put(R.id.letter_l, "L");
        letterIds.put(R.id.letter_z, "Z");
        letterIds.put(R.id.letter_x, "X");
        letterIds.put(R.id.letter_c, "C");
        letterIds.put(R.id.letter_v, "V");
        letterIds.put(R.id.letter_b, "B");
        letterIds.put(R.id.letter_n, "N");
        letterIds.put(R.id.letter_m, "M");
    }

    /**
     * The states the pencil button can be in. onClick switches on the value and never uses the
     * order of the constants, so they can be reordered without changing behaviour.
     */
    public enum PencilState {
        PENCIL,
        PEN,
        CHECK,
        RESTART
    }
}
