package OKL;

/**
 * What the Wi-Fi scan-result converters are built from: the factory of the scan-result JSON
 * writer (ScanResultJsonConverter makes one writer from it and keeps it).
 */
final class ScanFactory {
    final DependencyFactory<ScanResultJson> jsonFactory;

    /**
     * The factory is stored as given; no writer is built here.
     */
    ScanFactory(DependencyFactory<ScanResultJson> jsonFactory) {
        this.jsonFactory = jsonFactory;
    }
}
