/*
 * Defines int codes for the units of measure attached to telemetry values read from a vehicle bus,
 * the kind of number held in Value.UOM. The class holds only public static final fields. They are
 * ordered by value from NOT_APPLICABLE_UOM at zero up to VBUS_LAST_AVAILABLE_UOM, with related
 * units sharing a block and gaps left between blocks.
 */
package com.symbol.telemetry;

/**
* The class defines constants corresponding to Unit of Measure (UOM) parameters 
* retrieved from a vehicle communications bus.
*/

public class VBusTParamUOMConstants
{
	/** Not applicable (no UOM).*/
	public static final int NOT_APPLICABLE_UOM =	 0x00;

	/** Percentage	*/
	public static final int PERCENTS_UOM =			 0x01;

	/** Count*/
	public static final int COUNT_UOM =				 0x02;

	/** Level*/
	public static final int LEVEL_UOM =				 0x03;

	/** Step.*/
	public static final int STEP_UOM =				 0x04;

	/** Ratio.*/
	public static final int RATIO_UOM =				0x05;

	/** Millimeter.*/
	public static final int MILIMETRE_UOM =         0x0A;  

	/** Inch.*/
	public static final int INCH_UOM =              0x0B;  

	/** Yard.*/    
	public static final int YARD_UOM =              0x0C;  

	/** Foot.*/
	public static final int FOOT_UOM =              0x0D;  
	/**
	 * Metre sits between FOOT_UOM (0x0D) and KILOMETRE_UOM (0x0F), filling the length block that
	 * runs without gaps from 0x0A to 0x10.
	 */
	public static final int METRE_UOM =             0x0E;  

	/** Kilometre*/
	public static final int KILOMETRE_UOM =         0x0F;  

	/** Mile.*/
	public static final int MILE_UOM =              0x10;  

	/** Square millimeter.*/
	public static final int SQR_MILIMETRE_UOM =     0x14;  

	/** Square inch.*/
	public static final int SQR_INCH_UOM =          0x15;  

	/** Square meter.*/
	public static final int SQR_METRE_UOM =         0x16;  

	/** Litre.*/
	public static final int LITRE_UOM =             0x1E;  

	/** Pint.*/
	public static final int PINT_UOM =              0x1F;   

	/** Gallon.*/
	public static final int GALLON_UOM =            0x20;   

	/** Cube meter.*/
	public static final int CUBE_METRE_UOM =        0x21;   

	/** Degree.*/
	public static final int DEGREE_UOM =            0x28;   

	/** Kilogram.*/
	public static final int KILOGRAM_UOM =          0x32;   

	/** Pound.*/
	public static final int POUND_UOM =             0x33;   

	/** Millisecond.*/
	public static final int MILISEC_UOM =           0x3C;   
	/**
	 * Time units fill 0x3C to 0x43 without gaps, each code one above the previous, from
	 * milliseconds up to years.
	 */
	public static final int SECOND_UOM =            0x3D;   

	/** Minute*/
	public static final int MINUTE_UOM =            0x3E;    
	public static final int HOUR_UOM =              0x3F;    

	/** Day.*/
	public static final int DAY_UOM =               0x40;   

	/** Week.*/
	public static final int WEEK_UOM =              0x41;    

	/** Month*/
	public static final int MONTH_UOM =             0x42;    

	/** Year*/
	public static final int YEAR_UOM =              0x43;   

	/** FAHRENHEIT	*/
	public static final int FAHRENHEIT_UOM =		0x50;   

	/** CELSIUS*/
	public static final int CELSIUIS_UOM =			0x51;   
	/**
	 * Kelvin ends the temperature block 0x50 to 0x52; the next block starts at 0x5A, so the codes
	 * in between are unused here.
	 */
	public static final int KELVIN_UOM =            0x52;   

	/** km/h (or kph)	*/
	public static final int KMH_UOM =               0x5A;    

	/** Mph*/
	public static final int MPH_UOM =               0x5B;    

	/** Revolutions per minute*/
	public static final int RPM_UOM =               0x5C;   

	/** Acceleration due to gravity (g)	*/
	public static final int GRAVITY_UOM =			0x64;   
	/**
	 * Force units take 0x6E and 0x6F; the pressure units that follow start at 0x78.
	 */
	public static final int POUND_FORCE_UOM =       0x6E;    
	public static final int NEWTON_UO =             0x6F;    
	public static final int POUND_SQR_INCH_UOM =    0x78;   

	/** Kilopascal	*/
	public static final int KILOPASCAL_UOM =        0x79;   
	public static final int MEGAPASCAL_UOM =        0x7A;   
	public static final int POUND_FORCE_INCH_UOM =  0x7B;    
	/**
	 * Ampere at 0x8C stands alone between the pressure block ending at 0x7B and the torque codes
	 * at 0x96.
	 */
	public static final int AMPERE_UOM =            0x8C;    

	/** Newton meter*/
	public static final int NEWTON_METRE_UOM =      0x96;    
	public static final int POUND_FORCE_FOOT_UOM =   0x97;   

	/** Watt	*/
	public static final int WATT_UOM =				0xA0;    

	/** Horsepower*/
	public static final int HORSEPOWER_UOM =        0xA1;    

	/** Kilowatt	*/
	public static final int KILOWATT_UOM =			0xA2;   
	/**
	 * Energy codes 0xAA and 0xAB follow the power block 0xA0 to 0xA2, leaving a gap before
	 * VOLT_UOM at 0xB4.
	 */
	public static final int KWATT_HOUR_UOM =       0xAA;   
	public static final int HORSEPOWER_HOUR_UOM =   0xAB;    
	public static final int VOLT_UOM =				0xB4;   

	/** Kilowatt-hour per litre	*/
	public static final int KWATTHOUR_LITRE_UOM =	0xBE;   
	public static final int HORSEPOWERHOUR_GALLON_UOM =  0xBF;    
	/**
	 * Mass flow codes run 0xC8 to 0xCB, pairing a pound and a kilogram unit for each time base;
	 * volume flow at 0xD2 to 0xD5 pairs litre and gallon the same way.
	 */
	public static final int POUND_MIN_UOM =          0xC8;    
	public static final int KILOGRAM_MIN_UOM =       0xC9;    
	public static final int POUND_HOUR_UOM =         0xCA;     
	public static final int KILOGRAM_HOUR_UOM =      0xCB;    
	public static final int LITRE_SECOND_UOM =       0xD2;   
	public static final int GALLON_SECOND_UOM =      0xD3;   
	public static final int LITRE_HOUR_UOM =         0xD4;    
	public static final int GALLON_HOUR_UOM =        0xD5;   
	public static final int METRE_POUND_UOM =        0xDC;    
	public static final int KILOMETRE_KILOGRAM_UOM = 0xDD;   
	public static final int KILOMETRE_LITRE_UOM =    0xE6;    

	/** Miles per gallon				*/
	public static final int MILE_GALLON_UOM =		0xE7;   
	/**
	 * Resistance units take 0xF0 and 0xF1 and pulse counts take 0xFA and 0xFB, the last two unit
	 * codes before the end marker.
	 */
	public static final int OHM_UOM =                0xF0;    

	/** mega ohm							*/
	public static final int MEGAOHM_UOM =            0xF1;   
	public static final int PULSE_KILOMETRE_UOM =    0xFA;    

	/** pulse per mile						*/
	public static final int PULSE_MILE_UOM =         0xFB;   
	/**
	 * Highest value in the class, one above PULSE_MILE_UOM at 0xFB, so every unit code here is
	 * smaller than it.
	 */
	public static final int VBUS_LAST_AVAILABLE_UOM = 0xFC;    
}
