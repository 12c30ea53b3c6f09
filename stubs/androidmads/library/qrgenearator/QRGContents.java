// Stand-in for the QR generator library's QRGContents: names the kind of data a QR code holds;
// the app only encodes plain text.
package androidmads.library.qrgenearator;

public class QRGContents {
    public static final class Type {
        public static final String TEXT = "TEXT";

        private Type() {
        }
    }
}
