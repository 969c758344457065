/*
 * Binds each Account to a list row that shows a "name(detail)" label, a round letter badge, an
 * on/off switch and a popup menu. When a click leaves the switch checked, a terms dialog opens.
 * Accept writes status='true' to the reg table, stores the account in PreferenceManager and
 * schedules a one-shot broadcast to MyBroadcastReceiver four seconds later. Unchecking cancels
 * every recorded alarm and writes status='false'. The menu either opens ActivityDialog for editing
 * or deletes the row from both the table and the in-memory list. The database handle is opened on
 * the first bind and is shared by the listeners of every row, and pendingIntents collects alarms
 * across all rows.
 */
package zalvira.twitter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fatafatview.prank.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public final class AccountListAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter's constructor replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;
    Activity activity;
    SQLiteDatabase database;
    TextView nameView;
    Context context;
    ArrayList<Account> accounts;
    private InterstitialAd interstitialAd;
    AlarmManager alarmManager;
    boolean active = true;
    /**
     * Holds alarms scheduled by Accept on any row, so switching any single row off cancels all of
     * them rather than only that row's.
     */
    ArrayList<PendingIntent> pendingIntents = new ArrayList<PendingIntent>();

    /**
     * Stores the caller's list reference rather than a copy, so a delete from the menu also
     * removes the entry from the caller's list.
     */
    public AccountListAdapter(Context con, ArrayList<Account> list, Activity act) {
        context = con;
        this.accounts = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        activity = act;
    }

    /**
     * Shows the interstitial created by the most recent getView only once its load has finished;
     * otherwise the call does nothing.
     */
    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the Account, so callers must index accounts themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    @TargetApi(10)
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        View v = view;
        // A recycled row is reused as is; only a null view causes a fresh inflate of list_item.
        if (view == null) {
            v = inflater.inflate(R.layout.list_item, null);
        }
        nameView = (TextView) v.findViewById(R.id.tv);
        ImageView image = (ImageView) v.findViewById(R.id.iv);
        ImageView badgeView = (ImageView) v.findViewById(R.id.imageView);
        final SwitchCompat switchView = (SwitchCompat) v.findViewById(R.id.sw);
        // getView runs on every row bind, so interstitialAd is replaced each time. The listeners
        // use whichever was set last.
        if (database == null)
            database = context.openOrCreateDatabase("instagram.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Sets the switch from the stored flag on every bind, so a recycled row does not keep the
        // previous row's checked state.
        if (accounts.get(position).enabled) {
            switchView.setChecked(true);
        } else {
            switchView.setChecked(false);
        }
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The switch has already toggled when the click listener runs, so isChecked
                // reports the new state the user asked for.
                if (switchView.isChecked()) {
                    if (TermsConfig.shouldShowAd(context)) {
                        showAd();
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle("Terms and Conditions Agreement(" + TermsConfig.appName + " App Policy)")
                            .setMessage("Google Play Developer Policy\n Device and Network Abuse\nWe don’t allow apps that interfere with, disrupt, damage, or access in an unauthorized manner the user’s device, other devices or computers, servers, networks, application programming interfaces (APIs), or services, including but not limited to other apps on the device, any Google service, or an authorized carrier’s network.\nSpam:\nWe don’t allow apps that spam users or the Store, such as apps that send users unsolicited messages or apps that are duplicative and low-quality.\nMessage Spam:\nWe don’t allow apps that send SMS, email, or other messages on behalf of the user without giving the user the ability to confirm the content and intended recipients.\n So By Google Play Policy " + TermsConfig.appName + " App Not Without User Permission Send Message and Not Spam\n Are you sure you want to accept " + TermsConfig.appName + " App is Not Message Spam\n" +
                                    "Are you sure you want to Send Message and Accept Terms and Conditions Agreement")
                            .setPositiveButton("Accept", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The click already checked the switch, so this mainly keeps
                                    // the UI in line with the status and flag written next.
                                    switchView.setChecked(true);
                                    // The id is concatenated inside quotes, so it is compared with
                                    // reg.id as text.
                                    database.execSQL("update reg set status='true' where id='" + accounts.get(position).id + "'");
                                    accounts.get(position).enabled = true;
                                    // Saves the whole list, including the flag just set, before
                                    // the index, name, detail and enabled values are stored.
                                    PreferenceManager.setAccounts(accounts);
                                    PreferenceManager.setIndex(0);

                                    PreferenceManager.setName(accounts.get(position).name);
                                    PreferenceManager.setDetail(accounts.get(position).detail);
                                    PreferenceManager.setEnabled(true);
                                    // Fire the broadcast receiver four seconds from now
                                    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    Intent intent = new Intent(context, MyBroadcastReceiver.class);
                                    // Request code 0 and an identical intent are used for every
                                    // account, and FLAG_ONE_SHOT makes the PendingIntent usable
                                    // for only one send.
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                                    pendingIntents.add(pendingIntent);
                                    // RTC_WAKEUP counts from wall-clock time: for example, if now
                                    // is t ms, the broadcast fires at t + 4000 and wakes the
                                    // device if it is asleep.
                                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 4000, pendingIntent);


                                }
                            })
                            .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining must uncheck the switch again because the click
                                    // checked it before the dialog opened.
                                    switchView.setChecked(false);
                                    PreferenceManager.setEnabled(false);
                                    database.execSQL("update reg set status='false' where id='" + accounts.get(position).id + "'");
                                    accounts.get(position).enabled = false;
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                } else {

                    // Cancels every alarm recorded from any row, then empties the list so that
                    // later cancels do not repeat.
                    if (pendingIntents.size() > 0) {
                        for (int i = 0; i < pendingIntents.size(); i++) {
                            alarmManager.cancel(pendingIntents.get(i));
                        }
                        pendingIntents.clear();
                    }
                    switchView.setChecked(false);
                    // Unlike Decline, this path writes status='false' without asking, and it may
                    // show an ad afterwards instead of before.
                    database.execSQL("update reg set status='false' where id='" + accounts.get(position).id + "'");
                    accounts.get(position).enabled = false;
                    PreferenceManager.setEnabled(false);
                    if (TermsConfig.shouldShowAd(context))

                    {
                        showAd();
                    }

                }


            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                PopupMenu popup = new PopupMenu(context, view);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {


                            case R.id.edit:
                                Intent i = new Intent(context, ActivityDialog.class);
                                // Passes the account id as the "id" extra so that ActivityDialog
                                // can tell which account to edit.
                                i.putExtra("id", accounts.get(position).id);
                                context.startActivity(i);


                                return true;
                            case R.id.delete:
                                // Here the id is not quoted, unlike in the status updates.
                                database.execSQL("delete from reg where id=" + accounts.get(position).id);
                                accounts = accounts;
                                // Removes the entry by its captured position; notifyDataSetChanged
                                // then rebinds the rows, so the remaining rows capture their new
                                // positions.
                                accounts.remove(position);
                                notifyDataSetChanged();

                                return true;
                        }

                        return false;
                    }
                });
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.group_item, popup.getMenu());
                popup.show();

            }


        });
        // Builds the label from the name, with the detail in brackets: name "main" and detail
        // "primary" become "main(primary)".
        nameView.setText(accounts.get(position).name + "(" + accounts.get(position).detail + ")");

        /****** Create random color generator  *******/
        ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
        // A new random colour is chosen on each bind, so the badge colour of a row can change
        // whenever it is rebound.
        int color = colorGenerator.getRandomColor();


        // Uses the first character of the trimmed, upper-cased name: "  bob" gives "B". An empty
        // or all-space name makes charAt(0) throw StringIndexOutOfBoundsException.
        Drawable drawable = TextDrawable.builder().buildRound("" + accounts.get(position).name.trim().toUpperCase().charAt(0), color);
        badgeView.setImageDrawable(drawable);


        return v;

    }

}
