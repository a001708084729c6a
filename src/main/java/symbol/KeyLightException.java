package symbol;

/// The exception that is thrown when a %KeyLight operation fails.
public class KeyLightException extends Exception
{
    public KeyLightException(String s)
    {
        super(s);
    }
}
