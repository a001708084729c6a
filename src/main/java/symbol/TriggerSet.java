package symbol;

/**
 * Represents a triggers' settings (and states).
 * <p> Each trigger number (1-8) and stage is stored as a single bit of the set.</p>
 * <b> Methods that alters enclosed state are not synchronized. It's user responsibility to arrange synchronization
 * of multiple threads access.</b>
 */

public final class TriggerSet {
  /**
   * Trigger 1.
   */
  public static final int TRIGGER_1 = 1;
  /**
   * Trigger 2.
   */
  public static final int TRIGGER_2 = 2;
  /**
   * Trigger 3.
   */
  public static final int TRIGGER_3 = 3;
  /**
   * Trigger 4.
   */
  public static final int TRIGGER_4 = 4;
  /**
   * Trigger 5.
   */
  public static final int TRIGGER_5 = 5;
  /**
   * Trigger 6.
   */
  public static final int TRIGGER_6 = 6;
  /**
   * Trigger 7.
   */
  public static final int TRIGGER_7 = 7;
  /**
   * External trigger.
   */
  public static final int TRIGGER_EXT = 8;
  /**
   * Stage 1.
   */
  public static final int STAGE_1 = 1;
  /**
   * Stage 2.
   */
  public static final int STAGE_2 = 2;
  /**
   * All triggers.
   */
  public static final int TRIGGER_ALL_MASK = 0xFFFF;

  private int triggerSet;

  /**
   * Constructor
   */
  public TriggerSet() {
    triggerSet = 0;
  }
  /**
   * The raw bitmask is stored unchecked. TRIGGER_ALL_MASK sets all sixteen bits, both stages of
   * every trigger.
   */
  public TriggerSet(int triggerSet) {
    this.triggerSet = triggerSet;
  }
  /**
   * Constructor
   * @param trigger The trigger number, between 1-8.
   * @param stage the state number.
   */
  public TriggerSet(int trigger, int stage) {
    triggerSet = getInt(trigger, stage);
  }

  /**
   * Adds the specified trigger into the set by default into stage 2.
   * @param trigger The trigger number, between 1-8.
   */
  public void set(int trigger) {
    // The one-argument forms of set, clear and get always use stage 2.
    triggerSet |= getInt(trigger, STAGE_2);
  }

  /**
   * Adds the specified trigger into the set.
   * @param trigger the trigger number, between 1-8.
   * @param stage the state number.
   */
  public void set(int trigger, int stage) {
    triggerSet |= getInt(trigger, stage);
  }


  /**
   * Clears a trigger from the set, by default from stage 2.
   * @param trigger the trigger number, between 1-8.
   */
  public void clear(int trigger) {
    triggerSet &= ~getInt(trigger, STAGE_2);
  }


  /**
   * Clears a trigger from the set.
   * @param trigger the trigger number, beween 1-8.
   * @param stage the state number.
   */
  public void clear(int trigger, int stage) {
    triggerSet &= ~getInt(trigger, stage);
  }


  /**
   * Returns the triggers that are currently included in the set.
   * @return integer contains the triggers' state.
   */
  public int get() {
    return triggerSet;
  }


  /**
   * Returns true/false if a trigger is included in the set.
   * @param trigger the trigger number, beween 1-8.
   * @return true if trigger numbers contained in a set.
   */
  public boolean get(int trigger) {

    return (triggerSet & getInt(trigger, STAGE_2)) != 0;
  }


  /**
    * Returns true/false if a trigger is included in the set.
    * @param trigger the trigger number, beween 1-8.
    * @param stage the state number.
    * @return true if trigger numbers contained in a set.
    */
  public boolean get(int trigger, int stage) {

    return (triggerSet & getInt(trigger, stage)) != 0;
  }

  /**
   * Comparing triggers contained in the set against specified set.
   * @param otherSet specified triggers set.
   * @return true if the same triggers are set.
   */
  public boolean equals(TriggerSet otherSet) {
    // This overloads equals(TriggerSet) and does not override equals(Object), so collections and
    // Object-typed calls compare identity. A null otherSet throws NullPointerException.
    return triggerSet == otherSet.triggerSet;
  }
  /**
   * Stage 2 maps to bits 8-15 and any other stage value maps to bits 0-7, at bit index trigger-1.
   * For example, trigger 3 stage 2 is 0x100<<2 = 0x400, and trigger 3 stage 1 is 0x4. Trigger
   * numbers are not range-checked: trigger 9 at stage 1 gives 0x100, the same bit as trigger 1 at
   * stage 2.
   */
  private int getInt(int trigger, int stage) {
    int stageShift;
    if (stage == STAGE_2) {
      stageShift = 0x100;
    }
    else {
      stageShift = 1;
    }
    return stageShift << (trigger - TRIGGER_1);
  }

}
