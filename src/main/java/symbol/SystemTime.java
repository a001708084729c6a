package symbol;

/**
 * Holds the fields of a date and time.
 */
public class SystemTime {
	/**
	 * These fields start at a fixed date and time, not the current one.
	 */
	public int wYear = 2003;
	public int wMonth = 12;
	public int wDayOfWeek = 6;
	public int wDay = 18;
	public int wHour = 15;
	public int wMinute = 7;
	public int wSecond = 0;
	public int wMilliseconds = 0;
}
