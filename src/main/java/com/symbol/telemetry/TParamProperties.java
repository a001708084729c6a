package com.symbol.telemetry;

/**
 * TParamProperties is used to set or retrieve information 
 * about J1587 or J1939 parameter attributes.
 */
public class TParamProperties
{
   /** Scaled value gain. */
   double bitGain;

   /** Count of valid bits corresponded to this parameter. */
   int bitsLength;

   /** Bits offset of the parameter. */
   int bitsOffset;

   /** Count of valid bytes corresponded to this parameter. */
   int bytesLength;

   /** Parameter delta. */
   double delta;

   /** Parameter data type. */
   int enType;

   /** Parameter unit of measurement. */
   int enUOM;

   /** Parameter range maximum value. */
   double maxValue;

   /** Parameter range minimum value. */
   double minValue;

   /**
    * Creates an instance.
    * 
    * @param enType Parameter data type.
    * @param enUOM Parameter unit of measurement.
    * @param bytesLength Count of valid bytes corresponded to this parameter.
    * @param bitsLength Count of valid bits corresponded to this parameter.
    * @param bitsOffset Bits offset of the parameter.
    * @param delta Parameter delta.
    * @param bitGain Scaled value gain.
    * @param minValue Parameter range minimum value.
    * @param maxValue Parameter range maximum value.
    */
   public TParamProperties(int enType, int enUOM, int bytesLength, int bitsLength, int bitsOffset, double delta,
         double bitGain, double minValue, double maxValue)
   {
      // Argument order is enType, enUOM, bytesLength, bitsLength, bitsOffset, delta, bitGain,
      // minValue, maxValue. Swapping two adjacent ints or doubles still compiles. There is no
      // public no-arg constructor, so callers must supply all nine values.
      this.enType       = enType;
      this.enUOM        = enUOM;
      this.bytesLength  = bytesLength;
      this.bitsLength   = bitsLength;
      this.bitsOffset   = bitsOffset;
      this.delta        = delta;
      this.bitGain      = bitGain;
      this.minValue     = minValue;
      this.maxValue     = maxValue;
   }

   /**
    * Gets scaled value gain.
    * @return Scaled value gain.
    */
   public double getBitGain()
   {
      return bitGain;
   }

   /**
    * Sets scaled value gain.
    * @param bitGain Scaled value gain.
    */
   public void setBitGain(double bitGain)
   {
      // Any value is accepted; no range is enforced here.
      this.bitGain = bitGain;
   }

   /**
    * Gets count of valid bits corresponded to this parameter.
    * @return Count of valid bits corresponded to this parameter.
    */
   public int getBitsLength()
   {
      return bitsLength;
   }

   /**
    * Sets count of valid bits corresponded to this parameter.
    * @param bitsLength Count of valid bits corresponded to this parameter.
    */
   public void setBitsLength(int bitsLength)
   {
      this.bitsLength = bitsLength;
   }

   /**
    * Gets bits offset of the parameter.
    * @return Bits offset of the parameter.
    */
   public int getBitsOffset()
   {
      return bitsOffset;
   }

   /**
    * Sets bits offset of the parameter.
    * @param bitsOffset Bits offset of the parameter.
    */
   public void setBitsOffset(int bitsOffset)
   {
      this.bitsOffset = bitsOffset;
   }

   /**
    * Gets count of valid bytes corresponded to this parameter.
    * @return Count of valid bytes corresponded to this parameter.
    */
   public int getBytesLength()
   {
      return bytesLength;
   }

   /**
    * Sets count of valid bytes corresponded to this parameter.
    * @param bytesLength Count of valid bytes corresponded to this parameter.
    */
   public void setBytesLength(int bytesLength)
   {
      this.bytesLength = bytesLength;
   }

   /**
    * Gets parameter delta.
    * @return Parameter delta.
    */
   public double getDelta()
   {
      return delta;
   }

   /**
    * Sets parameter delta.
    * @param delta Parameter delta.
    */
   public void setDelta(double delta)
   {
      this.delta = delta;
   }

   /**
    * Gets parameter data type.
    * @return Parameter data type.
    */
   public int getEnType()
   {
      return enType;
   }

   /**
    * Sets parameter data type.
    * @param enType Parameter data type.
    */
   public void setEnType(int enType)
   {
      this.enType = enType;
   }

   /**
    * Gets parameter unit of measurement.
    * @return Parameter unit of measurement..
    */
   public int getEnUOM()
   {
      return enUOM;
   }

   /**
    * Sets parameter unit of measurement.
    * @param enUOM Parameter unit of measurement.
    */
   public void setEnUOM(int enUOM)
   {
      this.enUOM = enUOM;
   }

   /**
    * get parameter range maximum value.
    * @return Parameter range maximum value.
    */
   public double getMaxValue()
   {
      return maxValue;
   }

   /**
    * Sets parameter range maximum value.
    * @param maxValue Parameter range maximum value.
    */
   public void setMaxValue(double maxValue)
   {
      // Accepted as given, even if it is below minValue.
      this.maxValue = maxValue;
   }

   /**
    * Gets parameter range minimum value.
    * @return Parameter range minimum value.
    */
   public double getMinValue()
   {
      return minValue;
   }

   /**
    * Sets parameter range minimum value.
    * @param minValue Parameter range minimum value.
    */
   public void setMinValue(double minValue)
   {
      // Accepted as given, even if it is above maxValue. SupportedParameters.add overwrites these
      // fields with device values for newly added parameters.
      this.minValue = minValue;
   }
}
