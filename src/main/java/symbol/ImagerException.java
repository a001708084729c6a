package symbol;

/// The exception that is thrown when a %Imager operation fails.
public class ImagerException extends Exception
{
    /**
     * Carries only a message; no constructor takes a cause.
     */
    public ImagerException()
    {
        super();
    }
    
    public ImagerException(String s)
    {
        super(s);
    }

}
