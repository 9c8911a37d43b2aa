package app.media;

import android.app.Activity;

import androidx.savedstate.d_2;

import com.bumptech.glide.manager.FrameWaiter;

import util.StringUtils;

public class CodecUtils implements FrameWaiter {

	/**
	 * Annex B start code that marks the beginning of an H.264/HEVC NAL unit in a byte stream.
	 */
	public static final byte[] startCode = {0, 0, 0, 1};
	/**
	 * Indexed by general_profile_space: 0 adds no prefix, 1 to 3 add A to C; any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] profileSpacePrefixes = {"", "A", "B", "C"};

	/**
	 * sRGB transfer curve; inputs are channel values in 0..1.
	 */
	public static float toLinear(float srgb) {
		return srgb <= 0.04045f ? srgb / 12.92f : (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
	}

	public static float toSrgb(float linear) {
		return linear <= 0.0031308f ? linear * 12.92f : (float) (1.055f * Math.pow(linear, 1 / 2.4f) - 0.055f);
	}
	
	/**
	 * Colour channels are blended in linear light and converted back to sRGB, while alpha is
	 * blended directly. Equal colours return unchanged, so no rounding is applied.
	 */
	public static int interpolateColor(float fraction, int startColor, int endColor) {
		if (startColor == endColor) {
			return startColor;
		}
		float startA = (startColor >> 24 & 0xFF) / 255f;
		float startR = toLinear((startColor >> 16 & 0xFF) / 255f);
		float startG = toLinear((startColor >>  8 & 0xFF) / 255f);
		float startB = toLinear((startColor & 0xFF) / 255f);
		float endA = (endColor >> 24 & 0xFF) / 255f;
		float endR = toLinear((endColor >> 16 & 0xFF) / 255f);
		float endG = toLinear((endColor >>  8 & 0xFF) / 255f);
		float endB = toLinear((endColor & 0xFF) / 255f);
		int a = Math.round(d_2.a(endA, startA, fraction, startA) * 255);
		int r = Math.round(toSrgb(d_2.a(endR, startR, fraction, startR)) * 255);
		int g = Math.round(toSrgb(d_2.a(endG, startG, fraction, startG)) * 255);
		int b = Math.round(toSrgb(d_2.a(endB, startB, fraction, startB)) * 255);
		return a << 24 | r << 16 | g << 8 | b;
	}

	public static String avcCodecString(int profileIdc, int constraint, int levelIdc) {
		// For example, profile 100, constraint 0 and level 40 give "avc1.640028".
		return String.format("avc1.%02X%02X%02X", profileIdc, constraint, levelIdc);
	}

	public static String hevcCodecString(int profileSpace, boolean tierFlag, int profileIdc, int compatibility, int[] constraints, int levelIdc) {
		// For example, profile space 0, main tier, profile 1, compatibility 6, level 93 and
		// constraints {0xB0,0,0,0,0,0} give "hvc1.1.6.L93.B0".
		StringBuilder codec = new StringBuilder(StringUtils.format("hvc1.%s%d.%X.%c%d", profileSpacePrefixes[profileSpace], profileIdc, compatibility, (tierFlag ? 'H' : 'L'), levelIdc));
		int i = constraints.length;
		// Trailing zero constraint bytes are omitted
		while (i > 0 && constraints[i - 1] == 0) {
			i--;
		}
		for (int j = 0; j < i; j++) {
			codec.append(String.format(".%02X", constraints[j]));
		}
		return codec.toString();
	}

	public static boolean hasStartCodeAt(byte[] buffer, int index) {
		// At least one byte must follow the four start-code bytes; otherwise this returns false.
		if (buffer.length - index <= startCode.length) {
			return false;
		}
		for (int i = 0; i < startCode.length; i++) {
			if (buffer[index + i] != startCode[i]) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void registerSelf(Activity activity) {}
}
