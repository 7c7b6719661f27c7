package com.vellator.dialog;

/**
 * The six icon archives of an appearance, each as a name and its element (main, tool, icon, image,
 * application and state), the loader that writes them and the icon names.
 */
public final class DetailRecordMapper {
	/** the appearance's name */
	public String appearanceName;
	public String mainName, toolName, iconName, imageName, applicationName, stateName;
	public ImportItem mainElement, toolElement, iconElement, imageElement, applicationElement, stateElement;
	public final ResourceLoader resourceLoader;
	public final AppearanceNames names = new AppearanceNames();

	/** The archives of an appearance element: its first six children. */
	public DetailRecordMapper(ResourceLoader loader, ImportItem appearance) {
		resourceLoader = loader;
		appearanceName = appearance.getName();
		FolderBox archives = (FolderBox) appearance.getContent();
		ImportItem[] items = new ImportItem[6];
		for (int index = 0; index < 6 && index < archives.getChildCount(); index++)
			items[index] = archives.getChild(index);
		mainElement = items[0];
		toolElement = items[1];
		iconElement = items[2];
		imageElement = items[3];
		applicationElement = items[4];
		stateElement = items[5];
		mainName = mainElement == null ? null : mainElement.getName();
		toolName = toolElement == null ? null : toolElement.getName();
		iconName = iconElement == null ? null : iconElement.getName();
		imageName = imageElement == null ? null : imageElement.getName();
		applicationName = applicationElement == null ? null : applicationElement.getName();
		stateName = stateElement == null ? null : stateElement.getName();
	}

	public DetailRecordMapper(ResourceLoader loader, String name, String b, ImportItem c, String d, ImportItem e, String f, ImportItem g, String h, ImportItem i,
			String j, ImportItem k, String l, ImportItem m) {
		resourceLoader = loader;
		appearanceName = name;
		this.mainName = b;
		this.mainElement = c;
		this.toolName = d;
		this.toolElement = e;
		this.iconName = f;
		this.iconElement = g;
		this.imageName = h;
		this.imageElement = i;
		this.applicationName = j;
		this.applicationElement = k;
		this.stateName = l;
		this.stateElement = m;
	}
}
