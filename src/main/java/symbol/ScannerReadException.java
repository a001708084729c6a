package symbol;

/// The exception that is thrown when a %Scanner read fails.
public class ScannerReadException extends Exception
{
    public ScannerReadException(String s)
    {
        super(s);
    }
}
