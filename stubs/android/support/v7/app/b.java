// Stand-in for appcompat-v7's AlertDialog (b) and its Builder (b.a), under the names the app
// calls; the framework's AlertDialog does the work.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {
    private final AlertDialog dialog;

    b(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void c() {
        dialog.show();
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        public a a(CharSequence title) {
            setTitle(title);
            return this;
        }

        public a b(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public a a(DialogInterface.OnClickListener listener) {
            setNegativeButton("Decline", listener);
            return this;
        }

        public b a() {
            return new b(create());
        }
    }
}
