// Stand-in for MagicDraw's TableProvider: a toolbar action that tells which table it acts on.
package com.nomagic.diagramtable.actions.base;

import com.nomagic.diagramtable.Table;

public interface TableProvider {

	Table getTable();
}
