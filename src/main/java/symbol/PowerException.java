package symbol;

/// The exception that is thrown when a %Power operation fails.
public class PowerException extends Exception
{
    public PowerException(String s)
    {
        super(s);
    }
}
