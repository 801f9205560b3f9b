// Stand-in for MagicDraw's MDLog: the host's general log4j logger.
package com.nomagic.magicdraw.utils;

import org.apache.log4j.Logger;

public class MDLog {

	public static Logger getGeneralLog() {
		return Logger.getLogger("GENERAL");
	}
}
