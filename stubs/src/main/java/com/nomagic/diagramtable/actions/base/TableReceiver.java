// Stand-in for MagicDraw's TableReceiver: a toolbar action the host hands the table to before it is used.
package com.nomagic.diagramtable.actions.base;

import com.nomagic.diagramtable.Table;

public interface TableReceiver {

	void setTable(Table table);
}
