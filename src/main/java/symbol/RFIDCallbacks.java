/*
 * Interface of three void callbacks, taking a long, strings with an RFIDTagList, or nothing.
 */
package symbol;

public interface RFIDCallbacks {

	public void TriggerCallback(long startStopTrigger);
	
	public void ReadEventCallback(String[] triggerevent,RFIDTagList taglist);	
	
	public void FindTagCallback();

}
