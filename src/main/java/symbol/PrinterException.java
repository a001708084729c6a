package symbol;

/// The exception that is thrown when a %PrinterJob operation fails.
public class PrinterException extends Exception
{
    public PrinterException(String s)
    {
        super(s);
    }
}
