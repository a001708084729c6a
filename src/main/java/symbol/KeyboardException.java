package symbol;

/// The exception that is thrown when a %Keyboard operation fails.
public class KeyboardException extends Exception
{
    public KeyboardException(String s)
    {
        super(s);
    }
}
