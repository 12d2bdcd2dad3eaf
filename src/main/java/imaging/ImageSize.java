package imaging;

/** A width and a height in pixels. */
public final class ImageSize {
	private final int width, height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}
}
