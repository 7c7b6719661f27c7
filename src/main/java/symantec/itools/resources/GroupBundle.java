/*
 * Supplies English display names for five group keys as a list resource bundle, read by key
 * through the standard ResourceBundle lookup.
 */
package symantec.itools.resources;

import java.util.ListResourceBundle;

public class GroupBundle extends ListResourceBundle{

    private static Object[][] contents =
    {
        	/*English*/    	{"GroupAWTAdditions", "AWT Additions"},
		{"GroupAWTMultimedia", "AWT Multimedia"},
		{"GroupShape", "Shape"},
		{"GroupPreDefinedTF", "Predefined TextFields"},
		{"GroupSwingAdditions", "Swing Additions"}
	  			 		    			
    };

    public Object[][] getContents(){
            return contents;
    }

}
