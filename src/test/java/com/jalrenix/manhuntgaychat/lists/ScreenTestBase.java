package com.jalrenix.manhuntgaychat.lists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;

import org.robolectric.shadows.ShadowDialog;

/** Steps for the screens reached from the drawer: tapping rows, dialogs, and the back end as another device. */
public abstract class ScreenTestBase extends AppTestBase {

    /** Opens the drawer with its menu button and taps the row with this text. */
    protected void openFromDrawer(int textId) {
        click(R.id.buttonLeftMenu);
        settle();
        tap(withText(controller.get().getDrawerManager().getDrawerLayout(), App.getResString(textId)));
        settle();
    }

    protected void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(withText(dialog.getWindow().getDecorView(), text));
    }

    protected static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
