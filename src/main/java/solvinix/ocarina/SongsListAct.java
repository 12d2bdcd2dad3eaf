/*
 * Shows the song list: a chart image in an ImageView and a background behind the container.
 * ImageLoader.calculateSize picks the size for each drawable and ImageLoader.decodeScaled decodes
 * it at that size. Used memory is printed before and after. Pressing back applies the stored pitch
 * and recognition settings to MainActivity.
 */
package solvinix.ocarina;

import imaging.ImageLoader;
import imaging.ImageSize;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class SongsListAct extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any Exception or OutOfMemoryError while inflating or decoding shows a message and closes
		// this screen.
		try {
			System.out.println("DBG - HEY!");
			super.onCreate(savedInstanceState);
			setContentView(R.layout.songlist_layout);
			LinearLayout container = findViewById(R.id.container);
			ImageView img = findViewById(R.id.imageView2);
			System.out.println("DEB - Used memory: " + ImageLoader.usedMemory());
			ImageSize size = ImageLoader.calculateSize(SongsListAct.this,
					getResources(), R.drawable.songlistcomplete);
			System.out.println("DEB - The image will try to fit (calculated): "
					+ size.width() + " x " + size.height());
			img.setImageBitmap(ImageLoader.decodeScaled(getResources(),
					R.drawable.songlistcomplete, size.width(), size.height()));
			// size is reused for the background, so it is recalculated for that drawable rather
			// than kept from the chart.
			size = ImageLoader.calculateSize(SongsListAct.this, getResources(),
					R.drawable.bgsongs);
			Bitmap src = ImageLoader.decodeScaled(getResources(),
					R.drawable.bgsongs, size.width(), size.height());
			// The background is decoded at the computed size instead of full resolution.
			container.setBackgroundDrawable(new BitmapDrawable(src));
			System.out.println("DEB - Used memory after: "
					+ ImageLoader.usedMemory());
		} catch (Exception | OutOfMemoryError e) {
			Toast.makeText(SongsListAct.this, getString(R.string.oom3),
					Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onBackPressed() {

		// apply the saved pitch and recognition settings
		SettingsActivity.applyLevels();
		// applyLevels runs before super.onBackPressed, so MainActivity already has the new factors
		// when it returns.
		super.onBackPressed();
		return;
	}
}
