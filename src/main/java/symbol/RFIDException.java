package symbol;

/**The RFIDException is thrown
* when this wrapper does not work properly.
* It contains a description in String
* format describing the exception.
*/
public final class RFIDException extends Exception
{
  /** This is the error code of the exception.
  *
  */
  public int errorcode = 0;
  
  /** This is a human-readable description of the exception.
  *
  */
  public String description = new String("Unknown error");

  /** This gets the message of the exception.
  *
  */
  @Override
  public String getMessage()
  {
    // Returns the public description field, not the message stored by Exception. Reassigning
    // description changes what this reports. The defaults are "Unknown error" and errorcode 0.
    return description;
  }
}
