/*
 * Holds a memory bank, offset and length, defaulting to 1, 2 and 0.
 */
package symbol;

class RFIDReaderParams
{
	public int memBank = 0x01;
	public int memOffset = 0x02;
	public int dataLength = 0x00;
};
