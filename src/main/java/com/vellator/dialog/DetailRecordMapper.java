package com.vellator.dialog;

/**
 * The six icon archives of an appearance, each as a name and its element (b and c, d and e, f and
 * g, h and i, j and k, l and m), the loader that writes them (n) and the icon names (o).
 */
public final class DetailRecordMapper {
	/** the appearance's name */
	public String a;
	public String b, d, f, h, j, l;
	public ImportItem c, e, g, i, k, m;
	public final ResourceLoader n;
	public final AppearanceNames o = new AppearanceNames();

	/** The archives of an appearance element: its first six children. */
	public DetailRecordMapper(ResourceLoader loader, ImportItem appearance) {
		n = loader;
		a = appearance.l();
		FolderBox archives = (FolderBox) appearance.aa();
		ImportItem[] items = new ImportItem[6];
		for (int index = 0; index < 6 && index < archives.b(); index++)
			items[index] = archives.c(index);
		c = items[0];
		e = items[1];
		g = items[2];
		i = items[3];
		k = items[4];
		m = items[5];
		b = c == null ? null : c.l();
		d = e == null ? null : e.l();
		f = g == null ? null : g.l();
		h = i == null ? null : i.l();
		j = k == null ? null : k.l();
		l = m == null ? null : m.l();
	}

	public DetailRecordMapper(ResourceLoader loader, String name, String b, ImportItem c, String d, ImportItem e, String f, ImportItem g, String h, ImportItem i,
			String j, ImportItem k, String l, ImportItem m) {
		n = loader;
		a = name;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
		this.i = i;
		this.j = j;
		this.k = k;
		this.l = l;
		this.m = m;
	}
}
