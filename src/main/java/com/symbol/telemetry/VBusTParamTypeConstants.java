package com.symbol.telemetry;

/**
* The class defines constants corresponding to telemetry parameter data types
* retrieved from a vehicle communications bus.
*/

public class VBusTParamTypeConstants
{
	/* General Types */

	public static final int	TPARAM_NOT_SUPPORTED =  (int)0x00;
	/**
	 * General types run consecutively from 0x01 to 0x0A; 0x00 means the parameter is not
	 * supported.
	 */
	public static final int	TPARAM_BIT_MASK =       (int)0x01;
	public static final int	TPARAM_USHORT_INT =     (int)0x02;
	public static final int	TPARAM_SHORT_INT =      (int)0x03;
	public static final int	TPARAM_UINT =           (int)0x04;
	public static final int	TPARAM_INT =            (int)0x05;
	public static final int	TPARAM_ULONG =          (int)0x06;
	public static final int	TPARAM_LONG =           (int)0x07;
	public static final int	TPARAM_ASCII_127 =      (int)0x08;
	
	// FLOAT representing a non-integer number.
	public static final int	TPARAM_FLOAT =			 (int)0x09;
	public static final int	TPARAM_DOUBLE =			 (int)0x0A;

	/* J1587 Data Types */
	public static final int TPARAM_J1587_RAW_MSG =						(int)0xFE;
	/**
	 * Upper bound of the 0x00-0xFF block. J1587 advanced types start directly above it at 0x100.
	 */
	public static final int TPARAM_LAST_AVAILABLE_J1587_TYPE =			(int)0xFF;

	/* J1587 Advanced Data Types */
	public static final int TPARAM_1BYTE_STATUS =                   (int)0x100;
	public static final int TPARAM_2BYTES_STATUS =                  (int)0x101;

	/**
	 * Codes 0x102 and 0x103 are left unassigned between the status and measured types.
	 */
	public static final int TPARAM_SHORT_MEASURED =         (int)0x104;
	public static final int TPARAM_INT_MEASURED =           (int)0x105;
	public static final int TPARAM_LONG_MEASURED =          (int)0x106;

	public static final int TPARAM_ASCII_MEASURED =             (int)0x10E;

	/* J1939 Data Types */
	public static final int TPARAM_J1939_RAW_MSG =                      (int)0x1FE;
	/**
	 * Upper bound of the 0x100-0x1FF block; the J1939 types sit at its top.
	 */
	public static final int TPARAM_LAST_AVAILABLE_J1939_TYPE =          (int)0x1FF;

}
