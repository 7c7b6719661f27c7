/*
 * Holds French text for the ResBundle keys; ResourceBundle lookup picks this class for French
 * locales because of its _fr suffix.
 */
package symantec.itools.resources;

import java.util.ListResourceBundle;

public class ResBundle_fr extends ListResourceBundle
{
	
	/**
	 * Each row pairs a key with its text, so the keys must match the other language variants
	 * exactly.
	 */
	private static Object[][] contents = { 
								/* French */
						    {"put", "Placer"},
						   	{"some", "du"},
						    {"text", "texte"},
					  		{"in", "ici"},
						  	{"here", ""},
						  
						    {"wizard_label_previous", "< Retour"},
						    {"wizard_label_next", "Prochain >"},
					  		{"wizard_label_finish", "Terminer"},
						    {"wizard_label_cancel", "Annuler"},
				  		    {"wizard_label_help", "Aide"},  
					   			 		    			
 								};

	public Object[][] getContents(){
		return contents;
	}

}
