// Stand-in for Android's GIF decoder behind android.graphics.Movie, which has no native code under
// Robolectric: a shadow that decodes with the JDK's javax.imageio GIF reader.
package com.evberex.wallpaper.dancingcat.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

@Implements(Movie.class)
public class ShadowMovie {
	private final List<Bitmap> frames = new ArrayList<>();
	// The time in ms at which each frame ends.
	private final List<Integer> frameEnds = new ArrayList<>();
	private int width, height, time;

	@Implementation
	protected static Movie decodeStream(InputStream is) {
		try {
			ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
			reader.setInput(ImageIO.createImageInputStream(is));
			Movie movie = Shadow.newInstance(Movie.class, new Class<?>[] {long.class}, new Object[] {1L});
			ShadowMovie shadow = Shadow.extract(movie);
			IIOMetadataNode stream = (IIOMetadataNode) reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0");
			shadow.width = number(stream, "LogicalScreenDescriptor", "logicalScreenWidth");
			shadow.height = number(stream, "LogicalScreenDescriptor", "logicalScreenHeight");
			// Each frame is laid over the ones before it at its place on the logical screen.
			BufferedImage screen = new BufferedImage(shadow.width, shadow.height, BufferedImage.TYPE_INT_ARGB);
			int end = 0;
			for (int i = 0; i < reader.getNumImages(true); i++) {
				IIOMetadataNode image = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
				// Each frame is painted over the whole previous screen whatever the GIF's disposal
				// method says, while Android's own GIF decoding for Movie clears or restores
				// regions as that method asks.
				screen.getGraphics().drawImage(reader.read(i), number(image, "ImageDescriptor", "imageLeftPosition"),
						number(image, "ImageDescriptor", "imageTopPosition"), null);
				end += 10 * number(image, "GraphicControlExtension", "delayTime");
				shadow.frameEnds.add(end);
				shadow.frames.add(Bitmap.createBitmap(screen.getRGB(0, 0, shadow.width, shadow.height, null, 0, shadow.width),
						shadow.width, shadow.height, Bitmap.Config.ARGB_8888));
			}
			return shadow.frames.isEmpty() ? null : movie;
		} catch (IOException e) {
			return null;
		}
	}

	private static int number(IIOMetadataNode tree, String element, String attribute) {
		NodeList found = tree.getElementsByTagName(element);
		return found.getLength() == 0 ? 0 : Integer.parseInt(((Element) found.item(0)).getAttribute(attribute));
	}

	@Implementation
	protected int width() {
		return width;
	}

	@Implementation
	protected int height() {
		return height;
	}

	@Implementation
	protected int duration() {
		return frameEnds.get(frameEnds.size() - 1);
	}

	@Implementation
	protected boolean setTime(int relativeMilliseconds) {
		int before = frame();
		time = relativeMilliseconds;
		return frame() != before;
	}

	@Implementation
	protected void draw(Canvas canvas, float x, float y) {
		canvas.drawBitmap(frames.get(frame()), x, y, null);
	}

	// The frame shown at the set time; past the end the last frame stays.
	private int frame() {
		int i = 0;
		while (i < frameEnds.size() - 1 && time >= frameEnds.get(i)) {
			i++;
		}
		return i;
	}
}
