package com.jalrenix.manhuntgaychat.lists;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;

/** Steps for the screens reached from the drawer: tapping rows, dialogs, and the back end as another device. */
public abstract class ScreenTestBase extends AppTestBase {

    /** Opens the drawer with its menu button and taps the row with this text. */
    protected void openFromDrawer(int textId) {
        click(R.id.buttonLeftMenu);
        settle();
        clickText(controller.get().getDrawerManager().getDrawerLayout(), App.getResString(textId));
        settle();
    }
}
