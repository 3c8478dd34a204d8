package b4a.example3;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;

/** The program's QRGenerator class: draws a text as a size x size QR code bitmap (ZXing encodes it). */
public class qrgenerator {
	private int size;

	public String _initialize(BA _ba, int _size) throws Exception {
		size = _size;
		return "";
	}

	public CanvasWrapper.BitmapWrapper _create(String _text) throws Exception {
		EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix m = new QRCodeWriter().encode(_text, BarcodeFormat.QR_CODE, Math.max(size, 0), Math.max(size, 0), hints);
		int w = m.getWidth(), h = m.getHeight();
		int[] px = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				px[y * w + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
				Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
	}
}
