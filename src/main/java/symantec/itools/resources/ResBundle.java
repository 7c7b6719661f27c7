package symantec.itools.resources;

import java.util.ListResourceBundle;

/**
 * English base of the widget texts. ResBundle_fr and ResBundle_ja fall back to it.
 */
public class ResBundle extends ListResourceBundle
{
	private static Object[][] contents = {
							/* English */
							{"put", "Put"},
							{"some", "some"},
							{"text", "text"},
							{"in", "in"},
							{"here", "here"},

							{"wizard_label_previous", "< Back"},
							{"wizard_label_next", "Next >"},
							{"wizard_label_finish", "Finish"},
							{"wizard_label_cancel", "Cancel"},
							{"wizard_label_help", "Help"},

							/* read by the veto listeners, which append the refused value */
							{"InvalidDirection", "Invalid direction: "},
							{"InvalidCurrentValue", "Invalid current value: "},
							{"InvalidBevelSize", "Invalid bevel size: "},
								};

	public Object[][] getContents(){
		return contents;
	}

}
