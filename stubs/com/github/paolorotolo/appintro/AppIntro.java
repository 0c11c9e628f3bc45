// Stand-in for the AppIntro library (served only in a build on the old support library, which
// can't host an androidx activity): shows the added slides one at a time, with only the members
// that OnboardingActivity and its slides call.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private FrameLayout container;
    private int current = -1;
    private boolean progressButtonEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        if (current < 0) {
            goToNextSlide();
        }
    }

    /** Shows the slide after the current one; past the last one nothing changes. */
    public void goToNextSlide() {
        if (current + 1 < slides.size()) {
            current++;
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), slides.get(current))
                    .commit();
        }
    }

    /**
     * Colors the whole container here; the library colors only its bottom bar.
     */
    public void setBarColor(int color) {
        container.setBackgroundColor(color);
    }

    /**
     * Ignored here; the library colors its separator.
     */
    public void setSeparatorColor(int color) {
    }

    /**
     * Ignored; the library shows or hides its skip button.
     */
    public void showSkipButton(boolean show) {
    }

    public boolean isProgressButtonEnabled() {
        return progressButtonEnabled;
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButtonEnabled = enabled;
    }
}
