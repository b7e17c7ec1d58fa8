package qrcode;

/**
 * Stand-in for the colours of the QR-code generator behind qrcode.* (a library no registry here
 * serves; see QrEncoder): the colour of set modules and of the rest.
 */
public final class QrColors {
    private final int foreground;
    private final int background;

    public QrColors(int foreground, int background) {
        this.foreground = foreground;
        this.background = background;
    }

    public int getForeground() {
        return foreground;
    }

    public int getBackground() {
        return background;
    }
}
