// Stand-in for qreader's QRDataListener (qreader is not served): told the text of each QR code the camera sees.
package github.nisrulz.qreader;

public interface QRDataListener {
    void onDetected(String data);
}
