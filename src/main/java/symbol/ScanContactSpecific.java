package symbol;

/**
   This class contains contact scanner specific scan reader settings.
*/
public class ScanContactSpecific
{
	/**
	 * All three fields start at zero, and the setters store any int without checking. The
	 * documented ranges must be kept by callers.
	 */
	private int quiteZoneRatio = 0;

	/**
	* Sets the parameter 0 "quiet zone ratio".<br>
	* Platform - CE only.<br>
	* Type - Contact Scanner Specific - unsigned char.<br>
	* Range - 0 - 11.<br>
	* Supported - MC70/MC75/MC9090 only.<br>
	* Sets the quiet zone ratio for the contact scanner.<br>
	*
	* @param quiteZoneRatio the new value
	*/
	public void setQuiteZoneRatio(int quiteZoneRatio) { this.quiteZoneRatio = quiteZoneRatio; }
	/**
	* Get the parameter 0 - "quiet zone ratio".<br>
	* Platform - CE only.<br>
	* Type - Contact Scanner Specific - unsigned char.<br>
	* Range - 0 - 11.<br>
	* Supported - MC70/MC75/MC9090 only.<br>
	* Gets the quiet zone ratio for the contact scanner.<br>
	*
	* @return the quiet zone ratio
	*/
	public int getQuiteZoneRatio() { return quiteZoneRatio; }

	/**
	 * The unit is microseconds, so the documented maximum of 10000 is 10 ms.
	 */
	private int initialScanTime = 0;

	/**
	* Sets the parameter 1 - "initial scan time".<br>
	* Platform - CE only.<br>
	* Type - Contact Scanner Specific - unsigned char.<br>
	* Range - 0 - 10000.<br>
	* Units is microseconds.<br>
	* Supported - MC70/MC75/MC9090 only.<br>
	* Sets the initial scan time.<br>
	*
	* @param initialScanTime the new value
	*/
	public void setInitialScanTime(int initialScanTime) { this.initialScanTime = initialScanTime; }
	/**
	* Gets the parameter 1 - "initial scan time".<br>
	* Platform - CE only.<br>
	* Type - Contact Scanner Specific - unsigned char.<br>
	* Range - 0 - 10000.<br>
	* Units is microseconds.<br>
	* Supported - MC70/MC75/MC9090 only.<br>
	* Gets the initial scan time.<br>
	*
	* @return the initial scan time
	*/
	public int getInitialScanTime() { return initialScanTime; }

	/**
	 * This uses the same microsecond unit and 0 to 10000 range as initialScanTime.
	 */
	private int pulseDelay = 0;

	/**
	* Sets the parameter 2 - "pulse delay".<br>
	* Platform - CE only.<br>
	* Type - Contact Scanner Specific - unsigned char.<br>
	* Range - 0 - 10000.<br>
	* Units is microseconds.<br>
	* Supported - MC70/MC75/MC9090 only.<br>
	* Sets the pulse delay.<br>
	*
	* @param pulseDelay the new pulse delay
	*/
	public void setPulseDelay(int pulseDelay) { this.pulseDelay = pulseDelay; }
	/**
	* Gets the parameter 2 - "pulse delay".
	* Platform - CE only.<br>
	* Type - Contact Scanner Specific - unsigned char.<br>
	* Range - 0 - 10000.<br>
	* Units is microseconds.<br>
	* Supported - MC70/MC75/MC9090 only.<br>
	* Gets the pulse delay.<br>
	*
	* @return the pulse delay
	*/
	public int getPulseDelay() { return pulseDelay; }
}
