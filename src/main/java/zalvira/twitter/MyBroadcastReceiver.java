/*
 * Posts a notification built from the name and detail in PreferenceManager when the broadcast
 * arrives, and does nothing while that shared state is disabled. The sender must set those values
 * first.
 */
package zalvira.twitter;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PreferenceManager.isEnabled()) {
            return;
        }
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(PreferenceManager.getName())
                .setContentText(PreferenceManager.getDetail())
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new post replace the previous notification instead of adding
        // another.
        manager.notify(1, notification);
    }
}
