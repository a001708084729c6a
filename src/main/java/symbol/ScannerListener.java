package symbol;

/**
 * Receives the result of an asynchronous scanner read.
 */
public interface ScannerListener {
  void readNotify(ScanReadInfo readInfo);
}
