package symbol;

/**
* Exception happened in the wedge subsystem.
*
*/
final class WedgeException extends Exception {

 /**
   * Error returned by wedge subsystem.
   */
  public int    errorcode = 0;

    /**
   * Description of the error.
   */
  public String description = new String ("Unknown error");

/**
* Default Constructor of WedgeException class.
*/
  public WedgeException() {
  }

/**
* Returns the error description.
* @return String description of the error.
*/
  public String getMessage() {
    // Returns the public description field, which defaults to "Unknown error" and can be changed
    // after construction.
    return description;
  }

}
