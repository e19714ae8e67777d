/*
 * Stand-in for zendesk.support.request.RequestActivity of the Zendesk Support SDK, which no
 * registry serves. A support service is not rebuilt: a plain screen that shows the request's
 * subject and takes the message; nothing is sent. It must be declared in the app's manifest.
 */
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RequestActivity extends Activity {
    static final String EXTRA_SUBJECT = "zendesk.support.request.SUBJECT";

    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        setTitle(subject);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView subjectView = new TextView(this);
        subjectView.setText(subject);
        EditText messageView = new EditText(this);
        layout.addView(subjectView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }
}
