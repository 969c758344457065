/*
 * Drives MainActivity under Robolectric through adding, editing, deleting and switching accounts,
 * then checks the list, toasts, alarms and notifications. start builds a resumed activity and
 * keeps the shadow alarm and notification managers. The helpers click views and build
 * ActivityDialog from the intent the activity started. reload pauses and resumes so onResume
 * rereads the table. row and its readers always use the first list child, so each test works with
 * a single account.
 */
package zalvira.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import fatafatview.prank.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ShadowAlarmManager alarms;
    ShadowNotificationManager notifications;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the table exists and the list has an adapter
        // before any test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        notifications = shadowOf(activity.getSystemService(NotificationManager.class));
    }

    /**
     * Fills the form and clicks save, then returns the same dialog so a test can retry after a
     * refused name.
     */
    ActivityDialog save(ActivityDialog dialog, String name, String detail) {
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        ((EditText) dialog.findViewById(R.id.detail)).setText(detail);
        dialog.findViewById(R.id.save).performClick();
        return dialog;
    }

    ActivityDialog nextDialog() {
        // getNextStartedActivity removes the intent it returns, so each call must follow exactly
        // one click that started the dialog.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityDialog.class, started).setup().get();
    }

    ListView list() {
        // Runs pending main-looper work first, so anything posted to the list has happened before
        // it is read.
        idle();
        return (ListView) activity.findViewById(R.id.list);
    }

    void add() {
        activity.findViewById(R.id.add).performClick();
        save(nextDialog(), "Bob", "x");
        reload();
    }

    void reload() {
        // Saved changes show up only after this, because onResume builds the adapter from the
        // database.
        controller.pause().resume();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(int id) {
        // Always the first child; with several accounts only the top row would be checked.
        return list().getChildAt(0).findViewById(id);
    }

    String text() {
        return ((TextView) row(R.id.tv)).getText().toString();
    }

    boolean checked() {
        return ((Switch) row(R.id.sw)).isChecked();
    }

    void popup(int item) {
        row(R.id.iv).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the matching item instead of clicking it on
        // screen.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    void answerTerms(int button) {
        row(R.id.sw).performClick();
        // Expects the switch click to open an alert dialog; the button passed in chooses accept or
        // decline.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void startListsStoredAccounts() {
        // Writes directly to the same database file with status 'true', without going through the
        // dialog.
        activity.openOrCreateDatabase("instagram.db", 0, null)
                .execSQL("insert into reg(name, detail, status) values('ann', 'hi', 'true')");
        reload();
        assertEquals("ann(hi)", text());
        assertTrue(checked());
        assertTrue(((ImageView) row(R.id.imageView)).getDrawable() != null);
        AccountListAdapter adapter = (AccountListAdapter) list().getAdapter();
        // Keeps the adapter's database field so the test can check that getView does not replace
        // it.
        Object database = adapter.database;
        adapter.getView(0, null, list());
        assertEquals(database, adapter.database);
    }

    @Test
    public void addSavesAccountAndRefusesBlankName() {
        activity.findViewById(R.id.add).performClick();
        ActivityDialog dialog = save(nextDialog(), " ", "x");
        assertEquals(activity.getString(R.string.name_required), ShadowToast.getTextOfLatestToast());
        // A blank name leaves the dialog open, and the same dialog then saves "Bob".
        assertFalse(dialog.isFinishing());
        assertTrue(save(dialog, "Bob", "x").isFinishing());
        reload();
        assertEquals("Bob(x)", text());
    }

    @Test
    public void editUpdatesAccount() {
        add();
        popup(R.id.edit);
        ActivityDialog dialog = nextDialog();
        assertEquals("Bob", ((EditText) dialog.findViewById(R.id.name)).getText().toString());
        save(dialog, "Carl", "y");
        reload();
        assertEquals("Carl(y)", text());
    }

    @Test
    public void deleteRemovesAccount() {
        add();
        ListView list = list();
        popup(R.id.delete);
        // Checked on the same ListView before reload, so a delete must update the visible list at
        // once, not only after onResume.
        assertEquals(0, list.getCount());
        reload();
        assertEquals(0, list().getCount());
    }

    @Test
    public void acceptingTermsNotifiesWithAccountAndDecliningLeavesItOff() {
        add();
        answerTerms(AlertDialog.BUTTON_NEGATIVE);
        // Declining schedules no alarm, and after reload the switch is off, so status was not
        // stored as "true".
        assertNull(alarms.peekNextScheduledAlarm());
        reload();
        assertFalse(checked());
        answerTerms(AlertDialog.BUTTON_POSITIVE);
        // Firing the scheduled alarm and idling must post a notification whose title and text are
        // the account's name and detail, Bob and x.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Bob", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("x", notification.extras.getString(Notification.EXTRA_TEXT));
        reload();
        assertTrue(checked());
    }

    @Test
    public void switchingOffCancelsAlarmAndNotification() {
        add();
        answerTerms(AlertDialog.BUTTON_POSITIVE);
        // A second click turns the switch off, and no alarm may remain afterwards.
        row(R.id.sw).performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        // Sending the broadcast directly must post nothing, so switching off has to clear the
        // enabled flag the receiver checks.
        activity.sendBroadcast(new Intent(activity, MyBroadcastReceiver.class));
        idle();
        assertTrue(notifications.getAllNotifications().isEmpty());
        reload();
        assertFalse(checked());
    }
}
