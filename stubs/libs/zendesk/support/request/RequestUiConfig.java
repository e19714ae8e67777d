/*
 * Stand-in for zendesk.support.request.RequestUiConfig of the Zendesk Support SDK, which no
 * registry serves: builds the intent that opens RequestActivity with a subject.
 */
package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

public class RequestUiConfig {

    public static class Builder {
        private String subject;

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, RequestActivity.class).putExtra(RequestActivity.EXTRA_SUBJECT, subject);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
