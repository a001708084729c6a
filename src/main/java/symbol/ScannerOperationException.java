package symbol;

/// The exception that is thrown when a %Scanner operation fails.
public class ScannerOperationException extends Exception
{
    public ScannerOperationException(String s)
    {
        super(s);
    }
}
