package symbol;

/// The exception that is thrown when a %MSR operation fails.
public class MSROperationException extends Exception
{
    public MSROperationException(String s)
    {
        super(s);
    }
}
