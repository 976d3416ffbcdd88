/*
 * Exercises the profile, settings, PIN lock, backup and restore flows, and the links out of the
 * app, on a fresh device for each test. freshDevice wipes and recreates the external directory
 * that the app's fixed paths point into, and makes FileProvider resolve against it again. The
 * tests then start the activity, reach its views through private fields, and answer system
 * requests by feeding results back to the activity. Storage and processes are reset by helpers
 * that clear preferences, files and static state. endProcess puts SDK_INT back after a test lowers
 * it.
 */
package com.jaldalor.ggtimetalbe;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.*;
import android.view.*;
import android.widget.*;

import androidx.core.content.FileProvider;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.app.common.*;
import com.talbetec.app.format.*;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.HashMap;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.talbetec.app.view.SettingsView.ROW_ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class SettingsTest extends AppTestBase {
	/** A new install, on one external storage that the app's fixed paths point into. */
	@Before
	public void freshDevice() {
		// SDK_INT may still be lowered from an earlier failed test, so it is reset before anything
		// starts.
		endProcess();
		// The parent of DEF_PATH is used as the whole external storage, so deleting it removes
		// every earlier backup and picture.
		File ext = new File(TIHeader.DEF_PATH).getParentFile();
		deleteAll(ext);
		new File(TIHeader.DEF_PATH).mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(ext.toPath());
		// FileProvider caches its path setup per authority in this static map; clearing it makes
		// uris resolve against the new storage directory.
		ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
	}

	@After
	public void endProcess() {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
	}

	private static void deleteAll(File f) {
		File[] subs = f.listFiles();
		// listFiles returns null for a plain file, so the recursion ends there and children are
		// deleted before their parent.
		if (subs != null) for (File s : subs) deleteAll(s);
		f.delete();
	}

	private void leftMenu(String name) {
		window.onClickMenuForTop(null, 1002);
		click(field(field(window, "m_vLeftMenu"), name));
	}

	private View settingsRow(int row) {
		leftMenu("m_btnSetting");
		// Settings rows carry the id ROW_ID plus their index.
		return ((View) field(window, "m_vSettings")).findViewById(ROW_ID + row);
	}

	private void popupOk() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		int i = content.getChildCount() - 1;
		while (!(content.getChildAt(i) instanceof BRPopup)) i--;
		click(field(content.getChildAt(i), "mBtnOK"));
	}

	private static void png(File file, int size) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank square bitmap of the given size, whose width the tests later read back to
			// tell pictures apart.
			Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static int width(Object imageView) {
		// The image must be set as a BitmapDrawable, or the cast fails.
		return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap().getWidth();
	}

	/** Taps the PIN switch's knob and lets its slide (a timer thread) end. */
	private void tapSwitch() throws Exception {
		Object sw = field(field(window, "m_vSettings"), "m_switchPW");
		View knob = field(sw, "m_btnSwith");
		knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// Waits up to 100 rounds of 20 ms for the switch's timer to end.
		for (int i = 0; i < 100 && field(sw, "m_Timer") != null; i++) {
			Thread.sleep(20);
			idle();
		}
	}

	private Intent started() {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Unwraps a chooser, so callers always get the inner intent.
		return next.hasExtra(Intent.EXTRA_INTENT) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
	}

	private void pin(String... pins) {
		View[] keys = field(field(window, "m_vPassword"), "m_arrBtnNum");
		// Each digit selects the key at that index: "1234" clicks keys 1, 2, 3 and 4.
		for (String p : pins) for (char c : p.toCharArray()) click(field(keys[c - '0'], "m_btn"));
	}

	@Test
	public void profileNameAndPhotoFromGalleryAndCamera() throws Exception {
		start();
		leftMenu("m_labelInputProfile");
		Object reg = field(window, "m_vRegProfile");
		click(field(reg, "m_btnRegistBot"));
		// Saving with no name shows a message and stores no profile.
		assertEquals(TIStr.get(546), getTextOfLatestToast());
		assertNull(TIDataCtrl.getInstance().getProfile());
		((EditText) field(reg, "m_inputName")).setText("Mina");

		// Below API 30 the storage permission is asked first; once it is granted, the pick goes on.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		click(field(reg, "m_labelRegPic"));
		assertEquals(392835, shadowOf(activity).getLastRequestedPermission().requestCode);
		shadowOf(activity).grantPermissions(WRITE_EXTERNAL_STORAGE);
		// The grant is passed to the activity by hand, because the shadow does not call back on
		// its own.
		activity.onRequestPermissionsResult(392835, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
		// SDK_INT goes back before the picker opens, so only the permission step runs at level 28.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
		idle();
		clickText(TIStr.ID_SEL_PIC);
		Intent pick = started();
		ContentValues image = new ContentValues();
		image.put(MediaStore.MediaColumns.DISPLAY_NAME, "a.png");
		Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
		try (Cursor c = activity.getContentResolver().query(picked, null, null, null, null)) {
			c.moveToFirst();
			// The picked file is written at the DATA path of the new media row, so reading the uri
			// returns a 40-pixel image.
			png(new File(c.getString(c.getColumnIndex(MediaStore.MediaColumns.DATA))), 40);
		}
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		idle();
		assertEquals(40, width(field(reg, "m_vPic")));

		// The camera app writes into the file that the FileProvider uri names (external Download/temp).
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new ResolveInfo());
		click(field(reg, "m_labelRegPic"));
		clickText(TIStr.ID_TAKE_PIC);
		Intent take = started();
		// The uri's path is appended to DEF_PATH to reach the file that the camera would write; a
		// 30-pixel image marks the camera picture.
		png(new File(TIHeader.DEF_PATH + ((Uri) take.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 30);
		shadowOf(activity).receiveResult(take, Activity.RESULT_OK, null);
		idle();
		assertEquals(30, width(field(reg, "m_vPic")));
		click(field(reg, "m_btnRegistBot"));

		ProfileData p = TIDataCtrl.getInstance().getProfile();
		assertEquals("Mina", p.name);
		// The saved picture is copied into the app's files directory under the profile's url.
		assertTrue(new File(activity.getFilesDir(), p.url).length() > 0);
		restart();
		Object menu = field(window, "m_vLeftMenu");
		assertEquals("Mina", ((TextView) field(menu, "m_labelName")).getText().toString());
		assertEquals(30, width(field(menu, "m_vProPic")));

		// Edited: a gallery pick, then the camera left with "cancel"; the gallery picture is saved.
		leftMenu("m_btnProMenu");
		clickText(TIStr.ID_MODI_PROFILE);
		reg = field(window, "m_vRegProfile");
		click(field(reg, "m_labelRegPic"));
		clickText(TIStr.ID_SEL_PIC);
		shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(picked));
		click(field(reg, "m_labelRegPic"));
		clickText(TIStr.ID_TAKE_PIC);
		// A cancelled camera leaves the gallery picture in place, so 40 pixels are saved.
		shadowOf(activity).receiveResult(started(), Activity.RESULT_CANCELED, null);
		idle();
		click(field(reg, "m_btnRegistBot"));
		restart();
		assertEquals(40, width(field(field(window, "m_vLeftMenu"), "m_vProPic")));
	}

	@Test
	public void themeAndTextSizeAreStoredAndRebuildTheApp() {
		start();
		settingsRow(1);
		// The second theme button stores theme 2 once the popup is confirmed.
		click(((View[]) field(field(field(window, "m_vSettings"), "m_radioTheme"), "m_arrButtons"))[1]);
		popupOk();
		assertEquals(2, TITheme.gTheme);
		// Changing the theme rebuilds the window, so the test must pick up the new MainWindow.
		assertNotSame(window, window = activity.getMainWindow());

		click(settingsRow(2));
		Object picker = field(field(window, "m_vSettings"), "m_pickerTextSize");
		// The fifth size button gives a text size of 1.25.
		click(((View[]) field(field(picker, "radio"), "m_arrButtons"))[4]);
		click(field(picker, "btnConfirm"));
		popupOk();
		assertEquals(1.25f, TIHeader.gTextSize, 0);
		assertNotSame(window, window = activity.getMainWindow());
	}

	@Test
	public void pinLockOnChangeOffAndAskedAtStart() throws Exception {
		start();
		View changeRow = settingsRow(4);
		click(changeRow);
		// Before a PIN exists, the change row only shows a message.
		assertEquals(TIStr.get(553), getTextOfLatestToast());
		tapSwitch();
		// The switch asks for a new PIN twice, to confirm it.
		pin("1234", "1234");
		click(changeRow);
		// A change needs the old PIN, then the new one twice.
		pin("1234", "5678", "5678");

		restart();
		View pw = field(window, "m_vPassword");
		// With the lock on, the PIN view shows at start until the right PIN is entered.
		assertEquals(View.VISIBLE, pw.getVisibility());
		pin("5678");
		assertEquals(View.GONE, pw.getVisibility());
		// Opens the settings, where the switch turns the lock off.
		settingsRow(3);
		tapSwitch();
		restart();
		assertEquals(View.GONE, ((View) field(window, "m_vPassword")).getVisibility());
	}

	/** "Clear data" in the system's app settings: stores and files go, and so does the process. */
	private void clearDataAndStart() {
		controller.pause().stop().destroy();
		// Both preference files are cleared, as a system 'clear data' would do.
		activity.getSharedPreferences("GGOMCalData", 0).edit().clear().commit();
		activity.getSharedPreferences("preference0", 0).edit().clear().commit();
		deleteAll(activity.getFilesDir());
		endProcess();
		start();
	}

	private void backupMenu(String... items) {
		click(settingsRow(5));
		// Menu items are shown with a leading space, so the match includes it.
		for (String item : items) clickText(" " + item);
	}

	private void assertRestored() {
		TIDataCtrl data = TIDataCtrl.getInstance();
		GroupData table = data.getGroupArray().get(0);
		assertEquals("Class 3", table.title);
		assertEquals("Math", table.arrSub[1][2].name);
		data.loadSubjectRegData(activity, table);
		assertEquals("p.3", data.getSubRegForClass("Math").get(0).content);
		assertEquals("Mina", data.getProfile().name);
		// The lock was on when the backup was made, yet a restored app starts with no PIN view.
		assertEquals(View.GONE, ((View) field(activity.getMainWindow(), "m_vPassword")).getVisibility());
	}

	@Test
	public void backupToDeviceAndByMailThenRestoreBySearchAndByPick() throws Exception {
		start();
		createTable("Class 3");
		TableSub math = new TableSub();
		math.name = "Math";
		math.arrClass.add(102);
		window.onCloseSubjectSet(math, "");
		// The cell is selected first, so the memos below go to this subject.
		window.selectTableCell(2, 1);
		RegistData memo = new RegistData(CalendarUtils.getTodayYMD());
		memo.title = "Math";
		memo.content = "p.3";
		window.onSelectedForSubReg(75322, memo);
		RegistData longMemo = new RegistData(CalendarUtils.getTodayYMD());
		longMemo.title = "Math";
		// A long memo checks that large contents survive the backup.
		longMemo.content = "숙제 ".repeat(500);
		window.onSelectedForSubReg(75322, longMemo);
		ProfileData mina = new ProfileData();
		mina.name = "Mina";
		mina.url = "BLACK_NULL";
		window.onCloseRegGroup(true, mina, true);
		settingsRow(3);
		tapSwitch();
		pin("1234", "1234");

		backupMenu(TIStr.ID_BACKUP, TIStr.ID_MEMORY);
		File[] files = new File(TIHeader.BACKUPFOLDER_PATH).listFiles();
		// One backup file is written, and its path is shown in the message.
		assertTrue(shows(TIStr.get(526) + files[0].getPath()));
		// The PIN is not written into the backup.
		assertFalse(java.nio.file.Files.readString(files[0].toPath()).contains("1234"));
		clickText(" " + TIStr.ID_EMAIL);
		Intent mail = started();
		try (Cursor c = activity.getContentResolver().query(mail.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
			c.moveToFirst();
			// The mail attachment's size must equal the backup file's size.
			assertEquals(files[0].length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
		}

		clearDataAndStart();
		backupMenu(TIStr.ID_RESTORE, TIStr.ID_SEARCH_EX);
		click(field(((ListView) field(field(window, "m_vSettings"), "m_listSearch")).getChildAt(0), "check"));
		popupOk();
		// Restoring by search needs three confirmations.
		popupOk();
		popupOk();
		assertRestored();

		clearDataAndStart();
		backupMenu(TIStr.ID_RESTORE, TIStr.ID_DIRECT);
		Intent get = started();
		shadowOf(activity).receiveResult(get, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri(
				"com.android.externalstorage.documents", "primary:Download/ggtimetable/" + files[0].getName())));
		idle();
		popupOk();
		popupOk();
		assertRestored();

		// A picked file with no path (the content Uri of an old .gyv backup) is read as one stream.
		clearDataAndStart();
		backupMenu(TIStr.ID_RESTORE, TIStr.ID_DIRECT);
		File old = new File(TIHeader.BACKUPFOLDER_PATH, "backup_ti.gyv");
		// Renaming gives the backup the older name and extension, so the same contents go down the
		// stream path.
		assertTrue(files[0].renameTo(old));
		shadowOf(activity).receiveResult(started(), Activity.RESULT_OK,
				new Intent().setData(FileProvider.getUriForFile(activity, "com.jaldalor.ggtimetalbe.fileprovider", old)));
		idle();
		popupOk();
		popupOk();
		assertRestored();
		// The second memo for Math is the long one, restored whole.
		assertEquals("숙제 ".repeat(500), TIDataCtrl.getInstance().getSubRegForClass("Math").get(1).content);
	}

	@Test
	public void restoringAFileThatIsNotABackupShowsAnErrorAndKeepsTheData() throws Exception {
		start();
		createTable("Class 3");
		File notBackup = new File(TIHeader.BACKUPFOLDER_PATH, "backup_ti_x.srt");
		notBackup.getParentFile().mkdirs();
		// A short text file named like a backup.
		java.nio.file.Files.writeString(notBackup.toPath(), "hello");

		backupMenu(TIStr.ID_RESTORE, TIStr.ID_SEARCH_EX);
		click(field(((ListView) field(field(window, "m_vSettings"), "m_listSearch")).getChildAt(0), "check"));
		popupOk();
		popupOk();
		assertTrue(shows(TIStr.get(590)));
		// The error message shows and the success message does not.
		assertFalse(shows(TIStr.get(530)));
		popupOk();

		backupMenu(TIStr.ID_RESTORE, TIStr.ID_DIRECT);
		shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri(
				"com.android.externalstorage.documents", "primary:Download/ggtimetable/" + notBackup.getName())));
		idle();
		popupOk();
		assertTrue(shows(TIStr.get(590)));
		assertFalse(shows(TIStr.get(530)));
		restart();
		// After a failed restore, the table made before it survives a restart.
		assertEquals("Class 3", TIDataCtrl.getInstance().getGroupArray().get(0).title);
	}

	@Test
	public void rateShareAndTerms() {
		start();
		click(settingsRow(6));
		// The rating row opens the store page of this package by a market uri.
		assertEquals("market://details?id=com.jaldalor.ggtimetalbe", started().getDataString());
		click(settingsRow(7));
		Intent share = started();
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/details?id=com.jaldalor.ggtimetalbe"));
		click(settingsRow(8));
		assertTrue(shows(TIStr.get(599)));
	}

	@Test
	public void siblingAppLaunchedWhenInstalledElseStorePage() throws Exception {
		start();
		ComponentName plan = new ComponentName("com.jaldalor.cplan", "com.jaldalor.cplan.Main");
		// Registers a launchable activity for the first sibling package, so it counts as
		// installed.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(plan);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(plan, launcher);
		window.onClickMenuForTop(null, 1002);
		clickText(TIStr.ID_TITLE_GGOM);
		View[] icons = field(field(window, "m_vGGom"), "m_arrIcon");
		click(icons[0]);
		// An installed sibling is launched directly.
		assertEquals(plan, started().getComponent());
		click(icons[1]);
		popupOk();
		// For a package that is not installed, a popup comes first, then its store page.
		assertEquals("market://details?id=com.jaldalor.pocketm", started().getDataString());
	}
}
