package symbol;

/**
 * Base of the classes in this package that have natives: loading it loads the native library.
 */
public class SymbolBase {
  static {
    try {
      System.loadLibrary("SymbolJavaAPI");
    }
    catch (UnsatisfiedLinkError e) {
      System.out.println("-- SymbolJavaAPI not supported on this device\n");
    }
  }
}
