/*
 * Inflates every layout file in the source resource folder inside a themed Robolectric activity.
 * For files that carry a data-binding layout tag, it also checks that a binding comes back and
 * runs its pending bindings. Failures are gathered per layout instead of thrown, so a single run
 * lists every broken layout in the final assertion's message.
 */
package com.jalrenix.manhuntgaychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates, and every data-binding layout binds through the merged mapper to its binding class, which
 * then executes its bindings with no variables set.
 */
public class LayoutsTest extends AppTestBase {

    @Test
    public void everyLayoutInflatesAndBindsThroughTheMapper() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before anything is inflated, so layouts that read theme attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        // The relative path resolves against the working directory, so the test has to run from
        // the module folder.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
                if (Files.readString(file.toPath()).contains("android:tag=\"layout/")) {
                    assertNotNull("no binding", binding);
                    binding.executePendingBindings();
                }
            } catch (Throwable t) {
                // Catching Throwable rather than Exception also records errors raised during
                // inflation, and then moves on to the next layout.
                failures.add(name + ": " + t);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
