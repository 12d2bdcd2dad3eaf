package solvinix.ocarina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solvinix.ocarina.MainActivityTest.drawableId;
import static solvinix.ocarina.MainActivityTest.startReady;
import static solvinix.ocarina.SettingsActivityTest.openSettings;
import static solvinix.ocarina.SettingsActivityTest.saved;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileDialogTest {

	private File root, pictures, image, text;
	private SettingsActivity settings;
	private Intent pickerIntent;

	@Before
	public void makeFilesAndOpenThePicker() throws IOException {
		// decode as a device does: data that is no image gives no bitmap
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		root = Environment.getExternalStorageDirectory();
		pictures = new File(root, "pictures");
		pictures.mkdirs();
		image = new File(pictures, "lake.png");
		ImageIO.write(new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB), "png", image);
		text = new File(root, "notes.txt");
		try (FileWriter writer = new FileWriter(text)) {
			writer.write("not an image");
		}
		settings = openSettings(startReady());
	}

	private FileDialog openPicker() {
		settings.findViewById(R.id.imgbg5).performClick();
		shadowOf(settings).getNextStartedActivity(); // the system's permission prompt
		settings.onRequestPermissionsResult(10, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		pickerIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(FileDialog.class, pickerIntent).setup().get();
	}

	private static void tap(FileDialog picker, File file) {
		int position = picker.filePaths.indexOf(file.getPath());
		ListView list = picker.getListView();
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}

	private static View row(FileDialog picker, String path) {
		int position = picker.filePaths.indexOf(path);
		ListView list = picker.getListView();
		ListAdapter adapter = list.getAdapter();
		return adapter.getView(position, null, list);
	}

	@Test
	public void browseListsFoldersAndFilesAndMovesUpAndDown() {
		FileDialog picker = openPicker();
		assertEquals(R.id.rowtextfolder, row(picker, pictures.getPath()).getId());
		assertEquals(R.id.rowtext, row(picker, text.getPath()).getId());
		assertFalse(picker.filePaths.contains(root.getParent()));

		tap(picker, pictures);
		assertEquals(2, picker.filePaths.size());
		assertEquals("../", picker.getListView().getAdapter().getItem(0));
		assertEquals(image.getPath(), picker.filePaths.get(1));

		tap(picker, root);
		assertTrue(picker.filePaths.contains(text.getPath()));
		assertFalse(picker.filePaths.contains(image.getPath()));
	}

	@Test
	public void pickedImageBecomesTheCustomBackground() {
		FileDialog picker = openPicker();
		tap(picker, pictures);
		tap(picker, image);
		Dialog preview = ShadowDialog.getLatestDialog();
		assertNotNull(((ImageView) preview.findViewById(R.id.imageDialog)).getDrawable());

		preview.findViewById(R.id.submitbut).performClick();
		assertFalse(preview.isShowing());
		assertEquals(image.getPath(), saved("st_custombg"));
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		shadowOf(settings).receiveResult(pickerIntent, Activity.RESULT_OK, null);
		for (int id : new int[] { R.id.check1, R.id.check2, R.id.check3, R.id.check4 })
			assertEquals(View.INVISIBLE, settings.findViewById(id).getVisibility());

		settings.onBackPressed();
		Bitmap shown = ((BitmapDrawable) MainActivity.container.getBackground()).getBitmap();
		assertEquals(600, shown.getWidth());
		assertEquals(303, shown.getHeight());
	}

	@Test
	public void cancelClosesThePreviewAndKeepsTheBackground() {
		FileDialog picker = openPicker();
		tap(picker, pictures);
		tap(picker, image);
		Dialog preview = ShadowDialog.getLatestDialog();
		preview.findViewById(R.id.cancelbut).performClick();
		assertFalse(preview.isShowing());
		assertFalse(picker.isFinishing());
		assertEquals("", Preferences.customBg);
		assertEquals("1", saved("st_bgNumber"));
	}

	@Test
	public void aFileThatIsNoImageIsRefusedAndALostImageFallsBackToPresetOne() {
		FileDialog picker = openPicker();
		tap(picker, text);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(picker.getString(R.string.badfile), ShadowToast.getTextOfLatestToast());

		Preferences.customBg = new File(root, "gone.png").getPath();
		settings.onBackPressed();
		assertEquals(settings.getString(R.string.custombgno), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.naturebg, drawableId(MainActivity.container));
	}
}
