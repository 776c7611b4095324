/*
 * Main settings screen for the task killer widget: it binds to the widget's service, wires each
 * control to a listener class that writes into this activity's fields, and loads the start and end
 * kill texts from default shared preferences. onCreate must run first, because the listeners and
 * the static helpers read the fields it fills. release() detaches the listeners and drops the
 * views. onDestroy unbinds the service and then ends the whole process. Some steps run only when
 * the app type is GmTaskillerWidget: the license event forwarding, the version message and the
 * What's New dialog.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixveto.android.lib.core.AppConfig;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.MessageHandler;
import com.ixveto.android.a.a.device.DeviceController;
import com.ixveto.android.a.a.device.VersionPrefs;
import com.ixveto.android.about.AboutDialog;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.WhatsNewDialog;
import com.ixveto.android.license.ui.AdsInitializer;
import com.ixveto.android.license.ui.BaseActivity;
import com.ixveto.android.license.ui.BaseApplication;
import com.ixveto.android.license.ui.HelpActivity;
import com.ixveto.android.license.ui.LicenseActivity;
import com.ixveto.android.gmutils.AppType;
import com.ixveto.android.gmutils.GmResources;
import com.ixveto.android.taskkiller.widget.R;

/**
 * Configure this application.
 * 
 */
public class MainActivity extends BaseActivity {
	
	/**
	 * Created in onCreate; release() releases it and sets it to null, so the menu's apps-page
	 * action can't be used after release().
	 */
	DeviceController launcher = null;
	MessageHandler handler = null;
	/**
	 * Replaced by each bindWidgetService call; DelaySeekBarListener writes the detect threshold
	 * into it on every seek bar change.
	 */
	KillServiceConnection connection = null;
	
	private ImageView logoImage = null;
	private Button saveButton = null;
	CheckBox enableCheckBox = null;
	SeekBar delaySeekBar = null;
	TextView delayLabel = null;
	private Button resetButton = null;
	private Button taskManagerButton = null;
	
	EditText startKillText = null;
	private KillTextWatcher startKillWatcher = null;
	
	EditText endKillText = null;
	private KillTextWatcher endKillWatcher = null;

    /**
     * Set while the enable check box is changed from code, so its listener ignores the change.
     */
	boolean suppressListener = false;
	/**
	 * Only set when the app type is GmTaskillerWidget; onDestroy removes it as a listener under
	 * the same check.
	 */
	private MessageForwarder messageForwarder = null;
	
	/**
	 * Show the getting started dialog.
	 */
	static void showGettingStarted(MainActivity activity, int count) {
		// For any other app type the call does nothing.
		if (AppConfig.appType == AppType.GmTaskillerWidget) {
			new WhatsNewDialog(activity, count, new NoopDialogListener(activity)).show();
		}
	}
	
	/**
	 * Update the delay seek bar and its label; the shown value is progress + 30.
	 */
	static void updateDelayViews(MainActivity activity, int progress, boolean updateSeekBar) {
		// The seek bar is moved only when the caller asks, but the label is refreshed either way.
		if (updateSeekBar &&
			activity.delaySeekBar != null) {
			activity.delaySeekBar.setProgress(progress);
		}
		
		if (activity.delayLabel != null) {
			String labelText = activity.getString(R.string.label_detectdelaylabel);
			// The label shows the delay, not the raw progress: progress 50 gives "80", and the
			// full 0 to 270 range gives 30 to 300.
			String detectDelay = Integer.valueOf(progress + 30).toString();
			
			activity.delayLabel.setText(String.format(labelText, detectDelay));
		}
	}
	
	/**
	 * Check the enable check box without triggering its listener.
	 */
	static void updateShakeModeCheck(MainActivity activity, boolean checked) {
		if (activity.enableCheckBox != null) {
			// The flag is raised only for the span of setChecked, so the listener sees it only
			// during this change; it is lowered again before the seek bar is enabled or disabled
			// to match.
			activity.suppressListener = true;
			activity.enableCheckBox.setChecked(checked);
			activity.suppressListener = false;
			
		    activity.delaySeekBar.setEnabled(checked);
		}
	}
	
	/**
	 * Try to bind to widget service.
	 */
	private synchronized void bindWidgetService() {
		// A new connection object is made on every call, so isConnected below is asked of this
		// fresh object.
		this.connection = new KillServiceConnection();
		this.connection.setListener(new ConnectionStateListener(this));
		
		PackageInfo taskKillerWidgetInfo = null;
		// Asking the package manager for the widget's package tells whether it is installed; if it
		// is missing, the exception is logged, the info stays null and nothing is bound.
		try {
			taskKillerWidgetInfo = 
					this.
					getPackageManager().
					getPackageInfo(GmResources.appClassName(AppType.GmTaskillerWidget), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(this, ExceptionFormatter.format(e));
		}
		
		if (taskKillerWidgetInfo != null &&
			!this.connection.isConnected()) {
			this.connection.bind(this);
		}
	}
	
	final synchronized void unbindWidgetService() {
		// Unbinding is skipped when not connected, such as when the widget package was not found.
		if (this.connection.isConnected()) {
			this.unbindService(this.connection);
		}
	}
	
	/*
	 * Override from BaseActivity.
	 * 
	 */
	@Override
	public final void release() {
		// Each listener is removed before its field is set to null, so no callback can reach this
		// activity through a view that outlives it.
		this.startKillText.removeTextChangedListener(this.startKillWatcher);
		this.startKillText = null;
		this.startKillWatcher.release();
		this.startKillWatcher = null;
		
		this.endKillText.removeTextChangedListener(this.endKillWatcher);
		this.endKillText = null;
		this.endKillWatcher.release();
		this.endKillWatcher = null;
		
		this.logoImage.setOnClickListener(null);
		this.logoImage = null;
		
		this.delayLabel = null;
		
		this.delaySeekBar.setOnSeekBarChangeListener(null);
		this.delaySeekBar = null;
		
		this.enableCheckBox.setOnCheckedChangeListener(null);
		this.enableCheckBox = null;
		
		this.taskManagerButton.setOnClickListener(null);
		this.taskManagerButton = null;
		
		this.resetButton.setOnClickListener(null);
		this.resetButton = null;
		
		this.saveButton.setOnClickListener(null);
		this.saveButton = null;
		
		this.launcher.release();
		this.launcher = null;
		
		super.release();
	}
	
	protected Class getHelpActivity() {
		return HelpActivity.class;
	}

	protected Class getSettingsActivity() {
	    return TaskillerSettingsActivity.class;
	}
	
	protected Class getDonateActivity() {
	    return LicenseActivity.class;
	}
	
	/**
	 * Override from BaseActivity.
	 * 
	 */
	@Override
	protected final void configureWindow() {
		super.configureWindow();
		
		//	Left icon and progress indicator on the title.
		this.getWindow().requestFeature(Window.FEATURE_LEFT_ICON);
		// Android only accepts window features requested before any content is added, so this must
		// run before setContentView.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);		
		this.setTitle(R.string.title_mainactivity);
	}
	
	/**
	 * Override from BaseActivity.
	 * 
	 */
	@Override
	protected final void onLicenseLoaded() {
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, 
				R.drawable.ic_lock_idle_busy);
	}
	
	@Override
	protected final void onLicenseReady() {
		AdsInitializer.initialize(this);
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_main);
		// Called here, after setContentView, to set the left title icon.
		this.onLicenseLoaded();
		
		this.launcher = new DeviceController(this);
		this.handler = new ActivityHandler(this);
		
		// Bound before the seek bar listener is attached, because that listener writes to
		// connection on every change.
		this.bindWidgetService();
		
		this.logoImage = 
				(ImageView) this.findViewById(R.id.main_head_logo);
		this.logoImage.setOnClickListener(new HelpClickListener(this));
		
		this.saveButton =
				(Button) this.findViewById(R.id.main_savebutton);
		this.saveButton.setOnClickListener(new SaveClickListener(this));
		
		this.enableCheckBox =
				(CheckBox) this.findViewById(R.id.main_enablecheckbox);
		this.enableCheckBox.setOnCheckedChangeListener(new EnableCheckListener(this));
		
		this.delayLabel =
				(TextView) this.findViewById(R.id.main_detectdelaylabel);
		this.delayLabel.setOnClickListener(null);
		
		this.delaySeekBar =
				(SeekBar) this.findViewById(R.id.main_detectdelayseekbar);
		// Progress runs 0 to 270 and the shown delay adds 30, giving 30 to 300.
		this.delaySeekBar.setMax(270);
		// Set before the listener is attached, so this starting value, shown as 80, reaches
		// neither the connection nor the label here.
		this.delaySeekBar.setProgress(50);
		this.delaySeekBar.setOnSeekBarChangeListener(new DelaySeekBarListener(this));
		
		this.taskManagerButton =
				(Button) this.findViewById(R.id.main_taskmanagerbutton);
		this.taskManagerButton.setOnClickListener(new TaskManagerClickListener(this));
		
		this.resetButton =
				(Button) this.findViewById(R.id.main_resetbutton);
		this.resetButton.setOnClickListener(new ResetClickListener(this));
		
		//	Start kill text
		this.startKillText =
				(EditText) this.findViewById(R.id.main_startkilltext);
		// The watcher is attached only after the saved text is loaded, so loading the text does
		// not trigger it.
		this.startKillWatcher = new KillTextWatcher(this, this.startKillText); 
		
		String dftStartKillText = this.getString(R.string.dft_startkill_text);
		SharedPreferences stateprefs =
				PreferenceManager.getDefaultSharedPreferences(this);
		
		this.startKillText.setText(
				stateprefs.getString("STR_TASKILLERWIDGET_ITEM_GENERAL_STARTKILLTEXT_KEY", 
									 dftStartKillText));
				
		this.startKillText.addTextChangedListener(this.startKillWatcher);
		
		//	End kill text
		this.endKillText =
				(EditText) this.findViewById(R.id.main_endkilltext);
		this.endKillWatcher = new KillTextWatcher(this, this.endKillText);
		
		String dftEndKillText = this.getString(R.string.dft_endkill_text);
		
		this.endKillText.setText(
				stateprefs.getString("STR_TASKILLERWIDGET_ITEM_GENERAL_ENDKILLTEXT_KEY", 
									 dftEndKillText));
		
		this.endKillText.addTextChangedListener(this.endKillWatcher);
		
		// An ad view is added only when the app is not licensed and the provider returns a view.
		if (!this.isLicensed()) {
			View adView = this.getAdViewProvider().createAdView(this, this.handler);
			if (adView != null) {
				RelativeLayout container =
						(RelativeLayout) this.findViewById(R.id.adLayout);
				RelativeLayout.LayoutParams layoutParam = 
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
								                        RelativeLayout.LayoutParams.WRAP_CONTENT);
				container.addView(adView, layoutParam);
			}
		}
		
		// Lets license events reach the handler, through MessageForwarder, as messages 3 and 4.
		if (AppConfig.appType == AppType.GmTaskillerWidget) {
			this.messageForwarder = new MessageForwarder(this);
			this.attachActivity(this);
			this.addListener(this.messageForwarder);
		}
		
		if (AppConfig.appType == AppType.GmTaskillerWidget) {
			String packageName = this.getPackageName();
			// The message is sent only while the version is not marked as shown; markShown below
			// then prevents it on later starts.
			if (!VersionPrefs.isShown(this, packageName)) {
				int count = VersionPrefs.countShown(this, packageName);
				
				// Message 2 carries the shown count as arg1.
				this.handler.sendMessage(2,
										 count,
										 0,
										 null);
			}
			
			VersionPrefs.markShown(this, packageName);
			
			//	Handle Whats New Dialog display
	    	SharedPreferences preferences =
	    	        PreferenceManager.getDefaultSharedPreferences(this);
			// The preference defaults to true, so What's New is shown unless the user has turned
			// it off and the license reports it pending.
			boolean showWhatsNew = 
					preferences.getBoolean(this.getString(R.string.stateprefs_showwhatsnewatstart_key), 
										   true);
			
			if (showWhatsNew &&
				this.getLicense().isWhatsNewPending()) {
				this.getLicense().showWhatsNewDialog(this);
			}
		}
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each id is the option's ordinal plus one, so no item gets 0, the value of Menu.NONE;
		// onOptionsItemSelected matches the same offsets.
		menu.add(0,
				 MenuOption.Settings.ordinal() + 1, 
				 0, 
				 R.string.menu_settings).setIcon(R.drawable.ic_menu_gray_settings);
		menu.add(0,
				 MenuOption.GeminiApps.ordinal() + 1, 
				 1, 
				 R.string.menu_moreappsgemini).setIcon(R.drawable.ic_menu_gray_play);
		menu.add(0,
				 MenuOption.Donate.ordinal() + 1, 
				 2,
				 R.string.menu_donate).setIcon(R.drawable.ic_menu_gray_donate);
		menu.add(0,
				 MenuOption.Help.ordinal() + 1, 
				 3, 
				 R.string.menu_help).setIcon(R.drawable.ic_menu_gray_help);
		menu.add(0,
				 MenuOption.About.ordinal() + 1, 
				 4, 
				 R.string.menu_about).setIcon(R.drawable.ic_menu_gray_info);
		menu.add(0,
				 MenuOption.Exit.ordinal() + 1, 
				 5,
				 R.string.menu_exit).setIcon(R.drawable.ic_menu_gray_exit);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	protected void onDestroy() {
		if (AppConfig.appType == AppType.GmTaskillerWidget) {
			this.removeListener(this.messageForwarder);
			this.detachActivity();
			this.messageForwarder = null;
		}
		
		// Removes pending handler messages 1 to 4, which covers the 2, 3 and 4 sent by this
		// activity and MessageForwarder.
		for (int i = 1;
		     i <= 4;
		     i++) {
			
			this.handler.removeMessages(i);
		}
		
		this.unbindWidgetService();
		
		super.onDestroy();
		// Ends the whole app process after the activity has been destroyed.
		Process.killProcess(Process.myPid());
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
	    if (itemId == MenuOption.Exit.ordinal() + 1) {
	    	// Exit releases the views and clears the handler, but does not finish the activity.
	    	this.release();
	    	this.handler.clear();
	    }
	    else if (itemId == MenuOption.Settings.ordinal() + 1) {
			Intent intent = new Intent();
			intent.setClass(this, 
					        this.getSettingsActivity());
			this.startActivity(intent);
		}
		else if (itemId == MenuOption.GeminiApps.ordinal() + 1) {
			this.launcher.openAppsPage(this.getPackageName());
		}
	    else if (itemId == MenuOption.Donate.ordinal() + 1) {
			Intent intent = new Intent();
			intent.setClass(this, 
					        this.getDonateActivity());
			this.startActivity(intent);
	    }
	    else if (itemId == MenuOption.Help.ordinal() + 1) {
	    	Intent intent = new Intent();
			intent.setClass(this, 
					        this.getHelpActivity());
			this.startActivity(intent);
	    }
	    else if (itemId == MenuOption.About.ordinal() + 1) {
	    	AboutDialog aboutDialog =
	    			new AboutDialog(this);
	    	aboutDialog.show();
	    }

	    return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This picks the item by position, so the Donate item must keep the place in the menu that
		// matches its ordinal.
		MenuItem donateItem = menu.getItem(MenuOption.Donate.ordinal());
		if (AppConfig.appType == AppType.GmTaskillerWidget) {
			BaseApplication application = ((BaseApplication) this.getApplication());
			BillingHub license = (application != null ? application.getLicense() : null);
			// Donate is shown only when a license object exists, it reports an active plugin and
			// the app is not licensed.
			donateItem.setVisible(license != null &&
					              license.hasActivePlugin() &&
					              !this.isLicensed());
		}
		else {
			donateItem.setVisible(false);
		}
		
	    return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Override from Activity.
	 * 
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
