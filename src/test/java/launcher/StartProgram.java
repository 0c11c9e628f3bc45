/*
 * The screen is measured and laid out at 1080 by 2340 pixels by hand before anything is read or
 * drawn, so the list has rows to print and the picture has content. Native graphics mode makes
 * draw produce real pixels.
 */
package launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import it.midanix.enigmisticacruciverba.MasterActivity;
import it.midanix.enigmisticacruciverba.R;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program with Robolectric as its host: boots MyApplication, starts the launcher
 * MasterActivity, prints what its screen shows and saves a picture of it to target/screen.png.
 * Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartProgram {
    @Test
    public void start() throws Exception {
        MasterActivity activity = Robolectric.buildActivity(MasterActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2340);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.binding.toolbar.getTitle());
        RecyclerView list = activity.findViewById(R.id.item_list);
        // getChildCount counts only the rows laid out on the screen, so rows below the bottom edge
        // are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collectText(list.getChildAt(i), row);
            System.out.println(row.toString().trim());
        }
        Bitmap picture = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws; try-with-resources
        // closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved to target/screen.png");
    }

    /**
     * Walks the view tree depth first and appends the text of every TextView, buttons included,
     * followed by two spaces. Other leaf views add nothing, and the caller trims the trailing
     * spaces.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
