/*
 * Defines int identifiers for telemetry parameters read from a vehicle bus, the kind of number
 * Value.paramID holds. The class carries only public static final fields and no behaviour; zero is
 * reserved as TPID_INVALID_ID, and the J1587 IDs are listed in ascending order with every value
 * distinct.
 */
package com.symbol.telemetry;

/**
* The class defines constants corresponding to telemetry data parameters retrieved from a vehicle communications bus.
*/

public class VBusTParamIDConstants
{
	/* General Parameters */

	/** Invalid Parameter ID */
	public static final int TPID_INVALID_ID = 			0x0000;

	/* J1587 Parameters */

	public static final int TPID_ABS_CONTROL_STATUS_1 =  0x3101; 
	
	public static final int TPID_THROTTLE_POSITION =	0x3301;
	public static final int TPID_SERVICE_BRAKE_SWITCH =	0x4101;
	public static final int TPID_IGNITION_STATUS =		0x4201;
	public static final int TPID_PARKING_BRAKE_SWITCH =	0x4601;
	public static final int TPID_ROAD_SPEED =			0x5400;
	/**
	 * These three share the high byte 0x55 and differ only in the low byte (0x01, 0x20, 0x40), so
	 * two IDs can match on one byte and still name different parameters.
	 */
	public static final int TPID_CRUISE_CONTROL_SWITCH =0x5501;
	public static final int TPID_BRAKES_SWITCH =		0x5520;
	public static final int TPID_CLUTCH_STATUS =		0x5540;
	public static final int TPID_CRUISE_CONTROL_SET_SPEED =	0x5600;	
	public static final int TPID_ACCELERATOR_PEDAL_POS =	0x5B00;
	public static final int TPID_ENGINE_LOAD =			0x5C00;
	public static final int TPID_ENGINE_OIL_PRESSURE = 	0x6400;
	public static final int TPID_BOOST_PRESSURE = 		0x6600;
	public static final int TPID_ENGINE_COOLANT_TEMPERATURE =	0x6E00;
	/**
	 * Outside the 0x55 group, 0x7980 and 0x9740 are the only IDs here whose low byte is neither
	 * 0x00 nor 0x01, so code must not assume the low byte takes only those two values.
	 */
	public static final int TPID_ENGINE_RETARDER_STATUS =   0x7980;
	public static final int TPID_ATC_ASR_STATUS =       	0x9740;
	public static final int TPID_TRANSMISSION_RANGE_SELECTED =		0xA200;
	public static final int TPID_TRANSMISSION_RANGE_ATTAINED =		0xA300;
	public static final int TPID_BATTERY_VOLTAGE =	    0xA800;

	public static final int TPID_ENGINE_OIL_TEMPERATURE =    0xAF00;
	public static final int TPID_TRANSMISSION_OIL_TEMPERATURE =    0xB100;
	public static final int TPID_FUEL_RATE =                0xB700;
	public static final int TPID_INSTANTANEOUS_FUEL_ECONOMY =       0xB800;
	public static final int TPID_AVERAGE_FUEL_ECONOMY =             0xB900;
	
	public static final int TPID_ENGINE_RPM   =             0xBE00;
	public static final int TPID_TRANSMITTER_DIAGNOSTIC_TABLE =  0xC100;
	public static final int TPID_TRANSMITTER_DIAGNOSTIC_CODE =   0xC200;

	public static final int TPID_VEHICLE_ID_NUMBER =        0xED00;
	public static final int TPID_VEHICLE_GLOBAL_POSITION =  0xEF00;
	public static final int TPID_TOTAL_DISTANCE =           0xF500;
}
