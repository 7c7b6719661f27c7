package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/** The USERCONFIG row of UserConfigManager2: a FileLocationData under the names that manager reads. */
public class UserConfigRecord extends FileLocationData {
	/** The column flags, under the name UserConfigManager2 reads them. */
	boolean[] modifiedFlags = modified;

	public static DatastoreJDBC getStaticDatastore() {
		return getDefaultDatastore();
	}

	public final PersonNameId getPrimaryKey() { return getElementTaskId(); }
	public final int getUseright() { return getUseRight(); }
	public final String getDepcod() { return getDepCod(); }
	public final String getUsercod() { return getUserCod(); }
	public final String getBcasekey() { return getBcaseKey(); }
	public final String getBcase1key() { return getBcase1Key(); }
	public final String getTrashkey() { return getTrashKey(); }
	public final String getHomekey() { return getHomeKey(); }
	public final String getRmailkey() { return getRMailKey(); }
	public final String getSmailkey() { return getSMailKey(); }
	public final String getLogsmailkey() { return getLogSMailKey(); }
	public final String getBasedir() { return getBaseDir(); }
	public final String getConfigname() { return getConfigName(); }
	public final String getCkey() { return getCKey(); }
	public final String getMailuserid() { return getMailUserId(); }
	public final String getMailpsw() { return getMailPsw(); }
	public final String getMailstorser() { return getMailStorSer(); }
	public final String getMailtransser() { return getMailTransSer(); }
	public final String getMailstorprot() { return getMailStorProt(); }
	public final String getMailtransprot() { return getMailTransProt(); }
	public final String getMailstorclas() { return getMailStorClas(); }
	public final String getMailtransclas() { return getMailTransClas(); }
}
