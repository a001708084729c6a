package symbol;

/// The exception that is thrown when a %NotifyDevice operation fails.
public class NotifyDeviceException extends Exception
{
    public NotifyDeviceException(String s)
    {
        super(s);
    }
}
