package symbol;

/// The exception that is thrown when a %MSR read fails.
public class MSRReadException extends Exception
{
    public MSRReadException(String s)
    {
        super(s);
    }
}
