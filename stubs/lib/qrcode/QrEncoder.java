package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QR-code generator behind qrcode.* (a library no registry here serves): hands
 * the content, size and hints on to zxing's QRCodeWriter; the caller draws the matrix in the
 * colours it set.
 */
public final class QrEncoder {
    private final String content;
    private final Map<EncodeHintType, Object> hints = new HashMap<>();
    private QrColors colors = new QrColors(0xFF000000, 0xFFFFFFFF);
    private int width = 125;
    private int height = 125;

    public QrEncoder(String content) {
        this.content = content;
    }

    public BitMatrix encode(Map<EncodeHintType, ?> hints) throws WriterException {
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    }

    public Map<EncodeHintType, Object> getHints() {
        return hints;
    }

    public QrColors getColors() {
        return colors;
    }

    public void setColors(QrColors colors) {
        this.colors = colors;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
