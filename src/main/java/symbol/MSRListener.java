package symbol;

/**
 * Receives the result of an asynchronous MSR read.
 */
public interface MSRListener {
  void readNotify(MSRReadInfo readInfo);
}
