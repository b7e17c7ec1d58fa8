package exceptions;

/**
 * Stand-in for the failure of the QR-code generator behind qrcode.* (a library no registry here
 * serves; see qrcode.QrEncoder): zxing could not encode the content.
 */
public class QrGenerationException extends RuntimeException {
    public QrGenerationException(Throwable cause) {
        super(cause);
    }
}
