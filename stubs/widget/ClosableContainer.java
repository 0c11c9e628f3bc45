// Stands in for the Bluestack SDK's ClosableContainer: a layout with a close button at the given
// position, drawn over the content, that tells its CloseListener when tapped.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.soltebex.sdk.perf.util.AdPosition;

public class ClosableContainer extends RelativeLayout {
    public interface CloseListener {
        void onClose();
    }

    private final ImageButton closeButton;
    private CloseListener closeListener;

    /** AdPosition.TOPRIGHT, the one position there is, puts the button at the top right. */
    public ClosableContainer(Context context, AttributeSet attrs, AdPosition position, boolean closeVisible) {
        super(context, attrs);
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setTranslationZ(1);
        closeButton.setOnClickListener(v -> {
            if (closeListener != null) closeListener.onClose();
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(closeButton, lp);
        setVisibility(closeVisible);
    }

    /** Shows or hides the close button. */
    public void setVisibility(boolean closeVisible) {
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
    }

    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }
}
