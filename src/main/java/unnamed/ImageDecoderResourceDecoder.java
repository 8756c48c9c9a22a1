/*
 * A Glide ResourceDecoder for animated images. Kind 0 takes a ByteBuffer source and any other kind
 * takes an InputStream. handles() accepts a source only when the header parsers in loader.primary
 * report animated WebP, or animated AVIF on API 31 and above. decode() turns the source into an
 * ImageDecoder.Source for decodeAnimatedImage.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageDecoderResourceDecoder implements ResourceDecoder {
	public final int kind;
	/**
	 * primary holds the list of header parsers. secondary is the ByteArrayPool used when the type
	 * is read from a stream.
	 */
	public final PolymorphicHolder loader;

	public ImageDecoderResourceDecoder(PolymorphicHolder loader, int kind) {
		this.kind = kind;
		this.loader = loader;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options options) throws IOException {
		switch (kind) {
			case 0:
				return PolymorphicHolder.decodeAnimatedImage(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
			default:
				// The stream is read fully into a ByteBuffer first, and the Source is then built
				// from that buffer.
				return PolymorphicHolder.decodeAnimatedImage(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) source)), width, height, options);
		}
	}

	@Override
	public final boolean handles(Object source, Options options) throws IOException {
		switch (kind) {
			case 0:
				ByteBuffer byteBuffer = (ByteBuffer) source;
				ImageHeaderParser.ImageType type = ServiceLocator.getType((ArrayList) loader.primary, byteBuffer);
				ImageHeaderParser.ImageType imageHeaderParserImageType = ImageHeaderParser.ImageType.ANIMATED_WEBP;
				// Example: an animated AVIF buffer on API 30 returns false, and on API 31 it
				// returns true. Static WebP returns false on any API level.
				return (type == imageHeaderParserImageType) || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
			default:
				InputStream inputStream = (InputStream) source;
				PolymorphicHolder loader = this.loader;
				ImageHeaderParser.ImageType loadedType = ServiceLocator.getTypeFromStream((ArrayList) loader.primary, inputStream, (ByteArrayPool) loader.secondary);
				ImageHeaderParser.ImageType animatedWebP = ImageHeaderParser.ImageType.ANIMATED_WEBP;
				return (loadedType == animatedWebP) || (Build.VERSION.SDK_INT >= 31 && loadedType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
		}
	}
}
