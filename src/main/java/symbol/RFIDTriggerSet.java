/*
 * Defines 16-bit trigger bit flags: the low byte holds one bit per stage-one trigger and the high
 * byte the same triggers for stage two, so each stage-two value is its stage-one value shifted
 * left by 8.
 */
package symbol;

public interface  RFIDTriggerSet
{
	// trigger mask values
	public static final int TRIGGER_STAGE1_MASK = 0x00FF;
	public static final int TRIG1_STAGE1 = 0x0001;
	public static final int TRIG2_STAGE1 = 0x0002;
	public static final int TRIG3_STAGE1 = 0x0004;
	public static final int TRIG4_STAGE1 = 0x0008;
	public static final int TRIG5_STAGE1 = 0x0010;
	public static final int TRIG6_STAGE1 = 0x0020;
	public static final int TRIG7_STAGE1 = 0x0040;
	public static final int EXT_TRIG_STAGE1 = 0x0080;

	/**
	 * For example, TRIG3_STAGE1 | TRIG3_STAGE2 gives 0x0404, and masking that with 0xFF00 leaves
	 * 0x0400.
	 */
	public static final int TRIGGER_STAGE2_MASK = 0xFF00;
	public static final int TRIG1_STAGE2 = 0x0100;
	public static final int TRIG2_STAGE2 = 0x0200;
	public static final int TRIG3_STAGE2 = 0x0400;
	public static final int TRIG4_STAGE2 = 0x0800;
	public static final int TRIG5_STAGE2 = 0x1000;
	public static final int TRIG6_STAGE2 = 0x2000;
	public static final int TRIG7_STAGE2 = 0x4000;
	public static final int EXT_TRIG_STAGE2 = 0x8000;

	/**
	 * Equals both stage masks combined, while TRIGGER_NONE_MASK selects no bit at all.
	 */
	public static final int TRIGGER_ALL_MASK = 0xFFFF;
	public static final int TRIGGER_NONE_MASK = 0x0000;
}
