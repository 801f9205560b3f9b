// Stand-in for MagicDraw's JideSearchableUtils: installs JIDE's type-to-search on a table (jide-oss SearchableUtils).
package com.nomagic.awt;

import javax.swing.JTable;

import com.jidesoft.swing.SearchableUtils;

public class JideSearchableUtils {

	public static void installSearchable(JTable table) {
		SearchableUtils.installSearchable(table);
	}
}
