/*
 * Runs a ticket-sales screen for an agent: it logs in against an HTTP endpoint, lists the events
 * of a chosen date, prices a sale from passenger counts and a payment option, posts the sale, and
 * prints tickets and daily reports through three escposprinter objects. Startup goes onCreate,
 * then the WaitForLayout poll, then afterFirstLayout, which runs the process globals, then
 * _globals, then the activity_create and activity_resume events. Every request is an httpjob named
 * after its action, and every reply comes back through _jobdone, which switches on that name.
 * Printing is two steps: a connect call, then the printerN_connected event writes the output and
 * disconnects. Handlers pass state to each other through view texts on mostCurrent (price, agent
 * code, ticket number, raw JSON) and through a few static fields.
 */
package b4a.example3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * All event handlers below are static and reach views through mostCurrent, so they need a live
 * instance; mostCurrent is set in onCreate and onResume and cleared in onPause unless dontPause is
 * set.
 */
public class main extends Activity implements B4AActivity {
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate; WaitForLayout sets it to true just before calling
	 * afterFirstLayout, so that method runs once per creation even if the poll is posted twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and is passed to
	 * it as the FirstTime flag.
	 */
	static boolean isFirst = true;
	/**
	 * Guards initializeProcessGlobals so the module process globals, and with them the three
	 * printer objects, are built once per process and not again when the activity is recreated.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, built on the first onCreate and kept across activity recreation;
	 * nearly all event raising and the lifecycle hooks go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout; it stays null until the first layout pass,
	 * which is what onResume checks before posting a resume message.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and created on first use; when it is still null onCreateOptionsMenu
	 * returns false and no options menu is shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that paused without finishing; a later onCreate finishes that
	 * instance so only one stays alive, and onDestroy clears the reference.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
	 * the process context paused.
	 */
	public static boolean dontPause;
	/**
	 * Cached lookup of whether an activity_keypress handler exists; null until the first key-down,
	 * so the lookup is done at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	/**
	 * Internal files folder, filled in _verifica_arquivos and _button4_click before servi.txt is
	 * read or written there.
	 */
	public static String _dir = "";
	/**
	 * Raw digest bytes from the last MD5 run; login, password change and the login reply each
	 * overwrite it together with _md5string.
	 */
	public static byte[] _hashdigitada;
	/**
	 * Lowercase hex form of _hashdigitada, e.g. a 16-byte digest becomes 32 hex characters; this
	 * text is what the login and password-change requests send.
	 */
	public static String _md5string = "";
	/**
	 * Each printer is initialised with its own event name (Printer1, Printer2, Printer3), so the
	 * matching _printerN_connected handler decides what is printed once the link is up.
	 */
	public static escposprinter _printer1;
	public static escposprinter _printer2;
	public static escposprinter _printer3;
	public static String _serverip = "";
	/**
	 * Set to 2.0 in _process_globals; the version sent to the server in _versao_click and
	 * _loginswitf_click is the text of the _versao label instead.
	 */
	public static double _version;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA and registers this class's subs
		// with it; later creations reuse it and instead finish any older instance still referenced
		// by previousOne.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.example3", "b4a.example3.main");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// Keeps the process marked as paused until afterFirstLayout has created the new activity
		// context and raised activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView, since Android rejects
		// window feature requests once content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Clears the shared activity context so nothing reaches the previous instance's context
		// while the new one is not yet built.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The poll runnable is handed to the starter helper too; only when the helper returns true
		// is the first 5 ms poll posted from here.
		WaitForLayout waitForLayout = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// While the layout poll was pending a newer instance may have become mostCurrent; this
		// instance then skips its setup.
		if (this != mostCurrent) {
			return;
		}
		activityBA = new BA(this, layout, processBA, "b4a.example3", "b4a.example3.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart from zero for each new activity context.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// In shell mode the SHELL and CREATE events are raised first and the activity wrapper is
		// rebuilt for the shell before the normal create sequence.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.example3.main", processBA, activityBA, _activity,
					Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// The order matters: process globals create the printers, _globals creates the empty view
		// wrappers, and only then can activity_create load layouts into them and use them.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first activity_create so later recreations report FirstTime as
		// false.
		isFirst = false;
		// activity_create can show modal dialogs or finish the activity, so the instance is
		// checked again before raising resume.
		if (this != mostCurrent) {
			return;
		}
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// On API 11 and later the menu is invalidated through reflection so onCreateOptionsMenu
		// runs again with the items added during activity_create.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null) {
			menuItems = new ArrayList<B4AMenuItem>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook returning true means it built the menu itself, so the default items are not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			return true;
		}
		if (menuItems == null) {
			return false;
		}
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(bmi.drawable);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					// Items marked addToBar are shown in the action bar when there is room, set
					// through reflection so older API levels still load the class.
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home button is turned into the activity_actionbarhomeclick event and
		// consumed here.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when a handler exists, so no lookup error occurs for activities
		// without one.
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
			return true;
		}
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			// On API 18 and later Back is consumed at once and the keypress event runs from a
			// posted runnable after onKeyDown returns; if the handler then returns false,
			// HandleKeyDelayed finishes the activity itself.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			// Other keys are passed to the handler synchronously, and its answer decides whether
			// the super call is skipped.
			if (new HandleKeyDelayed().runDirectly(keyCode)) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
			return true;
		}
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result from the keyup event counts as handled, so only an explicit false lets
			// the key reach the default handling.
			if (handled == null || handled) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one rather than the
		// one that first started the activity.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null) {
			return;
		}
		if (this != mostCurrent) {
			return;
		}
		// Open message boxes are dismissed before the pause event so no modal dialog stays
		// attached to a pausing activity.
		Msgbox.dismiss(true);
		if (!dontPause) {
			BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		} else {
			BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
		}
		if (mostCurrent != null) {
			// isFinishing is passed as UserClosed, so the handler can tell a user exit from a
			// pause caused by rotation or another app.
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		}
		if (!dontPause) {
			processBA.setActivityPaused(true);
			// Clearing mostCurrent stops ResumeMessage runnables and static handlers from reaching
			// this instance until onResume sets it again.
			mostCurrent = null;
		}
		// Only an instance that is not finishing is remembered, so the next onCreate can finish it
		// and keep a single live instance.
		if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(this);
		}
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The resume message is posted only after the first layout pass; on first creation
		// activity_resume is raised from afterFirstLayout instead.
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the process context first, which routes them to whatever started the
		// request, and then to the hook with the request and result codes only.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One activity_permissionresult event is raised per requested permission with a granted
		// flag; the loop reads grantResults at the same index, so both arrays must have the same
		// length.
		for (int i = 0; i < permissions.length; i++) {
			Object[] args = new Object[]{permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
		}
	}

	/**
	 * True while an instance is in the foreground, since onPause clears mostCurrent unless
	 * dontPause is set.
	 */
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null;
	}

	/**
	 * Value object stored as the return value of two-line list rows; Initialize sets both texts to
	 * empty and toString renders the fields through BA.TypeToString, which is what
	 * _listview5_itemclick splits.
	 */
	public static class _twolines {
		public boolean IsInitialized;
		public String First;
		public String Second;

		public void Initialize() {
			IsInitialized = true;
			First = "";
			Second = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * The wrapper fields below are created empty in _globals and get their views when the layouts
	 * are loaded in _activity_create; several labels act as hidden state read by other handlers.
	 */
	public Common __c = null;
	/**
	 * Parsed ticket list of the last ticketagente reply; _relatorio_venda_click prints the sales
	 * report from it.
	 */
	public List _listass = null;
	/**
	 * Side drawer whose center panel holds layout "1" and whose left panel holds layout "3";
	 * opening the left panel shows the ticket summary and QR code built by _vendebtn_click.
	 */
	public b4xdrawer _ticket = null;
	public anotherdatepicker _anotherdatepicker1 = null;
	/**
	 * Visible event list; its row positions match the hidden lists listview1, listview2,
	 * listview3, listview4 and listview6, which hold code, price, date, time and type of the same
	 * event.
	 */
	public ListViewWrapper _listvieweventos = null;
	/**
	 * MD5 digest helper shared by login, password change and the login reply.
	 */
	public CipherWrapper.MessageDigestWrapper _md = null;
	public ByteConverter _bytecon = null;
	public EditTextWrapper _senhaet = null;
	public ButtonWrapper _loginbutton = null;
	public LabelWrapper _label2 = null;
	public LabelWrapper _label3 = null;
	public LabelWrapper _label4 = null;
	public LabelWrapper _label5 = null;
	public LabelWrapper _label6 = null;
	public PanelWrapper _panel1 = null;
	public EditTextWrapper _edittext1 = null;
	public LabelWrapper _label1 = null;
	public LabelWrapper _label8 = null;
	/**
	 * Producer code, taken from the third field of the login reply and sent with event list and
	 * sale requests.
	 */
	public LabelWrapper _label9 = null;
	/**
	 * Selected date as "yyyy-MM-dd", set by the date picker handler and used by event list, sales
	 * list and sale requests.
	 */
	public LabelWrapper _label10 = null;
	public EditTextWrapper _edittext2 = null;
	public ColorDrawable _cdb = null;
	/**
	 * Adult count; with edittext4 (half price) and edittext5 (free) these three fields feed every
	 * price calculation and must hold numbers before Double.parseDouble reads them.
	 */
	public EditTextWrapper _edittext3 = null;
	public EditTextWrapper _edittext4 = null;
	public EditTextWrapper _edittext5 = null;
	public LabelWrapper _label11 = null;
	public LabelWrapper _label12 = null;
	public LabelWrapper _label13 = null;
	public LabelWrapper _label14 = null;
	/**
	 * Code of the selected event, copied from listview1 at the clicked position and sent as "eve"
	 * with a sale.
	 */
	public LabelWrapper _label15 = null;
	/**
	 * Price per adult for the selected event, copied from listview2; half-price passengers are
	 * charged half of it.
	 */
	public LabelWrapper _label16 = null;
	public ButtonWrapper _button1 = null;
	public ListViewWrapper _listview1 = null;
	public ListViewWrapper _listview2 = null;
	/**
	 * Total shown as "R$ " plus the amount; label43 holds the same amount without the prefix for
	 * later arithmetic.
	 */
	public LabelWrapper _label17 = null;
	public ButtonWrapper _button2 = null;
	/**
	 * Payment fields filled by the radio button handlers: edittext6 and edittext8 take the whole
	 * total in options one and three, and option two splits it between edittext7 and edittext8.
	 */
	public EditTextWrapper _edittext6 = null;
	public EditTextWrapper _edittext7 = null;
	public EditTextWrapper _edittext8 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
	public LabelWrapper _label18 = null;
	public ButtonWrapper _vende_botao = null;
	public ButtonWrapper _sair_botao = null;
	public ListViewWrapper _listview4 = null;
	public ListViewWrapper _listview3 = null;
	public EditTextWrapper _edittext9 = null;
	public EditTextWrapper _edittext10 = null;
	public LabelWrapper _label19 = null;
	public LabelWrapper _label20 = null;
	public LabelWrapper _label22 = null;
	public LabelWrapper _label21 = null;
	public swiftbutton _swiftvendidos = null;
	public swiftbutton _swiftatualiza = null;
	/**
	 * Ticket list of the sales panel; each row's value is a _twolines whose second line ends with
	 * "Tra:" and the number used to look the ticket up.
	 */
	public ListViewWrapper _listview5 = null;
	public ButtonWrapper _sair_vendas = null;
	public LabelWrapper _label23 = null;
	public LabelWrapper _label24 = null;
	public ListViewWrapper _listview6 = null;
	/**
	 * Event name shown on the form and printed as the ticket heading.
	 */
	public LabelWrapper _label25 = null;
	public LabelWrapper _label26 = null;
	public LabelWrapper _label27 = null;
	public LabelWrapper _label28 = null;
	public LabelWrapper _imei = null;
	/**
	 * Agent code from the fourth field of the login reply, sent as the agent in list, sale and
	 * password-change requests.
	 */
	public LabelWrapper _codage = null;
	public LabelWrapper _labelsenha = null;
	public LabelWrapper _labelnome = null;
	public LabelWrapper _labelad = null;
	public LabelWrapper _labelbo = null;
	public LabelWrapper _labeldoc = null;
	public LabelWrapper _labelfr = null;
	public LabelWrapper _labello = null;
	public LabelWrapper _labelme = null;
	public LabelWrapper _labelpa = null;
	public LabelWrapper _labeltel = null;
	public swiftbutton _loginswitf = null;
	public PanelWrapper _panel2 = null;
	public LabelWrapper _label29 = null;
	public LabelWrapper _dataev = null;
	public LabelWrapper _evento = null;
	public swiftbutton _vendebtn = null;
	public swiftbutton _swiftbutton1 = null;
	public LabelWrapper _label32 = null;
	public LabelWrapper _label31 = null;
	public ButtonWrapper _sairtk = null;
	public LabelWrapper _eventotk = null;
	public LabelWrapper _datatk = null;
	public ImageViewWrapper _logotk = null;
	public LabelWrapper _label33 = null;
	public LabelWrapper _nometk = null;
	public LabelWrapper _telefonetk = null;
	public LabelWrapper _adultotk = null;
	public LabelWrapper _paglogtk = null;
	public LabelWrapper _pagbortk = null;
	public LabelWrapper _isentotk = null;
	public LabelWrapper _meiatk = null;
	public LabelWrapper _label34 = null;
	public LabelWrapper _label35 = null;
	public LabelWrapper _label36 = null;
	public LabelWrapper _label37 = null;
	public LabelWrapper _label38 = null;
	public LabelWrapper _label39 = null;
	public LabelWrapper _label40 = null;
	public swiftbutton _voltatk = null;
	public swiftbutton _emitetk = null;
	/**
	 * Percentage from the fifth field of the login reply; _radiobutton2_checkedchange moves that
	 * share of the total into edittext7.
	 */
	public LabelWrapper _label42 = null;
	public LabelWrapper _label43 = null;
	/**
	 * Ticket number from the first field of the sale reply; _ingresso receives a copy padded with
	 * zeros.
	 */
	public LabelWrapper _label44 = null;
	/**
	 * Number from the second field of the sale reply, printed after "TRA :" on the ticket.
	 */
	public LabelWrapper _label45 = null;
	/**
	 * Version text sent with the version check and the login request.
	 */
	public LabelWrapper _versao = null;
	public LabelWrapper _label46 = null;
	public EditTextWrapper _edittext11 = null;
	public LabelWrapper _label47 = null;
	public LabelWrapper _label48 = null;
	public LabelWrapper _label49 = null;
	public LabelWrapper _label50 = null;
	public swiftbutton _swiftbutton2 = null;
	public EditTextWrapper _edittext12 = null;
	public LabelWrapper _label51 = null;
	public LabelWrapper _label52 = null;
	public LabelWrapper _label53 = null;
	public ButtonWrapper _mnuconnect = null;
	public ButtonWrapper _mnudisconnect = null;
	public ButtonWrapper _teste_printer = null;
	public ButtonWrapper _print_final = null;
	/**
	 * Ticket number used for the barcode; the print paths pad it with leading zeros to 12
	 * characters before writing it.
	 */
	public EditTextWrapper _ingresso = null;
	public EditTextWrapper _edittext14 = null;
	public EditTextWrapper _edittext13 = null;
	public ImageViewWrapper _qrcod = null;
	/**
	 * Map of the last JSON object handled; _jobdone, _relatorio_venda_click and _segunda_via each
	 * overwrite it while looping.
	 */
	public Map _m = null;
	public ButtonWrapper _download = null;
	public swiftbutton _reimprime = null;
	public anotherprogressbar _aguarde = null;
	public anotherprogressbar _aguarde2 = null;
	/**
	 * Raw JSON of the last consulta_tra reply, kept so _segunda_via can reprint the ticket after
	 * printer three connects.
	 */
	public EditTextWrapper _edittext15 = null;
	public swiftbutton _edita_ticket = null;
	public swiftbutton _volta_ticket = null;
	public swiftbutton _cancela_ticket = null;
	public swiftbutton _reimprime_ticket = null;
	public PanelWrapper _panel3_vendidos = null;
	public LabelWrapper _label56 = null;
	/**
	 * Shown date of the sales panel in "dd/MM/yyyy"; label55 and label56 move it one day forward
	 * or back by slicing it at fixed positions.
	 */
	public LabelWrapper _label54 = null;
	public LabelWrapper _label55 = null;
	/**
	 * Summary of the loaded ticket list: label61 ticket count, label62 passengers, label63 sum of
	 * tic_pag, label64 sum of pag_age.
	 */
	public LabelWrapper _label61 = null;
	public LabelWrapper _label62 = null;
	public LabelWrapper _label63 = null;
	public LabelWrapper _label64 = null;
	public anotherprogressbar _aguarde3 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radiobutton7 = null;
	public Beeper _som = null;
	public PanelWrapper _panelconfig = null;
	public EditTextWrapper _serv = null;
	public ButtonWrapper _button5 = null;
	public RuntimePermissions _rp = null;
	public dateutils _dateutils = null;
	public starter _starter = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Builds the screen: the drawer is attached to the activity with a left panel as wide as the
	 * screen, the two layouts are loaded, lists are styled, every panel except login is hidden,
	 * then the server address is read and the version check is sent.
	 */
	public static String _activity_create(boolean _firsttime) throws Exception {
		mostCurrent._ticket._initialize(mostCurrent.activityBA, main.getObject(), "",
				(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()),
				Common.PerXToCurrent(100.0f, mostCurrent.activityBA));
		// Layout loading must come before any line below, since it binds the label, panel and list
		// wrappers those lines touch.
		mostCurrent._ticket._getcenterpanel().LoadLayout("1", mostCurrent.activityBA);
		mostCurrent._ticket._getleftpanel().LoadLayout("3", mostCurrent.activityBA);
		mostCurrent._listvieweventos.getTwoLinesLayout().Label.setTextSize(16.0f);
		mostCurrent._listvieweventos.getTwoLinesLayout().Label.setTextColor(Colors.Black);
		mostCurrent._listvieweventos.getTwoLinesLayout().SecondLabel.setTextSize(14.0f);
		mostCurrent._listvieweventos.getTwoLinesLayout().SecondLabel.setTextColor(Colors.ARGB(255, 2, 26, 17));
		mostCurrent._listview5.getTwoLinesLayout().Label.setTextSize(16.0f);
		mostCurrent._listview5.getTwoLinesLayout().Label.setTextColor(Colors.Black);
		mostCurrent._listview5.getTwoLinesLayout().SecondLabel.setTextSize(14.0f);
		mostCurrent._listview5.getTwoLinesLayout().SecondLabel.setTextColor(Colors.ARGB(255, 2, 26, 17));
		// Passing null removes the background image of the password field.
		mostCurrent._senhaet.SetBackgroundImageNew((Bitmap) Common.Null);
		mostCurrent._swiftvendidos._mbase.setVisible(false);
		mostCurrent._swiftatualiza._mbase.setVisible(false);
		mostCurrent._label2.setVisible(false);
		mostCurrent._label3.setVisible(false);
		mostCurrent._label4.setVisible(false);
		mostCurrent._listvieweventos.setVisible(false);
		mostCurrent._panelconfig.setVisible(false);
		mostCurrent._label5.setVisible(false);
		mostCurrent._panel1.setVisible(false);
		mostCurrent._panel2.setVisible(false);
		mostCurrent._label49.setVisible(false);
		mostCurrent._label50.setVisible(false);
		mostCurrent._swiftbutton2._mbase.setVisible(false);
		mostCurrent._edittext11.setVisible(false);
		mostCurrent._edittext12.setVisible(false);
		mostCurrent._label53.setVisible(false);
		mostCurrent._aguarde._setvisible(false);
		mostCurrent._aguarde2._setvisible(false);
		mostCurrent._panel3_vendidos.setVisible(false);
		// Sets a starting global date format; handlers below set their own format before
		// formatting, because DateTime's format is shared by the whole process.
		DateTime.setDateFormat("yyyy-MM-dd HH:mm");
		mostCurrent._senhaet.RequestFocus();
		// Must run before _versao_click, because it appends the configured host to _serverip,
		// which the version request URL is built from.
		_verifica_arquivos();
		_versao_click();
		return "";
	}

	public static boolean _activity_keypress(int _keycode) throws Exception {
		// Back only closes an open date picker dialog, if any
		return _keycode == KeyCodes.KEYCODE_BACK && mostCurrent._anotherdatepicker1._closealldialogs();
	}

	public static String _anotherdatepicker1_datechanged(long _date) throws Exception {
		// The format is set to "yyyy-MM-dd" first so label10 gets the form that the event list and
		// sale requests send.
		DateTime.setDateFormat("yyyy-MM-dd");
		mostCurrent._label10.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("date", _date)));
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _atualiza_click() throws Exception {
		return "";
	}

	public static String _button1_click() throws Exception {
		// Sends a fixed text by SMS to the number typed in edittext9.
		Phone.PhoneSms.Send(mostCurrent._edittext9.getText(), "Ola, Voce acabou de adquirir um ingresso para;  ");
		return "";
	}

	public static String _button4_click() throws Exception {
		// The message box is modal, so the folder creation, file write and finish run only after
		// the user closes it.
		Common.Msgbox(BA.ObjectToCharSequence("Esta operação ira reiniciar o sistema"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
		File.MakeDir(File.getDirRootExternal(), "confban");
		_dir = File.getDirInternal();
		// Stores the typed server text in servi.txt; _serverip is built from this file only in
		// _verifica_arquivos, so the new value takes effect on the next start.
		File.WriteString(_dir, "servi.txt", mostCurrent._serv.getText());
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _button5_click() throws Exception {
		mostCurrent._panelconfig.setVisible(false);
		return "";
	}

	public static String _cancela_ticket_click() throws Exception {
		return "";
	}

	public static String _download_click() throws Exception {
		return "";
	}

	public static String _edita_ticket_click() throws Exception {
		return "";
	}

	public static String _edittext14_textchanged(String _old, String _new) throws Exception {
		// Reads the first object of a JSON array in the new text, copies event, date, time, name,
		// phone, document and counts into the form, then connects printer one and writes a few
		// lines.
		Common.LogImpl("02686977", "edittext14 mudou", 0);
		JSONParser _jp = new JSONParser();
		_jp.Initialize(_new);
		List _lista = _jp.NextArray();
		// Only element 0 is used; an empty array makes Get throw.
		mostCurrent._m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _lista.Get(0));
		mostCurrent._label25.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("evento")));
		mostCurrent._label39.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("data")));
		mostCurrent._label40.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("hora")));
		mostCurrent._edittext2.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("nome")));
		mostCurrent._edittext9.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("telefone")));
		mostCurrent._edittext10.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("documento")));
		mostCurrent._edittext3.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("adulto")));
		mostCurrent._edittext4.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("meia")));
		mostCurrent._edittext5.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("free")));
		_mnuconnect_click();
		_printer1._reset();
		_printer1._writestring("Nome       :");
		_printer1._writestring("\n\n");
		_printer1._writestring(" --------------------------------------");
		_printer1._writestring("\n\n\n");
		// The async message box does not block, so the disconnect below runs right after it is
		// shown.
		Common.Msgbox2Async(BA.ObjectToCharSequence("Impressão"), BA.ObjectToCharSequence("Ingresso Impresso!"), "Yes", "", "No",
				(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),
				processBA, false);
		_mnudisconnect_click();
		return "";
	}

	/**
	 * On focus loss with an empty field the field just becomes 0; otherwise empty counts become
	 * "0" and the total is recomputed; on focus gain the field is cleared and payments and totals
	 * reset to zero.
	 */
	public static String _edittext3_focuschanged(boolean _hasfocus) throws Exception {
		double _valor = 0;
		if (!_hasfocus && mostCurrent._edittext3.getText().equals("")) {
			mostCurrent._edittext3.setText(BA.ObjectToCharSequence(0));
		} else {
			if (mostCurrent._edittext3.getText().equals("")) {
				mostCurrent._edittext3.setText(BA.ObjectToCharSequence("0"));
			}
			if (mostCurrent._edittext4.getText().equals("")) {
				mostCurrent._edittext4.setText(BA.ObjectToCharSequence("0"));
			}
			if (mostCurrent._edittext5.getText().equals("")) {
				mostCurrent._edittext5.setText(BA.ObjectToCharSequence("0"));
			}
			// Total is adults times price plus half-price count times half the price, with free
			// passengers adding nothing; for price 80, 2 adults and 1 half that is 160 + 40 = 200;
			// NumberFormat2 with up to two decimals and no grouping rounds it before it is parsed
			// back.
			_valor = Double.parseDouble(Common.NumberFormat2(
					Double.parseDouble(mostCurrent._edittext3.getText()) * Double.parseDouble(mostCurrent._label16.getText())
							+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0),
					2, 2, 0, false));
			mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + BA.NumberToString(_valor)));
			mostCurrent._label43.setText(BA.ObjectToCharSequence(_valor));
		}
		// On focus gain the total computed above is immediately replaced by zeros, so the user
		// retypes the count and the payment fields start over.
		if (_hasfocus) {
			mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
			mostCurrent._edittext6.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext8.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext7.setText(BA.ObjectToCharSequence(0));
			mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + BA.NumberToString(0)));
			mostCurrent._label43.setText(BA.ObjectToCharSequence(0));
		}
		return "";
	}

	public static String _edittext4_focuschanged(boolean _hasfocus) throws Exception {
		double _valor = 0;
		// Same flow as _edittext3_focuschanged for the half-price count, except that focus gain
		// leaves label43 at its previous value.
		if (!_hasfocus && mostCurrent._edittext4.getText().equals("")) {
			mostCurrent._edittext4.setText(BA.ObjectToCharSequence(0));
		} else {
			if (mostCurrent._edittext3.getText().equals("")) {
				mostCurrent._edittext3.setText(BA.ObjectToCharSequence("0"));
			}
			if (mostCurrent._edittext4.getText().equals("")) {
				mostCurrent._edittext4.setText(BA.ObjectToCharSequence("0"));
			}
			if (mostCurrent._edittext5.getText().equals("")) {
				mostCurrent._edittext5.setText(BA.ObjectToCharSequence("0"));
			}
			_valor = Double.parseDouble(Common.NumberFormat2(
					Double.parseDouble(mostCurrent._edittext3.getText()) * Double.parseDouble(mostCurrent._label16.getText())
							+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0),
					2, 2, 0, false));
			mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + BA.NumberToString(_valor)));
			mostCurrent._label43.setText(BA.ObjectToCharSequence(_valor));
		}
		if (_hasfocus) {
			mostCurrent._edittext4.setText(BA.ObjectToCharSequence(""));
			mostCurrent._edittext6.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext8.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext7.setText(BA.ObjectToCharSequence(0));
			mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + BA.NumberToString(0)));
		}
		return "";
	}

	public static String _edittext5_focuschanged(boolean _hasfocus) throws Exception {
		double _valor = 0;
		// Same flow for the free count; free passengers are not part of the total, so this field
		// only changes the result through the empty-to-"0" fill.
		if (!_hasfocus && mostCurrent._edittext5.getText().equals("")) {
			mostCurrent._edittext5.setText(BA.ObjectToCharSequence(0));
		} else {
			if (mostCurrent._edittext3.getText().equals("")) {
				mostCurrent._edittext3.setText(BA.ObjectToCharSequence("0"));
			}
			if (mostCurrent._edittext4.getText().equals("")) {
				mostCurrent._edittext4.setText(BA.ObjectToCharSequence("0"));
			}
			if (mostCurrent._edittext5.getText().equals("")) {
				mostCurrent._edittext5.setText(BA.ObjectToCharSequence("0"));
			}
			_valor = Double.parseDouble(Common.NumberFormat2(
					Double.parseDouble(mostCurrent._edittext3.getText()) * Double.parseDouble(mostCurrent._label16.getText())
							+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0),
					2, 2, 0, false));
			mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + BA.NumberToString(_valor)));
			mostCurrent._label43.setText(BA.ObjectToCharSequence(_valor));
		}
		if (_hasfocus) {
			mostCurrent._edittext5.setText(BA.ObjectToCharSequence(""));
			mostCurrent._edittext6.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext8.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext7.setText(BA.ObjectToCharSequence(0));
			mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + BA.NumberToString(0)));
		}
		return "";
	}

	public static String _emitetk_click() throws Exception {
		// Sends the sale; the reply comes back in the "venda" case of _jobdone, which hides this
		// progress bar.
		mostCurrent._aguarde._setvisible(true);
		String _evento = mostCurrent._label15.getText();
		// The counts are cast to int after parsing, so "2.7" is sent as 2; an empty or non-numeric
		// field makes parseDouble throw.
		int _adulto = (int) Double.parseDouble(mostCurrent._edittext3.getText());
		int _meia = (int) Double.parseDouble(mostCurrent._edittext4.getText());
		int _free = (int) Double.parseDouble(mostCurrent._edittext5.getText());
		String _agen = mostCurrent._label4.getText();
		String _prod = mostCurrent._label2.getText();
		String _data = mostCurrent._label10.getText();
		String _nome = mostCurrent._edittext2.getText();
		String _passval = mostCurrent._label16.getText();
		String _tele = mostCurrent._edittext9.getText();
		String _doc = mostCurrent._edittext10.getText();
		String _codagen = mostCurrent._codage.getText();
		String _codprod = mostCurrent._label9.getText();
		httpjob _h = new httpjob();
		double _pagl = 0;
		double _pagab = 0;
		String _paga = "";
		// Each checked option overwrites the previous assignment, so the last checked one of the
		// three decides the values sent as ticval, pagage and paga.
		if (mostCurrent._radiobutton1.getChecked()) {
			_pagl = Double.parseDouble(mostCurrent._edittext6.getText());
			_pagab = Double.parseDouble(mostCurrent._edittext8.getText());
			_paga = "Recebimento Local";
		}
		if (mostCurrent._radiobutton2.getChecked()) {
			_pagl = Double.parseDouble(mostCurrent._edittext8.getText());
			_pagab = Double.parseDouble(mostCurrent._edittext7.getText());
			_paga = "Recebimento Parcial";
		}
		if (mostCurrent._radiobutton3.getChecked()) {
			_pagl = Double.parseDouble(mostCurrent._edittext8.getText());
			_pagab = Double.parseDouble(mostCurrent._edittext6.getText());
			_paga = "Pagamento a Bordo";
		}
		Common.LogImpl("01966114", ">eve - " + _evento + ">adulto - " + BA.NumberToString(_adulto) + ">meia - " + BA.NumberToString(_meia)
				+ ">free - " + BA.NumberToString(_free) + ">agen - " + _agen + ">data  - " + _data + ">paga - " + _paga + ">nome - " + _nome
				+ ">prod - " + _prod + ">passval - " + _passval + ">ticval - " + BA.NumberToString(_pagl) + ">pagage - "
				+ BA.NumberToString(_pagab) + ">tele - " + _tele + ">doc - " + _doc + ">codagen - " + _codagen + ">codprod - " + _codprod, 0);
		// The job name "venda" selects case 2 of _jobdone; all request parameters are passed as
		// name and value pairs in one array.
		_h._initialize(processBA, "venda", main.getObject());
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "venda", "eve", _evento, "adulto",
				BA.NumberToString(_adulto), "meia", BA.NumberToString(_meia), "free", BA.NumberToString(_free), "agen", _agen, "data", _data,
				"paga", _paga, "nome", _nome, "prod", _prod, "passval", _passval, "ticval", BA.NumberToString(_pagl), "pagage",
				BA.NumberToString(_pagab), "tele", _tele, "doc", _doc, "codagen", _codagen, "codprod", _codprod});
		return "";
	}

	/**
	 * Recreates every wrapper for the new instance and resets shared statics; it runs on each
	 * activity creation before activity_create.
	 */
	public static String _globals() throws Exception {
		mostCurrent._listass = new List();
		mostCurrent._ticket = new b4xdrawer();
		mostCurrent._anotherdatepicker1 = new anotherdatepicker();
		mostCurrent._listvieweventos = new ListViewWrapper();
		_md5string = "";
		mostCurrent._md = new CipherWrapper.MessageDigestWrapper();
		mostCurrent._bytecon = new ByteConverter();
		_hashdigitada = new byte[0];
		// _serverip is reset here and given its fixed prefix below, so _verifica_arquivos appends
		// the configured host once per creation instead of stacking it.
		_serverip = "";
		mostCurrent._senhaet = new EditTextWrapper();
		mostCurrent._loginbutton = new ButtonWrapper();
		mostCurrent._label2 = new LabelWrapper();
		mostCurrent._label3 = new LabelWrapper();
		mostCurrent._label4 = new LabelWrapper();
		mostCurrent._label5 = new LabelWrapper();
		mostCurrent._label6 = new LabelWrapper();
		mostCurrent._panel1 = new PanelWrapper();
		mostCurrent._edittext1 = new EditTextWrapper();
		mostCurrent._label1 = new LabelWrapper();
		mostCurrent._label8 = new LabelWrapper();
		mostCurrent._label9 = new LabelWrapper();
		mostCurrent._label10 = new LabelWrapper();
		mostCurrent._edittext2 = new EditTextWrapper();
		mostCurrent._cdb = new ColorDrawable();
		mostCurrent._edittext3 = new EditTextWrapper();
		mostCurrent._edittext4 = new EditTextWrapper();
		mostCurrent._edittext5 = new EditTextWrapper();
		mostCurrent._label11 = new LabelWrapper();
		mostCurrent._label12 = new LabelWrapper();
		mostCurrent._label13 = new LabelWrapper();
		mostCurrent._label14 = new LabelWrapper();
		mostCurrent._label15 = new LabelWrapper();
		mostCurrent._label16 = new LabelWrapper();
		_dir = "";
		mostCurrent._button1 = new ButtonWrapper();
		mostCurrent._listview1 = new ListViewWrapper();
		mostCurrent._listview2 = new ListViewWrapper();
		mostCurrent._label17 = new LabelWrapper();
		mostCurrent._button2 = new ButtonWrapper();
		mostCurrent._edittext6 = new EditTextWrapper();
		mostCurrent._edittext7 = new EditTextWrapper();
		mostCurrent._edittext8 = new EditTextWrapper();
		mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
		mostCurrent._radiobutton2 = new CompoundButtonWrapper.RadioButtonWrapper();
		mostCurrent._radiobutton3 = new CompoundButtonWrapper.RadioButtonWrapper();
		mostCurrent._label18 = new LabelWrapper();
		_serverip = "203.0.113.10/";
		mostCurrent._vende_botao = new ButtonWrapper();
		mostCurrent._sair_botao = new ButtonWrapper();
		mostCurrent._listview4 = new ListViewWrapper();
		mostCurrent._listview3 = new ListViewWrapper();
		mostCurrent._edittext9 = new EditTextWrapper();
		mostCurrent._edittext10 = new EditTextWrapper();
		mostCurrent._label19 = new LabelWrapper();
		mostCurrent._label20 = new LabelWrapper();
		mostCurrent._label22 = new LabelWrapper();
		mostCurrent._label21 = new LabelWrapper();
		mostCurrent._swiftvendidos = new swiftbutton();
		mostCurrent._swiftatualiza = new swiftbutton();
		mostCurrent._listview5 = new ListViewWrapper();
		mostCurrent._sair_vendas = new ButtonWrapper();
		mostCurrent._label23 = new LabelWrapper();
		mostCurrent._label24 = new LabelWrapper();
		mostCurrent._listview6 = new ListViewWrapper();
		mostCurrent._label25 = new LabelWrapper();
		mostCurrent._label26 = new LabelWrapper();
		mostCurrent._label27 = new LabelWrapper();
		mostCurrent._label28 = new LabelWrapper();
		mostCurrent._imei = new LabelWrapper();
		mostCurrent._codage = new LabelWrapper();
		mostCurrent._labelsenha = new LabelWrapper();
		mostCurrent._labelnome = new LabelWrapper();
		mostCurrent._labelad = new LabelWrapper();
		mostCurrent._labelbo = new LabelWrapper();
		mostCurrent._labeldoc = new LabelWrapper();
		mostCurrent._labelfr = new LabelWrapper();
		mostCurrent._labello = new LabelWrapper();
		mostCurrent._labelme = new LabelWrapper();
		mostCurrent._labelpa = new LabelWrapper();
		mostCurrent._labeltel = new LabelWrapper();
		mostCurrent._loginswitf = new swiftbutton();
		mostCurrent._panel2 = new PanelWrapper();
		mostCurrent._label29 = new LabelWrapper();
		mostCurrent._dataev = new LabelWrapper();
		mostCurrent._evento = new LabelWrapper();
		mostCurrent._vendebtn = new swiftbutton();
		mostCurrent._swiftbutton1 = new swiftbutton();
		mostCurrent._label32 = new LabelWrapper();
		mostCurrent._label31 = new LabelWrapper();
		mostCurrent._sairtk = new ButtonWrapper();
		mostCurrent._eventotk = new LabelWrapper();
		mostCurrent._datatk = new LabelWrapper();
		mostCurrent._logotk = new ImageViewWrapper();
		mostCurrent._label33 = new LabelWrapper();
		mostCurrent._nometk = new LabelWrapper();
		mostCurrent._telefonetk = new LabelWrapper();
		mostCurrent._adultotk = new LabelWrapper();
		mostCurrent._paglogtk = new LabelWrapper();
		mostCurrent._pagbortk = new LabelWrapper();
		mostCurrent._isentotk = new LabelWrapper();
		mostCurrent._meiatk = new LabelWrapper();
		mostCurrent._label34 = new LabelWrapper();
		mostCurrent._label35 = new LabelWrapper();
		mostCurrent._label36 = new LabelWrapper();
		mostCurrent._label37 = new LabelWrapper();
		mostCurrent._label38 = new LabelWrapper();
		mostCurrent._label39 = new LabelWrapper();
		mostCurrent._label40 = new LabelWrapper();
		mostCurrent._voltatk = new swiftbutton();
		mostCurrent._emitetk = new swiftbutton();
		mostCurrent._label42 = new LabelWrapper();
		mostCurrent._label43 = new LabelWrapper();
		mostCurrent._label44 = new LabelWrapper();
		mostCurrent._label45 = new LabelWrapper();
		mostCurrent._versao = new LabelWrapper();
		mostCurrent._label46 = new LabelWrapper();
		mostCurrent._edittext11 = new EditTextWrapper();
		mostCurrent._label47 = new LabelWrapper();
		mostCurrent._label48 = new LabelWrapper();
		mostCurrent._label49 = new LabelWrapper();
		mostCurrent._label50 = new LabelWrapper();
		mostCurrent._swiftbutton2 = new swiftbutton();
		mostCurrent._edittext12 = new EditTextWrapper();
		mostCurrent._label51 = new LabelWrapper();
		mostCurrent._label52 = new LabelWrapper();
		mostCurrent._label53 = new LabelWrapper();
		mostCurrent._mnuconnect = new ButtonWrapper();
		mostCurrent._mnudisconnect = new ButtonWrapper();
		mostCurrent._teste_printer = new ButtonWrapper();
		mostCurrent._print_final = new ButtonWrapper();
		mostCurrent._ingresso = new EditTextWrapper();
		mostCurrent._edittext14 = new EditTextWrapper();
		mostCurrent._edittext13 = new EditTextWrapper();
		mostCurrent._qrcod = new ImageViewWrapper();
		mostCurrent._m = new Map();
		mostCurrent._download = new ButtonWrapper();
		mostCurrent._reimprime = new swiftbutton();
		mostCurrent._aguarde = new anotherprogressbar();
		mostCurrent._aguarde2 = new anotherprogressbar();
		mostCurrent._edittext15 = new EditTextWrapper();
		mostCurrent._edita_ticket = new swiftbutton();
		mostCurrent._volta_ticket = new swiftbutton();
		mostCurrent._cancela_ticket = new swiftbutton();
		mostCurrent._reimprime_ticket = new swiftbutton();
		mostCurrent._panel3_vendidos = new PanelWrapper();
		mostCurrent._label56 = new LabelWrapper();
		mostCurrent._label54 = new LabelWrapper();
		mostCurrent._label55 = new LabelWrapper();
		mostCurrent._label61 = new LabelWrapper();
		mostCurrent._label62 = new LabelWrapper();
		mostCurrent._label63 = new LabelWrapper();
		mostCurrent._label64 = new LabelWrapper();
		mostCurrent._aguarde3 = new anotherprogressbar();
		mostCurrent._radiobutton7 = new CompoundButtonWrapper.RadioButtonWrapper();
		mostCurrent._som = new Beeper();
		// Beeper set up with duration 20 and frequency 2000.
		mostCurrent._som.Initialize(20, 2000);
		mostCurrent._panelconfig = new PanelWrapper();
		mostCurrent._serv = new EditTextWrapper();
		mostCurrent._button5 = new ButtonWrapper();
		mostCurrent._rp = new RuntimePermissions();
		return "";
	}

	public static String _hidekeyboard() throws Exception {
		// Hides the soft keyboard for the activity's window.
		Phone.HideKeyboard(mostCurrent._activity);
		return "";
	}

	public static String _imprimi_relatorio_click() throws Exception {
		// Only connects; the report is printed by _printer2_connected once the connection
		// succeeds.
		_printer2._initialize(processBA, main.getObject(), "Printer2");
		_printer2._connect();
		return "";
	}

	public static String _imprimi_tra() throws Exception {
		// Connects printer one, then lays out a ticket from the form: heading, date and time,
		// name, document and phone, counts, price and on-board payment, barcode, agency and
		// number, and the fixed notice text.
		Common.LogImpl("02621443", "Eu imorimo", 0);
		_mnuconnect_click();
		_printer1._reset();
		_printer1._setlinespacing(10);
		_printer1._setjustify(1);
		// The reverse and high codes wrap the event name and single and unreverse switch back, so
		// only the heading is printed inverted at large size.
		_printer1._writestring(_printer1._reverse + _printer1._high + "  " + mostCurrent._label25.getText() + "  " + _printer1._single
				+ _printer1._unreverse + "\n");
		_printer1._setjustify(0);
		_printer1._setleftinset(120);
		_printer1._setcharacterfont(1);
		_printer1._writestring("\n");
		_printer1._writestring("---------------------------------\r\n");
		_printer1._writestring("  Data Do Passeio : " + mostCurrent._label39.getText() + "\n");
		_printer1._writestring("  Hora Do Passeio : " + mostCurrent._label40.getText() + "\n");
		_printer1._writestring("\n");
		_printer1._writestring("---------------------------------\n\r");
		_printer1._setlinespacing(5);
		_printer1._setleftinset(5);
		_printer1._writestring("Nome       :");
		_printer1._setleftinset(20);
		_printer1._writestring(mostCurrent._edittext2.getText() + "\n");
		_printer1._setlinespacing(0);
		_printer1._setleftinset(5);
		_printer1._writestring("Doc./Cel.  :");
		_printer1._setleftinset(20);
		_printer1._writestring(mostCurrent._edittext9.getText() + "  " + mostCurrent._edittext10.getText() + "\n");
		_printer1._createline(10, 20, 190, 130);
		_printer1._writestring("\n\n");
		_printer1._setcharacterfont(1);
		_printer1._setlinespacing(5);
		_printer1._writestring("           Adulto(s) : " + mostCurrent._edittext3.getText() + "\n");
		_printer1._setlinespacing(0);
		_printer1._writestring("           Meia(s)   : " + mostCurrent._edittext4.getText() + "\n");
		_printer1._writestring("           Isento(s) : " + mostCurrent._edittext5.getText() + "\n");
		_printer1._writestring("\n\n");
		// Prices are printed with exactly two decimals and no grouping, e.g. 80 becomes "80.00".
		_printer1._writestring(" Valor da passagem : " + Common.NumberFormat2(Double.parseDouble(mostCurrent._label16.getText()), 1, 2, 2, false) + "\n");
		_printer1._writestring(" Pagamento a Bordo : " + Common.NumberFormat2(Double.parseDouble(mostCurrent._edittext8.getText()), 1, 2, 2, false) + "\n");
		_printer1._writestring("\n\n");
		_printer1._setbarcodewidth(3);
		_printer1._setbarcodeleft(0);
		_printer1._setjustify(1);
		_printer1._sethriposn(2);
		_printer1._sethrifont(1);
		_printer1._setbarcodeheight(80);
		// ticket number is left-padded with zeros to 12 digits for the barcode
		while (mostCurrent._ingresso.getText().length() < 12) {
			mostCurrent._ingresso.setText(BA.ObjectToCharSequence("0" + mostCurrent._ingresso.getText()));
		}
		// The barcode receives the padded 12-character ticket number.
		_printer1._writebarcode("C", mostCurrent._ingresso.getText());
		_printer1._writestring("\n\n");
		_printer1._setjustify(0);
		_printer1._writestring(" Agencia : " + mostCurrent._label4.getText());
		_printer1._writestring("  >> TRA : " + mostCurrent._label45.getText() + "\n");
		_printer1._writestring(" Data : " + DateTime.Date(DateTime.getNow()) + "  " + DateTime.Time(DateTime.getNow()));
		_printer1._writestring("\n\n");
		_printer1._writestring(" --------------------------------------");
		_printer1._writestring("\n\n\n");
		_printer1._writestring("         INFORMAÇÕES IMPORTANTES\n");
		_printer1._setcharacterfont(1);
		_printer1._writestring("* Apresentar este bilhete na hora do embarque\n");
		_printer1._writestring("* Inicio do embarque:10 h e Saída do cais:11 h\n");
		_printer1._writestring("*Proibido a entrada com bebidas, bolsa térmica,\n");
		_printer1._writestring("  coolers e caixa de som.\n");
		_printer1._writestring("*Roteiro sujeito a mudanças devido as condições\n");
		_printer1._writestring("  do tempo sem aviso prévio.\n");
		_printer1._writestring("*Cobramos taxa de serviço e couvert artístico.\n");
		_printer1._writestring("*Não leve objetos de valor ao utilizar o bote ou\n");
		_printer1._writestring("  nadar para as praias ou ilhas, pois não nos\n");
		_printer1._writestring("  responsabilizamos por eles. Deixe os objetos\n");
		_printer1._writestring("  de valor financeiro ou sentimental em local\n");
		_printer1._writestring("  seguro com pessoa de confiança.\n");
		_printer1._writestring("         Política de cancelamento:\n");
		_printer1._writestring("1. Não cancelamos passeios devido a chuvas.");
		_printer1._writestring("2. O estorno total do pagamento da reserva será\n");
		_printer1._writestring("  realizado se o cancelamento for feito com 24h\n");
		_printer1._writestring("  de antecedência. Após isso, não há reembolso.\n");
		_printer1._writestring("3. Reagendamento somente sob consulta de disponibilidade.\n");
		_printer1._writestring("4. Caso ocorra a perda do passeio no dia e hora\n");
		_printer1._writestring("  contratados por motivo de atraso ou não comparecimento,\n");
		_printer1._writestring("  não haverá devolução de valor pago para a reserva.\n");
		// Modal message; the disconnect below runs only after it is closed.
		Common.Msgbox(BA.ObjectToCharSequence("Ingresso impresso"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
		_mnudisconnect_click();
		return "";
	}

	public static String _imprimi_tra_click() throws Exception {
		httpjob _h = new httpjob();
		_h._initialize(processBA, "consulta_tra", main.getObject());
		// Looks up a ticket by the number in edittext13; the reply is handled in case 6 of
		// _jobdone.
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "consulta_tra", "tra", mostCurrent._edittext13.getText()});
		return "";
	}

	/**
	 * Single callback for every httpjob started here: the job name picks a case, each case parses
	 * the reply and updates the screen, and the job is released on every path, including the early
	 * returns.
	 */
	public static String _jobdone(httpjob _job) throws Exception {
		Common.ProgressDialogHide();
		if (_job._success) {
			String _response = _job._getstring();
			JSONParser _jp = new JSONParser();
			_jp.Initialize(_response);
			// The name list maps job names to indexes 0 to 7; "segunda_via" maps to 7, which has
			// no case and falls to default, as does any name not in the list.
			switch (BA.switchObjectToInt(_job._jobname, "ticketagente", "listaeventos", "venda", "usuario", "versao", "troca_senha",
					"consulta_tra", "segunda_via")) {
				case 0: {
					// Stores the array so the sales report printed later uses the same tickets as
					// the list.
					List _ingressos = _jp.NextArray();
					mostCurrent._listass = _ingressos;
					int _vendas = 0;
					int _passageiros = 0;
					double _agente = 0;
					double _bordo = 0;
					for (int _i = 0; _i <= _ingressos.getSize() - 1; _i++) {
						mostCurrent._m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _ingressos.Get(_i));
						_twolines _tl = new _twolines();
						_tl.First = BA.ObjectToString(mostCurrent._m.Get("nome")) + "    >     " + BA.ObjectToString(mostCurrent._m.Get("evento"));
						// Second line reads "Passageiros N > Sit.: status > Tra:number";
						// _listview5_itemclick later splits on ">" and ":" to pull the number back
						// out.
						_tl.Second = "Passageiros "
								+ BA.NumberToString(BA.ObjectToNumber(mostCurrent._m.Get("adulto")) + BA.ObjectToNumber(mostCurrent._m.Get("meia"))
										+ BA.ObjectToNumber(mostCurrent._m.Get("free")))
								+ "   >   Sit.:  " + BA.ObjectToString(mostCurrent._m.Get("status")) + "   >   Tra:"
								+ BA.ObjectToString(mostCurrent._m.Get("tra"));
						mostCurrent._listview5.AddTwoLines2(BA.ObjectToCharSequence(_tl.First), BA.ObjectToCharSequence(_tl.Second), _tl);
						_vendas++;
						// Running totals: for tickets with counts (2,1,0) and (1,0,1) this gives 2
						// sales and 5 passengers; tic_pag goes into the agent sum and pag_age into
						// the on-board sum.
						_passageiros = (int) (_passageiros + BA.ObjectToNumber(mostCurrent._m.Get("adulto")) + BA.ObjectToNumber(mostCurrent._m.Get("meia"))
								+ BA.ObjectToNumber(mostCurrent._m.Get("free")));
						_agente = _agente + BA.ObjectToNumber(mostCurrent._m.Get("tic_pag"));
						_bordo = _bordo + BA.ObjectToNumber(mostCurrent._m.Get("pag_age"));
					}
					mostCurrent._label61.setText(BA.ObjectToCharSequence(_vendas));
					mostCurrent._label62.setText(BA.ObjectToCharSequence(_passageiros));
					mostCurrent._label63.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_agente, 1, 2, 2, false)));
					mostCurrent._label64.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_bordo, 1, 2, 2, false)));
					mostCurrent._aguarde3._setvisible(false);
					// With radio button seven checked, the report is printed at once by connecting
					// printer two, whose connected event prints from _listass.
					if (mostCurrent._radiobutton7.getChecked()) {
						_mnuconnect2_click();
					}
					break;
				}
				case 1: {
					// Only the visible list and listview1 are cleared here; the other hidden lists
					// are cleared by _swiftatualiza_click before the request, so all stay aligned
					// by position.
					mostCurrent._listvieweventos.Clear();
					mostCurrent._listview1.Clear();
					List _eventos = _jp.NextArray();
					for (int _i = 0; _i <= _eventos.getSize() - 1; _i++) {
						mostCurrent._m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _eventos.Get(_i));
						// Free places are capacity minus sold, e.g. 40 and 12 give "28";
						// NumberToString drops the decimal part of whole numbers.
						String _vagas = BA.NumberToString(BA.ObjectToNumber(mostCurrent._m.Get("capacidade"))
								- BA.ObjectToNumber(mostCurrent._m.Get("vendidos")));
						String _valor = BA.ObjectToString(mostCurrent._m.Get("valor_evento"));
						String _hora = BA.ObjectToString(mostCurrent._m.Get("hora_evento"));
						_twolines _tl = new _twolines();
						// Takes the first five characters of the time, turning "HH:mm:ss" into
						// "HH:mm"; a shorter time string makes substring throw.
						_tl.First = BA.ObjectToString(mostCurrent._m.Get("tipo")) + "        Hora: " + _hora.substring(0, 5);
						_tl.Second = "  Valor > R$  " + _valor + "         Disponibilidade >  " + _vagas;
						mostCurrent._listvieweventos.AddTwoLines2(BA.ObjectToCharSequence(_tl.First), BA.ObjectToCharSequence(_tl.Second), _tl);
						mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._m.Get("Cod_eve")));
						mostCurrent._listview2.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._m.Get("valor_evento")));
						mostCurrent._listview3.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._m.Get("Data_evento")));
						mostCurrent._listview4.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._m.Get("hora_evento")));
						mostCurrent._listview6.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._m.Get("tipo")));
					}
					mostCurrent._aguarde2._setvisible(false);
					break;
				}
				case 2: {
					mostCurrent._aguarde._setvisible(false);
					// Characters 2 to 10 of the raw reply are compared with "Sem Vagas"; a reply
					// shorter than 11 characters makes substring throw.
					if (_response.substring(2, 11).equals("Sem Vagas")) {
						Common.Msgbox(BA.ObjectToCharSequence("Capacidade Excedida"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
						_job._release();
						return "";
					}
					String _trimmed = _response.trim();
					Common.LogImpl("0852054", _trimmed, 0);
					// The trimmed reply is split on ";" and needs at least two fields; the first
					// loses its first two characters and the second its last one, so "ab1234" and
					// "5678c" give "1234" and "5678".
					String[] _campos = Regex.Split("\\;", _trimmed);
					mostCurrent._label44.setText(BA.ObjectToCharSequence(_campos[0].substring(2, _campos[0].length())));
					mostCurrent._label45.setText(BA.ObjectToCharSequence(_campos[1].substring(0, _campos[1].length() - 1)));
					mostCurrent._ingresso.setText(BA.ObjectToCharSequence(mostCurrent._label44.getText()));
					// Left-pads the ticket number with zeros to 12 characters, e.g. "1234" becomes
					// "000000001234", for the barcode.
					while (mostCurrent._ingresso.getText().length() < 12) {
						mostCurrent._ingresso.setText(BA.ObjectToCharSequence("0" + mostCurrent._ingresso.getText()));
					}
					// Msgbox2 blocks and returns the pressed button: "Imprimir" is the positive
					// button, "Voltar" cancel and "Enviar SMS" negative.
					int _resposta = Common.Msgbox2(BA.ObjectToCharSequence("O ingresso deve ser "), BA.ObjectToCharSequence("Ingresso Emitido!"),
							"Imprimir", "Voltar", "Enviar SMS", (Bitmap) Common.Null, mostCurrent.activityBA);
					mostCurrent._label1.setText(BA.ObjectToCharSequence(_resposta));
					if (_resposta == DialogInterface.BUTTON_POSITIVE) {
						// Positive only connects printer one; the ticket itself is printed by
						// _printer1_connected through _teste_printer_click.
						_mnuconnect_click();
						_printer1._reset();
					}
					// The SMS is sent only when a phone number was typed.
					if (_resposta == DialogInterface.BUTTON_NEGATIVE && !mostCurrent._edittext9.getText().equals("")) {
						String _phone = mostCurrent._edittext9.getText();
						String _message = "Ola, Voce adquiriu um ingresso para; " + mostCurrent._label25.getText() + "  para a date de : "
								+ mostCurrent._label26.getText() + ", as " + mostCurrent._label27.getText() + ",  em nome de  "
								+ mostCurrent._edittext2.getText() + "  para  " + mostCurrent._edittext3.getText() + " adulto(s),  "
								+ mostCurrent._edittext4.getText() + " meia(s),  " + mostCurrent._edittext5.getText() + " isentos.";
						Common.LogImpl("0852080", _phone + "  " + _message, 0);
						Phone.PhoneSms.Send(_phone, _message);
					}
					// After any choice the sale form and drawer close and the event list is
					// reloaded so the free place counts are current.
					mostCurrent._panel2.setVisible(false);
					mostCurrent._ticket._setleftopen(false);
					_swiftatualiza_click();
					break;
				}
				case 3: {
					mostCurrent._aguarde2._setvisible(false);
					// The raw reply is kept in edittext1 before it is checked.
					mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_response));
					_hidekeyboard();
					// Characters 2 to 15 are compared with label8's text for the invalid-password
					// reply and with "Agente inativo" for an inactive agent; a reply shorter than
					// 16 characters makes substring throw.
					if (_response.substring(2, 16).equals(mostCurrent._label8.getText())) {
						Common.Msgbox(BA.ObjectToCharSequence("senha invalida"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
						mostCurrent._senhaet.setText(BA.ObjectToCharSequence(""));
						_job._release();
						return "";
					}
					if (_response.substring(2, 16).equals("Agente inativo")) {
						Common.Msgbox(BA.ObjectToCharSequence("Usuario inativo"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
						mostCurrent._senhaet.setText(BA.ObjectToCharSequence(""));
						_job._release();
						return "";
					}
					// Splits the reply on ";" and reads six fields: producer (quotes removed),
					// label4, producer code, agent code, agent percentage (quotes removed) and a
					// flag in field 5; fewer fields make the array read throw.
					String[] _campos = Regex.Split(";", _response.trim());
					mostCurrent._label2.setText(BA.ObjectToCharSequence(_campos[0].replace("\"", "")));
					mostCurrent._label4.setText(BA.ObjectToCharSequence(_campos[1]));
					mostCurrent._label9.setText(BA.ObjectToCharSequence(_campos[2]));
					mostCurrent._codage.setText(BA.ObjectToCharSequence(_campos[3]));
					mostCurrent._label42.setText(BA.ObjectToCharSequence(_campos[4].replace("\"", "")));
					mostCurrent._aguarde2._mbase.setTop(Common.PerYToCurrent(22.0f, mostCurrent.activityBA));
					mostCurrent._aguarde2._mbase.setLeft(Common.PerXToCurrent(5.0f, mostCurrent.activityBA));
					mostCurrent._aguarde2._mbase.setWidth(Common.PerXToCurrent(95.0f, mostCurrent.activityBA));
					mostCurrent._aguarde2._mbase.setHeight(Common.PerYToCurrent(6.0f, mostCurrent.activityBA));
					// The MD5 hex of label4 is stored in label52 and in the shared digest fields,
					// replacing the digest of the typed password.
					_hashdigitada = mostCurrent._md.GetMessageDigest(mostCurrent._label4.getText().getBytes("UTF8"), "MD5");
					_md5string = mostCurrent._bytecon.HexFromBytes(_hashdigitada).toLowerCase();
					mostCurrent._label52.setText(BA.ObjectToCharSequence(_md5string));
					// When the flag is "1" and label4 equals the typed password, the
					// password-change controls are shown instead of the main screen.
					if (_campos[5].equals("1") && mostCurrent._label4.getText().equals(mostCurrent._senhaet.getText())) {
						_muda_senha();
						_job._release();
						return "";
					}
					// Switches from login to the main screen: producer labels, event list and date
					// panel appear, login controls hide, and the event list is loaded.
					mostCurrent._label2.setVisible(true);
					mostCurrent._label3.setVisible(true);
					mostCurrent._label4.setVisible(true);
					mostCurrent._listvieweventos.setVisible(true);
					mostCurrent._label5.setVisible(true);
					mostCurrent._panel1.setVisible(true);
					mostCurrent._label6.setVisible(false);
					mostCurrent._senhaet.setVisible(false);
					mostCurrent._labelsenha.setVisible(false);
					mostCurrent._loginswitf._mbase.setVisible(false);
					mostCurrent._swiftvendidos._mbase.setVisible(true);
					mostCurrent._swiftatualiza._mbase.setVisible(true);
					mostCurrent._label1.setTop(0);
					_swiftatualiza_click();
					break;
				}
				case 4: {
					mostCurrent._label47.setText(BA.ObjectToCharSequence(_response));
					// The second character of the reply decides the result; "D" shows a modal
					// warning and then closes the activity.
					mostCurrent._label48.setText(BA.ObjectToCharSequence(_response.substring(1, 2)));
					if (mostCurrent._label48.getText().equals("D")) {
						Common.Msgbox(BA.ObjectToCharSequence("Versao Desatualizada, solicite nova versao!"), BA.ObjectToCharSequence("Aviso"),
								mostCurrent.activityBA);
						mostCurrent._activity.Finish();
					}
					break;
				}
				case 5: {
					Common.Msgbox(BA.ObjectToCharSequence("Sua senha foi trocada. O sistema sera reiniciado !"), BA.ObjectToCharSequence("Aviso"),
							mostCurrent.activityBA);
					// The activity is finished and started again, so the user logs in with the new
					// password.
					mostCurrent._activity.Finish();
					Common.StartActivity(processBA, main.getObject());
					break;
				}
				case 6: {
					// Characters 2 to 13 are compared with "Sem ingresso"; a reply shorter than 14
					// characters makes substring throw.
					if (_response.substring(2, 14).equals("Sem ingresso")) {
						Common.Msgbox(BA.ObjectToCharSequence("Sem ingresso"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
						_job._release();
						return "";
					}
					Common.LogImpl("0852178", _response, 0);
					List _lista = _jp.NextArray();
					// Fills the sale form with the found ticket in read-only style: name editing
					// is off, the sell button is hidden and the reprint, edit, cancel and back
					// buttons are shown.
					mostCurrent._m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _lista.Get(0));
					mostCurrent._panel3_vendidos.setVisible(false);
					mostCurrent._listvieweventos.setVisible(false);
					mostCurrent._panel2.setVisible(true);
					mostCurrent._vendebtn._mbase.setVisible(false);
					String _data = BA.ObjectToString(mostCurrent._m.Get("data"));
					String _hora = BA.ObjectToString(mostCurrent._m.Get("hora"));
					// Turns "yyyy-MM-dd" into "dd/MM/yyyy" and "HH:mm:ss" into "HH:mm" by fixed
					// positions.
					mostCurrent._label39.setText(BA.ObjectToCharSequence(_data.substring(8, 10) + "/" + _data.substring(5, 7) + "/" + _data.substring(0, 4)));
					mostCurrent._label38.setText(BA.ObjectToCharSequence(_hora.substring(0, 2) + ":" + _hora.substring(3, 5)));
					mostCurrent._label25.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("evento")));
					mostCurrent._evento.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("evento")));
					mostCurrent._dataev.setText(BA.ObjectToCharSequence(mostCurrent._label39.getText() + "   " + mostCurrent._label38.getText()));
					mostCurrent._edittext2.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("nome")));
					mostCurrent._edittext2.setEnabled(false);
					mostCurrent._edittext10.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("documento")));
					mostCurrent._edittext9.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("telefone")));
					mostCurrent._edittext3.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("adulto")));
					mostCurrent._edittext4.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("meia")));
					mostCurrent._edittext5.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("free")));
					mostCurrent._reimprime_ticket._mbase.setVisible(true);
					mostCurrent._edita_ticket._mbase.setVisible(true);
					mostCurrent._cancela_ticket._mbase.setVisible(true);
					mostCurrent._volta_ticket._mbase.setVisible(true);
					mostCurrent._swiftbutton1._mbase.setVisible(false);
					// Stores the raw reply so _segunda_via can parse the same ticket again when
					// printer three connects.
					mostCurrent._edittext15.setText(BA.ObjectToCharSequence(_response));
					break;
				}
				default:
					break;
			}
		} else {
			// Failed jobs show a long toast with the job's error message; no screen state is
			// changed.
			Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _job._errormessage), true);
		}
		_job._release();
		return "";
	}

	public static String _label1_longclick() throws Exception {
		// A long click on label1 opens the server configuration panel; _verifica_arquivos also
		// calls this on first run.
		mostCurrent._panelconfig.setVisible(true);
		return "";
	}

	public static String _label55_click() throws Exception {
		// Moves the sales list one day forward: the "dd/MM/yyyy" text of label54 is rebuilt as
		// "yyyy-MM-dd", parsed at midnight, one day is added, the list is requested for that day
		// and label54 is updated.
		mostCurrent._aguarde3._setvisible(true);
		DateTime.setDateFormat("yyyy-MM-dd");
		// Reads fixed positions, so label54 must hold exactly "dd/MM/yyyy" or substring gives
		// wrong parts or throws.
		String _dt = mostCurrent._label54.getText().substring(6, 10) + "-" + mostCurrent._label54.getText().substring(3, 5) + "-"
				+ mostCurrent._label54.getText().substring(0, 2);
		Common.LogImpl("03801093", _dt, 0);
		long _dia = DateTime.DateTimeParse(_dt, "00:00:00");
		Common.LogImpl("03801095", BA.NumberToString(_dia), 0);
		Common.LogImpl("03801096", DateTime.Date(_dia) + " " + DateTime.Time(_dia), 0);
		// DateTime.Add with one day moves across month and year ends, e.g. the last day of a month
		// becomes the first of the next.
		long _seguinte = DateTime.Add(_dia, 0, 0, 1);
		Common.LogImpl("03801098", BA.NumberToString(_seguinte), 0);
		Common.LogImpl("03801099", DateTime.Date(_seguinte) + " " + DateTime.Time(_seguinte), 0);
		mostCurrent._listview5.Clear();
		String _agent = mostCurrent._codage.getText();
		httpjob _h = new httpjob();
		_h._initialize(processBA, "ticketagente", main.getObject());
		// The date is formatted while the format is still "yyyy-MM-dd", which is the form the
		// server request uses.
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "ticketagente", "vend", _agent, "data", DateTime.Date(_seguinte)});
		// Switching to "dd/MM/yyyy" before writing label54 keeps the form the next click slices;
		// this format then stays set for the whole process.
		DateTime.setDateFormat("dd/MM/yyyy");
		mostCurrent._label54.setText(BA.ObjectToCharSequence(DateTime.Date(_seguinte)));
		return "";
	}

	public static String _label56_click() throws Exception {
		// Same flow as _label55_click but subtracts one day.
		mostCurrent._aguarde3._setvisible(true);
		DateTime.setDateFormat("yyyy-MM-dd");
		String _dt = mostCurrent._label54.getText().substring(6, 10) + "-" + mostCurrent._label54.getText().substring(3, 5) + "-"
				+ mostCurrent._label54.getText().substring(0, 2);
		Common.LogImpl("03735557", _dt, 0);
		long _dia = DateTime.DateTimeParse(_dt, "00:00:00");
		Common.LogImpl("03735559", BA.NumberToString(_dia), 0);
		Common.LogImpl("03735560", DateTime.Date(_dia) + " " + DateTime.Time(_dia), 0);
		long _anterior = DateTime.Add(_dia, 0, 0, -1);
		Common.LogImpl("03735562", BA.NumberToString(_anterior), 0);
		Common.LogImpl("03735563", DateTime.Date(_anterior) + " " + DateTime.Time(_anterior), 0);
		mostCurrent._listview5.Clear();
		String _agent = mostCurrent._codage.getText();
		httpjob _h = new httpjob();
		_h._initialize(processBA, "ticketagente", main.getObject());
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "ticketagente", "vend", _agent, "data", DateTime.Date(_anterior)});
		DateTime.setDateFormat("dd/MM/yyyy");
		mostCurrent._label54.setText(BA.ObjectToCharSequence(DateTime.Date(_anterior)));
		return "";
	}

	public static String _listview5_itemclick(int _position, Object _value) throws Exception {
		// Looks up the ticket behind the clicked row; the split relies on the row's name and event
		// containing no ">" and the number following the only ":" of that field.
		httpjob _h = new httpjob();
		Common.LogImpl("02818051", BA.ObjectToString(_value), 0);
		// the fourth ">" separated field holds "Tra:<number>"
		String _trafield = Regex.Split(">", BA.ObjectToString(_value))[3];
		String[] _campos = Regex.Split(":", _trafield);
		Common.LogImpl("02818056", _campos[1], 0);
		_h._initialize(processBA, "consulta_tra", main.getObject());
		// The reply goes to case 6 of _jobdone, which opens the ticket for reprint.
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "consulta_tra", "tra", _campos[1]});
		return "";
	}

	public static String _listvieweventos_itemclick(int _position, Object _value) throws Exception {
		// Reads date and time of the clicked event from the hidden lists at the same position, so
		// those lists must be filled in the same order as the visible one.
		mostCurrent._label31.setText(BA.ObjectToCharSequence(mostCurrent._listview3.GetItem(_position)));
		mostCurrent._label32.setText(BA.ObjectToCharSequence(mostCurrent._listview4.GetItem(_position)));
		mostCurrent._label39.setText(BA.ObjectToCharSequence(mostCurrent._label31.getText().substring(8, 10) + "/"
				+ mostCurrent._label31.getText().substring(5, 7) + "/" + mostCurrent._label31.getText().substring(0, 4)));
		mostCurrent._label40.setText(BA.ObjectToCharSequence(mostCurrent._label32.getText().substring(0, 2) + ":"
				+ mostCurrent._label32.getText().substring(3, 5)));
		// Splits the formatted date and time back into numbers, e.g. "09:30" gives hour 9 and
		// minute 30, for the comparison with the current time.
		int _anoev = (int) Double.parseDouble(mostCurrent._label39.getText().substring(6, 10));
		int _mesev = (int) Double.parseDouble(mostCurrent._label39.getText().substring(3, 5));
		int _diaev = (int) Double.parseDouble(mostCurrent._label39.getText().substring(0, 2));
		int _horaev = (int) Double.parseDouble(mostCurrent._label40.getText().substring(0, 2));
		int _minev = (int) Double.parseDouble(mostCurrent._label40.getText().substring(3, 5));
		int _anohj = DateTime.GetYear(DateTime.getNow());
		int _meshj = DateTime.GetMonth(DateTime.getNow());
		int _diahj = DateTime.GetDayOfMonth(DateTime.getNow());
		int _horahj = DateTime.GetHour(DateTime.getNow());
		int _minhj = DateTime.GetMinute(DateTime.getNow());
		// sales are closed once the event's date and time have passed
		String _fora;
		// Compares year, then month, day, hour and minute; a sale is refused when the event time
		// is earlier than now, e.g. an event today at 09:30 is closed at 09:45, while an event at
		// the current minute is still open.
		if (_anoev < _anohj) {
			_fora = "fora";
		} else {
			_fora = " sim";
		}
		if (_anoev == _anohj && _mesev < _meshj) {
			_fora = "fora";
		}
		if (_anoev == _anohj && _mesev == _meshj && _diaev < _diahj) {
			_fora = "fora";
		}
		if (_anoev == _anohj && _mesev == _meshj && _diaev == _diahj && _horaev < _horahj) {
			_fora = "fora";
		}
		if (_anoev == _anohj && _mesev == _meshj && _diaev == _diahj && _horaev == _horahj && _minev < _minhj) {
			_fora = "fora";
		}
		Common.LogImpl("0524319", _fora, 0);
		if (_fora.equals("fora")) {
			Common.Msgbox(BA.ObjectToCharSequence("encerrada as vendas deste passeio"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
			DateTime.setDateFormat("dd-MM-yyyy");
			return "";
		}
		DateTime.setDateFormat("yyyy-mm-dd hh:mm:ss");
		mostCurrent._listvieweventos.setVisible(false);
		// Copies code, price, name, date and time of the chosen event from the hidden lists into
		// the labels the sale uses.
		mostCurrent._label15.setText(BA.ObjectToCharSequence(mostCurrent._listview1.GetItem(_position)));
		mostCurrent._label16.setText(BA.ObjectToCharSequence(mostCurrent._listview2.GetItem(_position)));
		mostCurrent._label25.setText(BA.ObjectToCharSequence(mostCurrent._listview6.GetItem(_position)));
		mostCurrent._label26.setText(BA.ObjectToCharSequence(mostCurrent._listview3.GetItem(_position)));
		mostCurrent._label27.setText(BA.ObjectToCharSequence(mostCurrent._listview4.GetItem(_position)));
		// Clears the payment choice so the radio handlers recompute payments for this event.
		mostCurrent._radiobutton1.setChecked(false);
		mostCurrent._radiobutton2.setChecked(false);
		mostCurrent._radiobutton3.setChecked(false);
		mostCurrent._evento.setText(BA.ObjectToCharSequence(" Evento :" + mostCurrent._label25.getText()));
		DateTime.setDateFormat("dd-mm-yyyy hh:mm");
		mostCurrent._dataev.setText(BA.ObjectToCharSequence(" Data :  " + mostCurrent._label39.getText() + "  hora : " + mostCurrent._label40.getText()));
		// Ends with "yyyy-MM-dd" set, the format the other sale steps expect.
		DateTime.setDateFormat("yyyy-MM-dd");
		mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
		mostCurrent._edittext9.setText(BA.ObjectToCharSequence(""));
		mostCurrent._edittext10.setText(BA.ObjectToCharSequence(""));
		// Payment fields start as "0.00" so later parseDouble calls get a number.
		mostCurrent._edittext6.setText(BA.ObjectToCharSequence(_myformat(0.0)));
		mostCurrent._edittext7.setText(BA.ObjectToCharSequence(_myformat(0.0)));
		mostCurrent._edittext8.setText(BA.ObjectToCharSequence(_myformat(0.0)));
		mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
		mostCurrent._edittext4.setText(BA.ObjectToCharSequence(""));
		mostCurrent._edittext5.setText(BA.ObjectToCharSequence(""));
		mostCurrent._label17.setText(BA.ObjectToCharSequence(""));
		mostCurrent._panel2.setVisible(true);
		// Puts the form in new-sale mode: name editable, sell button shown, reprint, edit, cancel
		// and back buttons hidden.
		mostCurrent._edittext2.setEnabled(true);
		mostCurrent._edita_ticket._mbase.setVisible(false);
		mostCurrent._reimprime_ticket._mbase.setVisible(false);
		mostCurrent._cancela_ticket._mbase.setVisible(false);
		mostCurrent._volta_ticket._mbase.setVisible(false);
		mostCurrent._vendebtn._mbase.setVisible(true);
		mostCurrent._swiftbutton1._mbase.setVisible(true);
		mostCurrent._edittext2.RequestFocus();
		return "";
	}

	public static String _loginbutton_click() throws Exception {
		return "";
	}

	public static String _loginswitf_click() throws Exception {
		// The typed password is hashed as UTF-8 MD5 and sent as lowercase hex with the version
		// text; the reply is handled in case 3 of _jobdone.
		_hashdigitada = mostCurrent._md.GetMessageDigest(mostCurrent._senhaet.getText().getBytes("UTF8"), "MD5");
		_md5string = mostCurrent._bytecon.HexFromBytes(_hashdigitada).toLowerCase();
		mostCurrent._aguarde2._setvisible(true);
		httpjob _h = new httpjob();
		_h._initialize(processBA, "usuario", main.getObject());
		_h._download2("http://" + _serverip + "/ingressoonline.php",
				new String[]{"action", "usuario", "senha", _md5string, "versao", mostCurrent._versao.getText()});
		return "";
	}

	public static String _mnuconnect_click() throws Exception {
		// Each connect re-initialises the printer with event name "Printer1", so success or
		// failure arrives in _printer1_connected, which prints and then disconnects.
		_printer1._initialize(processBA, main.getObject(), "Printer1");
		_printer1._connect();
		Common.LogImpl("02228227", "conectando", 0);
		return "";
	}

	public static String _mnuconnect2_click() throws Exception {
		// Same as _mnuconnect_click for printer two, whose connected event prints the sales
		// report.
		_printer2._initialize(processBA, main.getObject(), "Printer2");
		_printer2._connect();
		Common.LogImpl("02883587", "conectando", 0);
		return "";
	}

	public static String _mnuconnect3_click() throws Exception {
		// Same for printer three, whose connected event reprints the ticket stored in edittext15.
		_printer3._initialize(processBA, main.getObject(), "Printer3");
		_printer3._connect();
		Common.LogImpl("03145731", "conectando 3", 0);
		return "";
	}

	public static String _mnudisconnect_click() throws Exception {
		_printer1._disconnect();
		Common.LogImpl("02359298", "desconectado", 0);
		return "";
	}

	public static String _mnudisconnect2_click() throws Exception {
		_printer2._disconnect();
		Common.LogImpl("03014658", "desconectado", 0);
		return "";
	}

	public static String _mnudisconnect3_click() throws Exception {
		_printer3._disconnect();
		Common.LogImpl("03276802", "desconectado 3", 0);
		return "";
	}

	public static String _muda_senha() throws Exception {
		// Modal notice, then login controls are hidden and the two new-password fields with their
		// button are shown.
		Common.Msgbox(BA.ObjectToCharSequence("É necessario a troca de sua senha !"), BA.ObjectToCharSequence("Aviso"), mostCurrent.activityBA);
		mostCurrent._label6.setVisible(false);
		mostCurrent._labelsenha.setVisible(false);
		mostCurrent._senhaet.setVisible(false);
		mostCurrent._loginswitf._mbase.setVisible(false);
		mostCurrent._label49.setVisible(true);
		mostCurrent._label50.setVisible(true);
		mostCurrent._swiftbutton2._mbase.setVisible(true);
		mostCurrent._edittext11.setVisible(true);
		mostCurrent._edittext12.setVisible(true);
		mostCurrent._label53.setVisible(true);
		mostCurrent._label50.RequestFocus();
		return "";
	}

	public static String _myformat(double _myvalor) throws Exception {
		// Formats with at least one integer digit, exactly two decimals and no grouping, so 40
		// gives "40.00" and 0 gives "0.00".
		return Common.NumberFormat2(_myvalor, 1, 2, 2, false);
	}

	public static String _print_final_click() throws Exception {
		_teste_printer_click();
		return "";
	}

	public static String _printer1_connected(boolean _success) throws Exception {
		Common.LogImpl("02293761", BA.ObjectToString(_success), 0);
		// On success the ticket is printed at once; _teste_printer_click ends by disconnecting.
		if (_success) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Connected successfully"), false);
			_teste_printer_click();
		} else {
			// On failure the printer's own error text is shown in a modal box and nothing is
			// printed.
			Common.Msgbox(BA.ObjectToCharSequence(_printer1._connectederrormsg()), BA.ObjectToCharSequence("Error connecting."), mostCurrent.activityBA);
		}
		return "";
	}

	public static String _printer2_connected(boolean _success) throws Exception {
		Common.LogImpl("02949121", BA.ObjectToString(_success), 0);
		if (_success) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Connected successfully"), false);
			// A successful connection prints the sales report, which disconnects printer two when
			// done.
			_relatorio_venda_click();
		} else {
			Common.Msgbox(BA.ObjectToCharSequence(_printer2._connectederrormsg()), BA.ObjectToCharSequence("Error connecting."), mostCurrent.activityBA);
		}
		return "";
	}

	public static String _printer3_connected(boolean _success) throws Exception {
		Common.LogImpl("03211265", BA.ObjectToString(_success), 0);
		if (_success) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Connected successfully"), false);
			// A successful connection reprints the consulted ticket, which disconnects printer
			// three when done.
			_segunda_via();
		} else {
			Common.Msgbox(BA.ObjectToCharSequence(_printer3._connectederrormsg()), BA.ObjectToCharSequence("Error connecting."), mostCurrent.activityBA);
		}
		return "";
	}

	public static void initializeProcessGlobals() {
		// Runs every module's process globals once in a fixed order; checked exceptions are
		// rethrown unchecked, and after a failure the flag stays set, so no second attempt is
		// made.
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				dateutils._process_globals();
				main._process_globals();
				starter._process_globals();
				b4xcollections._process_globals();
				httputils2service._process_globals();
				xuiviewsutils._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static String _process_globals() throws Exception {
		// Printers are created once per process, so connections opened through them are not tied
		// to one activity instance.
		_printer1 = new escposprinter();
		_printer2 = new escposprinter();
		_printer3 = new escposprinter();
		_version = 2.0;
		return "";
	}

	/**
	 * Runs on both check and uncheck; fills empty counts with 0, shows the total, and when at
	 * least one passenger is entered puts the whole total into edittext6 and zeroes the other two
	 * payment fields.
	 */
	public static String _radiobutton1_checkedchange(boolean _checked) throws Exception {
		if (mostCurrent._edittext3.getText().equals("")) {
			mostCurrent._edittext3.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext4.getText().equals("")) {
			mostCurrent._edittext4.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext5.getText().equals("")) {
			mostCurrent._edittext5.setText(BA.ObjectToCharSequence(0));
		}
		// Total is adults times price plus half-price count times half the price, e.g. price 80, 2
		// adults and 1 half give "R$ 200.00".
		mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + _myformat(Double.parseDouble(mostCurrent._edittext3.getText())
				* Double.parseDouble(mostCurrent._label16.getText())
				+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
		mostCurrent._label43.setText(BA.ObjectToCharSequence(_myformat(Double.parseDouble(mostCurrent._edittext3.getText())
				* Double.parseDouble(mostCurrent._label16.getText())
				+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
		// Counts are compared as the text "0", so a count typed as "00" does not count as zero
		// here.
		if (mostCurrent._edittext3.getText().equals(BA.NumberToString(0)) && mostCurrent._edittext4.getText().equals(BA.NumberToString(0))
				&& mostCurrent._edittext5.getText().equals(BA.NumberToString(0))) {
			// With no passengers the option unchecks itself, which raises this handler again with
			// the same zero counts.
			mostCurrent._radiobutton1.setChecked(false);
		} else {
			mostCurrent._edittext6.setText(BA.ObjectToCharSequence(_myformat(Double.parseDouble(mostCurrent._edittext3.getText())
					* Double.parseDouble(mostCurrent._label16.getText())
					+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
			mostCurrent._edittext8.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext7.setText(BA.ObjectToCharSequence(0));
		}
		return "";
	}

	/**
	 * Same checks as option one; edittext6 is zeroed and the total is split by the agent
	 * percentage in label42.
	 */
	public static String _radiobutton2_checkedchange(boolean _checked) throws Exception {
		if (mostCurrent._edittext3.getText().equals("")) {
			mostCurrent._edittext3.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext4.getText().equals("")) {
			mostCurrent._edittext4.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext5.getText().equals("")) {
			mostCurrent._edittext5.setText(BA.ObjectToCharSequence(0));
		}
		mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + _myformat(Double.parseDouble(mostCurrent._edittext3.getText())
				* Double.parseDouble(mostCurrent._label16.getText())
				+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
		mostCurrent._label43.setText(BA.ObjectToCharSequence(_myformat(Double.parseDouble(mostCurrent._edittext3.getText())
				* Double.parseDouble(mostCurrent._label16.getText())
				+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
		if (mostCurrent._edittext3.getText().equals(BA.NumberToString(0)) && mostCurrent._edittext4.getText().equals(BA.NumberToString(0))
				&& mostCurrent._edittext5.getText().equals(BA.NumberToString(0))) {
			mostCurrent._radiobutton2.setChecked(false);
		} else {
			mostCurrent._edittext6.setText(BA.ObjectToCharSequence(0));
			Common.LogImpl("01179659", "Label43> " + mostCurrent._label43.getText() + "  Label42> "
					+ Common.NumberFormat(Double.parseDouble(mostCurrent._label42.getText()), 2, 0), 0);
			// part paid to the agent: label42 holds the agent's percentage
			double _divisao = Double.parseDouble(mostCurrent._label43.getText()) * (Double.parseDouble(mostCurrent._label42.getText()) / 100.0);
			mostCurrent._edittext7.setText(BA.ObjectToCharSequence(_myformat(_divisao)));
			// The rest of the total goes to edittext8, e.g. total 200 and percentage 15 give 30.00
			// in edittext7 and 170.00 in edittext8.
			mostCurrent._edittext8.setText(BA.ObjectToCharSequence(_myformat(Double.parseDouble(mostCurrent._label43.getText()) - _divisao)));
		}
		return "";
	}

	/**
	 * Same checks as option one, but the whole total goes to edittext8 and the other two payment
	 * fields are zeroed.
	 */
	public static String _radiobutton3_checkedchange(boolean _checked) throws Exception {
		if (mostCurrent._edittext3.getText().equals("")) {
			mostCurrent._edittext3.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext4.getText().equals("")) {
			mostCurrent._edittext4.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext5.getText().equals("")) {
			mostCurrent._edittext5.setText(BA.ObjectToCharSequence(0));
		}
		mostCurrent._label17.setText(BA.ObjectToCharSequence("R$ " + _myformat(Double.parseDouble(mostCurrent._edittext3.getText())
				* Double.parseDouble(mostCurrent._label16.getText())
				+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
		mostCurrent._label43.setText(BA.ObjectToCharSequence(_myformat(Double.parseDouble(mostCurrent._edittext3.getText())
				* Double.parseDouble(mostCurrent._label16.getText())
				+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
		if (mostCurrent._edittext3.getText().equals(BA.NumberToString(0)) && mostCurrent._edittext4.getText().equals(BA.NumberToString(0))
				&& mostCurrent._edittext5.getText().equals(BA.NumberToString(0))) {
			mostCurrent._radiobutton3.setChecked(false);
		} else {
			mostCurrent._edittext8.setText(BA.ObjectToCharSequence(_myformat(Double.parseDouble(mostCurrent._edittext3.getText())
					* Double.parseDouble(mostCurrent._label16.getText())
					+ Double.parseDouble(mostCurrent._edittext4.getText()) * (Double.parseDouble(mostCurrent._label16.getText()) / 2.0))));
			mostCurrent._edittext6.setText(BA.ObjectToCharSequence(0));
			mostCurrent._edittext7.setText(BA.ObjectToCharSequence(0));
		}
		return "";
	}

	public static String _reimprime_ticket_click() throws Exception {
		// Reprinting only connects printer three; _printer3_connected then calls _segunda_via.
		_mnuconnect3_click();
		return "";
	}

	public static String _relatorio_venda_click() throws Exception {
		// Prints a header, totals over _listass, then two lines per ticket with left and right
		// columns at insets 5 and 250; with an empty list both loops are skipped and zero totals
		// are printed.
		Common.LogImpl("03080199", "Eu imorimo relatorio de vendas", 0);
		Common.LogImpl("03080201", BA.ObjectToString(mostCurrent._listass), 0);
		Common.LogImpl("03080202", BA.NumberToString(mostCurrent._listass.getSize()), 0);
		_printer2._reset();
		_printer2._setlinespacing(10);
		_printer2._setjustify(1);
		_printer2._writestring(_printer2._reverse + _printer2._high + "  Relatório de Vendas  " + _printer2._single + _printer2._unreverse + "\n");
		_printer2._setjustify(0);
		// Last index, -1 for an empty list, which makes both loops run zero times.
		int _last = mostCurrent._listass.getSize() - 1;
		int _vendas = 0;
		int _passageiros = 0;
		double _agente = 0;
		double _bordo = 0;
		// Same totals as case 0 of _jobdone: ticket count, passengers as the sum of the three
		// counts, tic_pag into the agent sum and pag_age into the on-board sum.
		for (int _i = 0; _i <= _last; _i++) {
			mostCurrent._m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), mostCurrent._listass.Get(_i));
			_vendas++;
			_passageiros = (int) (_passageiros + BA.ObjectToNumber(mostCurrent._m.Get("adulto")) + BA.ObjectToNumber(mostCurrent._m.Get("meia"))
					+ BA.ObjectToNumber(mostCurrent._m.Get("free")));
			_agente = _agente + BA.ObjectToNumber(mostCurrent._m.Get("tic_pag"));
			_bordo = _bordo + BA.ObjectToNumber(mostCurrent._m.Get("pag_age"));
			_printer2._setcharacterfont(0);
		}
		_printer2._writestring("--------------------------------\n");
		_printer2._writestring("\n");
		_printer2._setleftinset(5);
		_printer2._writestring("  Data das Vendas  : " + mostCurrent._label54.getText() + "\n");
		_printer2._setleftinset(5);
		_printer2._writestring("  Total de tickets : " + BA.NumberToString(_vendas) + "\n");
		_printer2._setleftinset(5);
		_printer2._writestring("  Total de passageiros: " + BA.NumberToString(_passageiros) + "\n");
		_printer2._setleftinset(5);
		_printer2._writestring("  Total pago agente : " + Common.NumberFormat2(_agente, 1, 2, 2, false) + "\n");
		_printer2._setleftinset(5);
		_printer2._writestring("  Total pago bordo : " + Common.NumberFormat2(_bordo, 1, 2, 2, false) + "\n");
		_printer2._writestring("\n");
		_printer2._writestring("--------------------------------\n");
		_printer2._setcharacterfont(1);
		Common.LogImpl("03080234", BA.NumberToString(mostCurrent._listass.getSize()), 0);
		// The second pass prints one block per ticket in list order, using the same maps as the
		// totals.
		for (int _i = 0; _i <= _last; _i++) {
			mostCurrent._m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), mostCurrent._listass.Get(_i));
			Common.LogImpl("03080238", BA.NumberToString(_i), 0);
			_printer2._setlinespacing(15);
			_printer2._setleftinset(5);
			_printer2._writestring("Nome :" + BA.ObjectToString(mostCurrent._m.Get("nome")));
			_printer2._setleftinset(250);
			_printer2._writestring("tra :" + BA.ObjectToString(mostCurrent._m.Get("tra")) + "\n");
			_printer2._setlinespacing(5);
			_printer2._setleftinset(5);
			_printer2._writestring("Dat :" + BA.ObjectToString(mostCurrent._m.Get("data")));
			_printer2._setleftinset(250);
			_printer2._writestring("pass :" + BA.NumberToString(BA.ObjectToNumber(mostCurrent._m.Get("adulto"))
					+ BA.ObjectToNumber(mostCurrent._m.Get("meia")) + BA.ObjectToNumber(mostCurrent._m.Get("free"))) + "\n");
			_printer2._setlinespacing(5);
			_printer2._setleftinset(5);
			_printer2._writestring("Pg.agente :" + Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._m.Get("tic_pag")), 1, 2, 2, false));
			_printer2._setleftinset(250);
			_printer2._writestring("Pg.bordo :" + Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._m.Get("pag_age")), 1, 2, 2, false) + "\n");
			_printer2._writestring("--------------------------------\n");
		}
		// For 12 tickets the wait below lasts about 120 ms, with DoEvents keeping the UI
		// responsive during it.
		long _inicio = DateTime.getNow();
		Common.LogImpl("03080262", BA.NumberToString(_inicio), 0);
		Common.LogImpl("03080263", BA.NumberToString(mostCurrent._listass.getSize() * 10 + _inicio), 0);
		// wait about 10 ms per ticket before disconnecting the printer
		while (DateTime.getNow() <= mostCurrent._listass.getSize() * 10 + _inicio) {
			Common.DoEvents();
		}
		// Disconnects only after the wait and hides the progress bar of the sales panel.
		_mnudisconnect2_click();
		mostCurrent._aguarde3._setvisible(false);
		return "";
	}

	public static String _sair_botao_click() throws Exception {
		// Hides the sale form and shows the event list; the two buttons are shown and then hidden
		// again below, so they end up hidden.
		mostCurrent._label11.setVisible(false);
		mostCurrent._label12.setVisible(false);
		mostCurrent._label13.setVisible(false);
		mostCurrent._label14.setVisible(false);
		mostCurrent._label18.setVisible(false);
		mostCurrent._label17.setVisible(false);
		mostCurrent._vende_botao.setVisible(true);
		mostCurrent._sair_botao.setVisible(true);
		mostCurrent._edittext2.setVisible(false);
		mostCurrent._edittext3.setVisible(false);
		mostCurrent._edittext4.setVisible(false);
		mostCurrent._edittext5.setVisible(false);
		mostCurrent._listvieweventos.setVisible(true);
		mostCurrent._edittext6.setVisible(false);
		mostCurrent._edittext7.setVisible(false);
		mostCurrent._edittext8.setVisible(false);
		mostCurrent._radiobutton1.setVisible(false);
		mostCurrent._radiobutton2.setVisible(false);
		mostCurrent._radiobutton3.setVisible(false);
		mostCurrent._label23.setVisible(false);
		mostCurrent._label24.setVisible(false);
		mostCurrent._edittext9.setVisible(false);
		mostCurrent._edittext10.setVisible(false);
		mostCurrent._labelnome.setVisible(false);
		mostCurrent._labeltel.setVisible(false);
		mostCurrent._labeldoc.setVisible(false);
		mostCurrent._labelad.setVisible(false);
		mostCurrent._labelme.setVisible(false);
		mostCurrent._labelfr.setVisible(false);
		mostCurrent._labelbo.setVisible(false);
		mostCurrent._labello.setVisible(false);
		mostCurrent._labelpa.setVisible(false);
		mostCurrent._vende_botao.setVisible(false);
		mostCurrent._sair_botao.setVisible(false);
		return "";
	}

	public static String _sair_vendas_click() throws Exception {
		return "";
	}

	public static String _sairtk_click() throws Exception {
		// Closes the drawer's left panel holding the ticket summary.
		mostCurrent._ticket._setleftopen(false);
		return "";
	}

	public static String _segunda_via() throws Exception {
		// Reprints the ticket stored in edittext15 by case 6 of _jobdone, reading every value from
		// the JSON map rather than from the form.
		Common.LogImpl("03342337", "Eu imorimo segunda via", 0);
		Common.LogImpl("03342338", mostCurrent._edittext15.getText(), 0);
		JSONParser _jp = new JSONParser();
		_jp.Initialize(mostCurrent._edittext15.getText());
		// Only the first array element is printed; an empty array makes Get throw.
		List _lista = _jp.NextArray();
		mostCurrent._m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _lista.Get(0));
		_printer3._reset();
		_printer3._setlinespacing(10);
		_printer3._setjustify(1);
		_printer3._writestring(_printer3._reverse + _printer3._high + "  " + BA.ObjectToString(mostCurrent._m.Get("evento")) + "  "
				+ _printer3._single + _printer3._unreverse + "\n");
		_printer3._setjustify(0);
		_printer3._setcharacterfont(0);
		_printer3._writestring("\n");
		_printer3._writestring("================================\n");
		_printer3._writestring("\n");
		_printer3._writestring("  Data Do Passeio : " + BA.ObjectToString(mostCurrent._m.Get("data")) + "\n");
		_printer3._writestring("  Hora Do Passeio : " + BA.ObjectToString(mostCurrent._m.Get("hora")) + "\n");
		_printer3._writestring("\n");
		_printer3._writestring("================================\n");
		_printer3._writestring("\n");
		_printer3._setlinespacing(5);
		_printer3._setleftinset(5);
		_printer3._writestring("\n");
		_printer3._writestring("  Nome :" + BA.ObjectToString(mostCurrent._m.Get("nome")) + "\n");
		_printer3._setleftinset(5);
		_printer3._setlinespacing(10);
		_printer3._writestring("\n");
		_printer3._writestring("  Cel.:" + BA.ObjectToString(mostCurrent._m.Get("telefone")) + "\n");
		_printer3._setleftinset(5);
		_printer3._setlinespacing(10);
		_printer3._writestring("\n");
		_printer3._writestring("  Doc.:" + BA.ObjectToString(mostCurrent._m.Get("documento")) + "\n");
		_printer3._writestring("-----------------------------------------\n");
		_printer3._setlinespacing(20);
		_printer3._createline(10, 20, 190, 130);
		_printer3._writestring("\n");
		_printer3._setcharacterfont(1);
		_printer3._setlinespacing(5);
		_printer3._writestring("           Adulto(s) : " + BA.ObjectToString(mostCurrent._m.Get("adulto")) + "\n");
		_printer3._writestring("           Meia(s)   : " + BA.ObjectToString(mostCurrent._m.Get("meia")) + "\n");
		_printer3._writestring("           Isento(s) : " + BA.ObjectToString(mostCurrent._m.Get("free")) + "\n");
		_printer3._writestring("\n");
		_printer3._setlinespacing(10);
		_printer3._writestring("-----------------------------------------\n");
		_printer3._setlinespacing(20);
		_printer3._writestring("\n");
		// The printed price is pag_age plus tic_pag, the two amounts actually paid.
		_printer3._writestring(" Valor da passagem   : " + Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._m.Get("pag_age"))
				+ BA.ObjectToNumber(mostCurrent._m.Get("tic_pag")), 1, 2, 2, false) + "\n");
		_printer3._writestring(" Pagamento no agente : " + Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._m.Get("pag_age")), 1, 2, 2, false) + "\n");
		_printer3._writestring(" Pagamento a Bordo   : " + Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._m.Get("tic_pag")), 1, 2, 2, false) + "\n");
		// full price (half price for "meia") minus what was actually paid
		double _desconto = (BA.ObjectToNumber(mostCurrent._m.Get("adulto")) * BA.ObjectToNumber(mostCurrent._m.Get("tic_val"))
				+ BA.ObjectToNumber(mostCurrent._m.Get("meia")) * BA.ObjectToNumber(mostCurrent._m.Get("tic_val")) / 2.0
				- (BA.ObjectToNumber(mostCurrent._m.Get("pag_age")) + BA.ObjectToNumber(mostCurrent._m.Get("tic_pag"))));
		// With 2 adults, 1 half, tic_val 80, pag_age 50 and tic_pag 120 the discount is 160 + 40 -
		// 170 = 30.00.
		_printer3._writestring(" Desconto            : " + Common.NumberFormat2(_desconto, 1, 2, 2, false) + "\n");
		_printer3._writestring("\n\n");
		_printer3._setbarcodewidth(3);
		_printer3._setbarcodeleft(0);
		_printer3._setjustify(1);
		_printer3._sethriposn(2);
		_printer3._sethrifont(1);
		_printer3._setbarcodeheight(80);
		// The barcode uses tic_cod padded with zeros to 12 characters, the same way as a new
		// ticket.
		mostCurrent._ingresso.setText(BA.ObjectToCharSequence(mostCurrent._m.Get("tic_cod")));
		while (mostCurrent._ingresso.getText().length() < 12) {
			mostCurrent._ingresso.setText(BA.ObjectToCharSequence("0" + mostCurrent._ingresso.getText()));
		}
		_printer3._writebarcode("C", mostCurrent._ingresso.getText());
		_printer3._writestring("\n");
		_printer3._setjustify(0);
		_printer3._writestring("-----------------------------------------\n");
		_printer3._setlinespacing(10);
		_printer3._writestring("\n");
		_printer3._writestring(" Agencia : " + BA.ObjectToString(mostCurrent._m.Get("vendedor")));
		_printer3._writestring("  >> TRA : " + BA.ObjectToString(mostCurrent._m.Get("tra")) + "\n");
		_printer3._writestring(" Data : " + BA.ObjectToString(mostCurrent._m.Get("tic_dat")) + "  " + BA.ObjectToString(mostCurrent._m.Get("tic_hor")) + "\n");
		_printer3._setlinespacing(30);
		_printer3._writestring("-----------------------------------------\n");
		_printer3._writestring("         INFORMAÇÕES IMPORTANTES\n");
		_printer3._setcharacterfont(1);
		_printer3._writestring("* Apresentar este na hora do embarque\n");
		_printer3._writestring("* Inicio do embarque:10h e Saída :11h\n");
		_printer3._writestring("*Proibido a entrada com bebidas, \n");
		_printer3._writestring("  bolsa térmica,coolers e caixa de som.\n");
		_printer3._writestring("*Roteiro sujeito a mudanças devido as \n");
		_printer3._writestring("  condições do tempo sem aviso prévio.\n");
		_printer3._writestring("*Cobramos taxa de serviço e couvert .\n");
		_printer3._writestring("*Não leve objetos de valor ao utilizar o bote ou\n");
		_printer3._writestring("  nadar para as praias ou ilhas, pois não nos\n");
		_printer3._writestring("  responsabilizamos por eles. Deixe os objetos\n");
		_printer3._writestring("  de valor financeiro ou sentimental em local\n");
		_printer3._writestring("  seguro com pessoa de confiança.\n");
		_printer3._writestring("         Política de cancelamento:\n");
		_printer3._writestring("1. Não cancelamos passeios devido a chuvas.");
		_printer3._writestring("2. O estorno total do pagamento da reserva será\n");
		_printer3._writestring("  realizado se o cancelamento for feito com 24h\n");
		_printer3._writestring("  de antecedência. Após isso, não há reembolso.\n");
		_printer3._writestring("3. Reagendamento somente sob consulta de disponibilidade.\n");
		_printer3._writestring("4. Caso ocorra a perda do passeio no dia e hora\n");
		_printer3._writestring("  contratados por motivo de atraso ou não comparecimento,\n");
		_printer3._writestring("  não haverá devolução de valor pago para a reserva.\n");
		// Modal message; printer three is disconnected after it is closed.
		Common.Msgbox(BA.ObjectToCharSequence("Ingresso reimpresso"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
		_mnudisconnect3_click();
		return "";
	}

	public static String _swiftatualiza_click() throws Exception {
		// Reloads the events of the selected date: the hidden lists are cleared so they stay
		// aligned with the new reply, and the request sends producer code, date and agent code;
		// case 1 of _jobdone fills the lists.
		mostCurrent._aguarde2._setvisible(true);
		mostCurrent._panel2.setVisible(false);
		mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._anotherdatepicker1._getdate()));
		mostCurrent._listview1.Clear();
		mostCurrent._listview2.Clear();
		mostCurrent._listview3.Clear();
		mostCurrent._listview4.Clear();
		mostCurrent._listview6.Clear();
		mostCurrent._listvieweventos.setVisible(true);
		httpjob _h = new httpjob();
		_h._initialize(processBA, "listaeventos", main.getObject());
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "listaeventos", "produtor",
				mostCurrent._label9.getText(), "data", mostCurrent._label10.getText(), "agent", mostCurrent._codage.getText()});
		// The heading is formatted as "dd-MM-yyyy", and that format then stays set for later
		// handlers.
		DateTime.setDateFormat("dd-MM-yyyy");
		mostCurrent._label29.setText(BA.ObjectToCharSequence("  Eventos do dia : " + DateTime.Date(mostCurrent._anotherdatepicker1._getdate())));
		mostCurrent._panel3_vendidos.setVisible(false);
		_hidekeyboard();
		return "";
	}

	public static String _swiftbutton1_click() throws Exception {
		// Cancels the current sale: the event list comes back, counts become "0", payments "0.00"
		// and name, phone and document are cleared.
		mostCurrent._panel3_vendidos.setVisible(false);
		mostCurrent._listvieweventos.setVisible(true);
		mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
		mostCurrent._edittext3.setText(BA.ObjectToCharSequence("0"));
		mostCurrent._edittext4.setText(BA.ObjectToCharSequence("0"));
		mostCurrent._edittext5.setText(BA.ObjectToCharSequence("0"));
		mostCurrent._edittext6.setText(BA.ObjectToCharSequence(_myformat(0.0)));
		mostCurrent._edittext7.setText(BA.ObjectToCharSequence(_myformat(0.0)));
		mostCurrent._edittext8.setText(BA.ObjectToCharSequence(_myformat(0.0)));
		mostCurrent._edittext9.setText(BA.ObjectToCharSequence(""));
		mostCurrent._edittext10.setText(BA.ObjectToCharSequence(""));
		mostCurrent._panel2.setVisible(false);
		_hidekeyboard();
		// label10 holds "yyyy-MM-dd", so that format must be active for DateParse to read it back
		// into the date picker.
		DateTime.setDateFormat("yyyy-MM-dd");
		mostCurrent._anotherdatepicker1._setdate(DateTime.DateParse(mostCurrent._label10.getText()));
		return "";
	}

	public static String _swiftbutton2_click() throws Exception {
		// Both new-password fields must be filled and equal; on either failure both are cleared
		// and focus returns to the first.
		if (mostCurrent._edittext11.getText().equals("") || mostCurrent._edittext12.getText().equals("")) {
			Common.Msgbox(BA.ObjectToCharSequence("Um dos campos esta vazio"), BA.ObjectToCharSequence("Erro de Senha"), mostCurrent.activityBA);
			mostCurrent._edittext11.setText(BA.ObjectToCharSequence(""));
			mostCurrent._edittext12.setText(BA.ObjectToCharSequence(""));
			mostCurrent._edittext11.RequestFocus();
			return "";
		}
		if (!mostCurrent._edittext11.getText().equals(mostCurrent._edittext12.getText())) {
			Common.Msgbox(BA.ObjectToCharSequence("As senhas não são igauis"), BA.ObjectToCharSequence("Erro de Senha"), mostCurrent.activityBA);
			mostCurrent._edittext11.setText(BA.ObjectToCharSequence(""));
			mostCurrent._edittext12.setText(BA.ObjectToCharSequence(""));
			mostCurrent._edittext11.RequestFocus();
			return "";
		}
		httpjob _h = new httpjob();
		// The new password is hashed as UTF-8 MD5 and sent as lowercase hex with the agent code;
		// case 5 of _jobdone restarts the activity.
		_hashdigitada = mostCurrent._md.GetMessageDigest(mostCurrent._edittext11.getText().getBytes("UTF8"), "MD5");
		_md5string = mostCurrent._bytecon.HexFromBytes(_hashdigitada).toLowerCase();
		_h._initialize(processBA, "troca_senha", main.getObject());
		_h._download2("http://" + _serverip + "/ingressoonline.php",
				new String[]{"action", "troca_senha", "agente", mostCurrent._codage.getText(), "senha", _md5string});
		return "";
	}

	public static String _swiftvendidos_click() throws Exception {
		// Opens the sales panel for the selected date: the event screen is hidden, label54 gets
		// the date as "dd/MM/yyyy" and the ticket list is requested; case 0 of _jobdone fills it.
		mostCurrent._aguarde3._setvisible(true);
		mostCurrent._panel1.setVisible(false);
		mostCurrent._label2.setVisible(false);
		mostCurrent._label3.setVisible(false);
		mostCurrent._label4.setVisible(false);
		mostCurrent._listvieweventos.setVisible(false);
		// Slices the "yyyy-MM-dd" text of label10 at fixed positions to build "dd/MM/yyyy" for
		// label54.
		mostCurrent._label54.setText(BA.ObjectToCharSequence(mostCurrent._label10.getText().substring(8, 10) + "/"
				+ mostCurrent._label10.getText().substring(5, 7) + "/" + mostCurrent._label10.getText().substring(0, 4)));
		mostCurrent._swiftatualiza._mbase.setEnabled(true);
		mostCurrent._listview5.Clear();
		mostCurrent._panel3_vendidos.setVisible(true);
		Common.LogImpl("01572876", mostCurrent._label10.getText(), 0);
		String _data = mostCurrent._label10.getText();
		String _agent = mostCurrent._codage.getText();
		httpjob _h = new httpjob();
		Common.LogImpl("01572880", "lista tickets do agente na data >" + _agent + "<data>" + _data, 0);
		_h._initialize(processBA, "ticketagente", main.getObject());
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "ticketagente", "vend", _agent, "data", _data});
		DateTime.setDateFormat("dd-MM-yyyy");
		mostCurrent._label29.setText(BA.ObjectToCharSequence("  Vendas do dia : " + DateTime.Date(mostCurrent._anotherdatepicker1._getdate())));
		mostCurrent._sair_vendas.setVisible(true);
		return "";
	}

	/**
	 * Prints the current sale on printer one from the form fields, then disconnects; it is called
	 * from _printer1_connected after the connection succeeds.
	 */
	public static String _teste_printer_click() throws Exception {
		Common.LogImpl("02424833", "eu imprimo 2", 0);
		_printer1._reset();
		_printer1._setlinespacing(10);
		_printer1._setjustify(1);
		_printer1._writestring(_printer1._reverse + _printer1._high + "  " + mostCurrent._label25.getText() + "  " + _printer1._single
				+ _printer1._unreverse + "\n");
		_printer1._setjustify(0);
		_printer1._setcharacterfont(0);
		_printer1._writestring("\n");
		_printer1._writestring("--------------------------------\n");
		_printer1._writestring("\n");
		_printer1._writestring("  Data Do Passeio : " + mostCurrent._label39.getText() + "\n");
		_printer1._writestring("  Hora Do Passeio : " + mostCurrent._label40.getText() + "\n");
		_printer1._writestring("\n");
		_printer1._writestring("--------------------------------\n");
		_printer1._writestring("\n");
		_printer1._setlinespacing(3);
		_printer1._setleftinset(5);
		_printer1._writestring("  Nome :" + mostCurrent._edittext2.getText() + "\n");
		_printer1._setleftinset(5);
		_printer1._writestring("  Doc.:" + mostCurrent._edittext10.getText() + "\n");
		_printer1._setleftinset(5);
		_printer1._writestring("  Cel.:" + mostCurrent._edittext9.getText() + "\n");
		_printer1._createline(10, 20, 190, 130);
		_printer1._writestring("\n");
		_printer1._setcharacterfont(1);
		_printer1._setlinespacing(5);
		_printer1._writestring("           Adulto(s) : " + mostCurrent._edittext3.getText() + "\n");
		_printer1._setlinespacing(0);
		_printer1._writestring("           Meia(s)   : " + mostCurrent._edittext4.getText() + "\n");
		_printer1._writestring("           Isento(s) : " + mostCurrent._edittext5.getText() + "\n");
		_printer1._writestring("\n");
		_printer1._writestring("-----------------------------------------\n");
		_printer1._writestring("\n");
		Common.LogImpl("02424901", BA.NumberToString(Common.Sqrt(Double.parseDouble(mostCurrent._edittext6.getText()))
				+ Common.Sqrt(Double.parseDouble(mostCurrent._edittext7.getText()))
				+ Common.Sqrt(Double.parseDouble(mostCurrent._edittext8.getText()))), 0);
		// The printed price is the sum of the three payment fields, which the radio handlers fill
		// so that together they equal the total.
		_printer1._writestring(" Valor da passagem : " + Common.NumberFormat2(Double.parseDouble(mostCurrent._edittext6.getText())
				+ Double.parseDouble(mostCurrent._edittext7.getText()) + Double.parseDouble(mostCurrent._edittext8.getText()), 1, 2, 2, false) + "\n");
		_printer1._writestring(" Pagamento a Bordo : " + Common.NumberFormat2(Double.parseDouble(mostCurrent._edittext8.getText()), 1, 2, 2, false) + "\n");
		_printer1._writestring("\n\n");
		_printer1._setbarcodewidth(3);
		_printer1._setbarcodeleft(0);
		_printer1._setjustify(1);
		_printer1._sethriposn(2);
		_printer1._sethrifont(1);
		_printer1._setbarcodeheight(80);
		// Pads the ticket number to 12 characters in place; a number set by the sale reply is
		// already padded, so the loop then does nothing.
		while (mostCurrent._ingresso.getText().length() < 12) {
			mostCurrent._ingresso.setText(BA.ObjectToCharSequence("0" + mostCurrent._ingresso.getText()));
		}
		_printer1._writebarcode("C", mostCurrent._ingresso.getText());
		_printer1._writestring("\n");
		_printer1._setjustify(0);
		_printer1._writestring("-----------------------------------------\n");
		_printer1._writestring("\n");
		_printer1._writestring(" Agencia : " + mostCurrent._label4.getText());
		_printer1._writestring("  >> TRA : " + mostCurrent._label45.getText() + "\n");
		_printer1._writestring(" Data : " + DateTime.Date(DateTime.getNow()) + "  " + DateTime.Time(DateTime.getNow()));
		_printer1._writestring("\n\n");
		_printer1._writestring(" ----------------------------------------");
		_printer1._writestring("\n");
		_printer1._writestring("         INFORMAÇÕES IMPORTANTES\n");
		_printer1._setcharacterfont(1);
		_printer1._writestring("*Apresentar este bilhete na hora do embarque\n");
		_printer1._writestring("*Inicio do embarque:10h - Saída do cais:11h\n");
		_printer1._writestring("*Proibido a entrada com bebidas, bolsa térmica,\n");
		_printer1._writestring("  coolers e caixa de som.\n");
		_printer1._writestring("*Roteiro sujeito a mudanças devido as condições\n");
		_printer1._writestring("  do tempo sem aviso prévio.\n");
		_printer1._writestring("*Cobramos taxa de serviço e couvert artístico.\n");
		_printer1._writestring("*Não leve objetos de valor ao utilizar o bote ou\n");
		_printer1._writestring("  nadar para as praias ou ilhas, pois não nos\n");
		_printer1._writestring("  responsabilizamos por eles. Deixe os objetos\n");
		_printer1._writestring("  de valor financeiro ou sentimental em local\n");
		_printer1._writestring("  seguro com pessoa de confiança.\n");
		_printer1._writestring("         Política de cancelamento:\n");
		_printer1._writestring("1. Não cancelamos passeios devido a chuvas.");
		_printer1._writestring("2. O estorno total do pagamento da reserva será\n");
		_printer1._writestring("  realizado se o cancelamento for feito com 24h\n");
		_printer1._writestring("  de antecedência. Após isso, não há reembolso.\n");
		_printer1._writestring("3. Reagendamento somente sob consulta de disponibilidade.\n");
		_printer1._writestring("4. Caso ocorra a perda do passeio no dia e hora\n");
		_printer1._writestring("  contratados por motivo de atraso ou não comparecimento,\n");
		_printer1._writestring("  não haverá devolução de valor pago para a reserva.\n");
		// Modal message; the disconnect runs after it is closed.
		Common.Msgbox(BA.ObjectToCharSequence("Ingresso impresso"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
		_mnudisconnect_click();
		return "";
	}

	public static String _vende_botao_click() throws Exception {
		return "";
	}

	public static String _vendebtn_click() throws Exception {
		// Validates in order: empty counts become 0, the name must be filled, at least one
		// passenger is needed (0+0+0 is refused), a payment option must be checked, and the phone
		// must be empty or exactly 11 characters.
		if (mostCurrent._edittext3.getText().equals("")) {
			mostCurrent._edittext3.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext4.getText().equals("")) {
			mostCurrent._edittext4.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext5.getText().equals("")) {
			mostCurrent._edittext5.setText(BA.ObjectToCharSequence(0));
		}
		if (mostCurrent._edittext2.getText().equals("")) {
			Common.Msgbox(BA.ObjectToCharSequence("O nome esta em branco"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
			mostCurrent._edittext2.RequestFocus();
			return "";
		}
		if (Double.parseDouble(mostCurrent._edittext3.getText()) + Double.parseDouble(mostCurrent._edittext4.getText())
				+ Double.parseDouble(mostCurrent._edittext5.getText()) < 1.0) {
			Common.Msgbox(BA.ObjectToCharSequence("Nenhum passageiro adicionado"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
			mostCurrent._edittext3.RequestFocus();
			return "";
		}
		if (!mostCurrent._radiobutton1.getChecked() && !mostCurrent._radiobutton2.getChecked() && !mostCurrent._radiobutton3.getChecked()) {
			Common.Msgbox(BA.ObjectToCharSequence("Nenhum forma de pagamento selecinado"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
			mostCurrent._radiobutton1.RequestFocus();
			return "";
		}
		double _pagl = 0;
		double _pagab = 0;
		// Options one and three both read edittext6 and edittext8, and option two reads edittext7
		// and edittext8; these values only fill the summary labels and QR code.
		if (mostCurrent._radiobutton1.getChecked()) {
			_pagl = Double.parseDouble(mostCurrent._edittext6.getText());
			_pagab = Double.parseDouble(mostCurrent._edittext8.getText());
		}
		if (mostCurrent._radiobutton3.getChecked()) {
			_pagl = Double.parseDouble(mostCurrent._edittext6.getText());
			_pagab = Double.parseDouble(mostCurrent._edittext8.getText());
		}
		if (mostCurrent._radiobutton2.getChecked()) {
			_pagl = Double.parseDouble(mostCurrent._edittext7.getText());
			_pagab = Double.parseDouble(mostCurrent._edittext8.getText());
		}
		if (mostCurrent._edittext9.getText().length() != 11 && !mostCurrent._edittext9.getText().equals("")) {
			Common.Msgbox(BA.ObjectToCharSequence("O telefone esta errado. Deve ter 11 digitos"), BA.ObjectToCharSequence(""), mostCurrent.activityBA);
			mostCurrent._edittext9.RequestFocus();
			return "";
		}
		// Opens the drawer panel that shows the summary built below; the sale is sent only by
		// _emitetk_click from that panel.
		mostCurrent._ticket._setleftopen(true);
		String _evento = mostCurrent._label15.getText();
		int _adulto = (int) Double.parseDouble(mostCurrent._edittext3.getText());
		int _meia = (int) Double.parseDouble(mostCurrent._edittext4.getText());
		int _free = (int) Double.parseDouble(mostCurrent._edittext5.getText());
		String _agen = mostCurrent._label4.getText();
		String _prod = mostCurrent._label2.getText();
		String _data = mostCurrent._label10.getText();
		String _nome = mostCurrent._edittext2.getText();
		String _passval = mostCurrent._label16.getText();
		String _tele = mostCurrent._edittext9.getText();
		String _doc = mostCurrent._edittext10.getText();
		String _codagen = mostCurrent._codage.getText();
		String _codprod = mostCurrent._label9.getText();
		mostCurrent._eventotk.setText(BA.ObjectToCharSequence(" Evento Para   : " + mostCurrent._label25.getText()));
		mostCurrent._datatk.setText(BA.ObjectToCharSequence(" Para o dia           : " + mostCurrent._label39.getText() + "   " + mostCurrent._label40.getText()));
		mostCurrent._nometk.setText(BA.ObjectToCharSequence(" Resposanvel      : " + _nome));
		mostCurrent._telefonetk.setText(BA.ObjectToCharSequence(" Doc.                : " + _doc + "   Tel:." + _tele));
		mostCurrent._adultotk.setText(BA.ObjectToCharSequence(" Adulto : " + BA.NumberToString(_adulto)));
		mostCurrent._meiatk.setText(BA.ObjectToCharSequence(" Meia    : " + BA.NumberToString(_meia)));
		mostCurrent._isentotk.setText(BA.ObjectToCharSequence(" Free     : " + BA.NumberToString(_free)));
		mostCurrent._paglogtk.setText(BA.ObjectToCharSequence(" Pagamento no local : " + BA.NumberToString(_pagl)));
		mostCurrent._pagbortk.setText(BA.ObjectToCharSequence(" Pagamento a Bordo : " + BA.NumberToString(_pagab)));
		// The QR image is sized to the image view's width.
		qrgenerator _qrgen = new qrgenerator();
		_qrgen._initialize(mostCurrent.activityBA, mostCurrent._qrcod.getWidth());
		StringBuilderWrapper _qrtext = new StringBuilderWrapper();
		_qrtext.Initialize();
		// Fields are joined with ":", but date and time form one piece with no separator after the
		// time, so the text reads "<event>:<date>:<time><name>:<phone>:..." with a trailing ":".
		_qrtext.Append(mostCurrent._label25.getText() + ":");
		_qrtext.Append(mostCurrent._label39.getText() + ":" + mostCurrent._label40.getText());
		_qrtext.Append(_nome + ":");
		_qrtext.Append(_tele + ":");
		_qrtext.Append(BA.NumberToString(_adulto) + ":");
		_qrtext.Append(BA.NumberToString(_meia) + ":");
		_qrtext.Append(BA.NumberToString(_free) + ":");
		_qrtext.Append(BA.NumberToString(_pagl) + ":");
		_qrtext.Append(BA.NumberToString(_pagab) + ":");
		mostCurrent._qrcod.setBitmap(_qrgen._create(_qrtext.ToString()).getObject());
		_hidekeyboard();
		return "";
	}

	public static String _vendidos_click() throws Exception {
		return "";
	}

	public static String _verifica_arquivos() throws Exception {
		// Reads the server setting from servi.txt in the internal folder and appends it, with
		// spaces removed, to _serverip; when the file is missing it is created with "modelo" and
		// the configuration panel is opened.
		String _primeiravez;
		_dir = File.getDirInternal();
		if (File.Exists(_dir, "servi.txt")) {
			mostCurrent._serv.setText(BA.ObjectToCharSequence(File.ReadString(_dir, "servi.txt")));
			// _serverip already holds the prefix set in _globals, so this completes the host used
			// in every request URL.
			_serverip = _serverip + mostCurrent._serv.getText().replace(" ", "");
			_primeiravez = "n";
		} else {
			File.WriteString(_dir, "servi.txt", "modelo");
			mostCurrent._serv.setText(BA.ObjectToCharSequence(File.ReadString(_dir, "servi.txt")));
			_serverip = _serverip + mostCurrent._serv.getText().replace(" ", "");
			_primeiravez = "s";
		}
		// first run: open the server configuration panel
		if (_primeiravez.equals("s")) {
			_label1_longclick();
		}
		return "";
	}

	public static String _versao_click() throws Exception {
		// Sends the version text; case 4 of _jobdone closes the activity when the reply marks the
		// version as outdated.
		httpjob _h = new httpjob();
		_h._initialize(processBA, "versao", main.getObject());
		_h._download2("http://" + _serverip + "/ingressoonline.php", new String[]{"action", "versao", "versao", mostCurrent._versao.getText()});
		return "";
	}

	public static String _volta_ticket_click() throws Exception {
		// Leaves a consulted ticket: its action buttons and the sale form hide and the sales panel
		// comes back.
		mostCurrent._edita_ticket._mbase.setVisible(false);
		mostCurrent._reimprime_ticket._mbase.setVisible(false);
		mostCurrent._cancela_ticket._mbase.setVisible(false);
		mostCurrent._volta_ticket._mbase.setVisible(false);
		mostCurrent._panel2.setVisible(false);
		mostCurrent._panel3_vendidos.setVisible(true);
		return "";
	}

	public static String _volta_vendidos_click() throws Exception {
		// Returns from the sales panel to the event screen of the selected date.
		mostCurrent._panel3_vendidos.setVisible(false);
		mostCurrent._panel1.setVisible(true);
		mostCurrent._label2.setVisible(true);
		mostCurrent._label3.setVisible(true);
		mostCurrent._label4.setVisible(true);
		mostCurrent._listvieweventos.setVisible(true);
		return "";
	}

	public static String _voltatk_click() throws Exception {
		mostCurrent._ticket._setleftopen(false);
		return "";
	}

	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and runs afterFirstLayout once; it stops when the flag is already set or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout) {
				return;
			}
			if (mostCurrent == null) {
				return;
			}
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call so a second posted poll cannot run the setup twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Raises the item's event on the UI thread with the item title as sender and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Runs the activity_keypress event either directly or from a posted message for a deferred
	 * Back key; an explicit false from the handler lets Back close the activity and lets other
	 * keys through, while null or true consume the key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// With _activity_keypress, Back returns false when no date picker dialog was open, so
			// this branch finishes the activity.
			if (handled != null && !handled) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
				return false;
			}
			return true;
		}
	}

	/**
	 * Posted by onResume; holds the activity weakly so a delayed message does not keep a destroyed
	 * instance alive, and raises activity_resume only if that activity is still current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		@Override
		public void run() {
			main current = mostCurrent;
			if (current != null && current == activity.get()) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main) Resume **");
				// mostCurrent is read again after the log call, and the event is skipped if
				// another instance took over in between.
				if (current != mostCurrent) {
					return;
				}
				processBA.raiseEvent(current._activity, "activity_resume");
			}
		}
	}
}
